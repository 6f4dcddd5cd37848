/*
 * Holds a device's wired network settings as read/write properties. The address fields are plain
 * Strings and are never checked for format. The DNS list starts empty rather than null.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.util.ArrayList;
import java.util.List;

/** A device's wired network: DHCP or a static address, mask, gateway and two DNS servers; its MAC. */
public class ArcWiredNetWorkBean {
    /**
     * A plain boolean, so a new bean reads as static addressing until setDhcpEnable(true) is
     * called.
     */
    private boolean dhcpEnable;
    private String ipAddress;
    private String subnetMask;
    private String defaultGateway;
    /**
     * Starts as an empty list, so getDnsServers never returns null unless setDnsServers(null) is
     * called.
     */
    private List<String> dnsServers = new ArrayList<>();
    private String physicalAddress;

    public boolean isDhcpEnable() { return dhcpEnable; }
    public void setDhcpEnable(boolean dhcpEnable) { this.dhcpEnable = dhcpEnable; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getSubnetMask() { return subnetMask; }
    public void setSubnetMask(String subnetMask) { this.subnetMask = subnetMask; }
    public String getDefaultGateway() { return defaultGateway; }
    public void setDefaultGateway(String defaultGateway) { this.defaultGateway = defaultGateway; }
    /**
     * Returns the stored list itself, so adding to it changes this bean directly.
     */
    public List<String> getDnsServers() { return dnsServers; }
    public void setDnsServers(List<String> dnsServers) { this.dnsServers = dnsServers; }
    public String getPhysicalAddress() { return physicalAddress; }
    public void setPhysicalAddress(String physicalAddress) { this.physicalAddress = physicalAddress; }
}
