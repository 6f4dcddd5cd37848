package com.mm.android.mobilecommon.entity.wifi;

/** One UPnP port mapping of a device: its service, inner port, whether it is on and working. */
public class UPnPConfig {
    private String name;
    private int serviceType;
    private String innerPort;
    private boolean enable;
    private boolean working;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getServiceType() { return serviceType; }
    public void setServiceType(int serviceType) { this.serviceType = serviceType; }
    public String getInnerPort() { return innerPort; }
    public void setInnerPort(String innerPort) { this.innerPort = innerPort; }
    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public boolean getWorking() { return working; }
    public void setWorking(boolean working) { this.working = working; }
}
