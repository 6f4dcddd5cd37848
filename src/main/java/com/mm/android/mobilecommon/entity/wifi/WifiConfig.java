/*
 * Holds a device's Wi-Fi switch as a boxed Boolean, null until set, and its list of WifiInfo
 * networks.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.util.List;
public class WifiConfig {
    private Boolean enable;
    public void setEnable(Boolean enable) { this.enable = enable; }
    private List<WifiInfo> wifiInfos;
    public void setWifiInfos(List<WifiInfo> wifiInfos) { this.wifiInfos = wifiInfos; }
}
