package com.mm.android.mobilecommon.entity.wifi;

import java.util.ArrayList;
import java.util.List;

/** A device's UPnP as the cloud reports it: on or off, and its port mappings. */
public class UPnPResult {
    private boolean enable;
    private List<UPnPConfig> upnpConfigs = new ArrayList<>();

    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public List<UPnPConfig> getUpnpConfigs() { return upnpConfigs; }
    public void setUpnpConfigs(List<UPnPConfig> upnpConfigs) { this.upnpConfigs = upnpConfigs; }
}
