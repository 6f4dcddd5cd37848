package com.mm.android.mobilecommon.entity.wifi;

/** The Wi-Fi network a device is on: its SSID and whether the link is up. */
public class CurWifiInfo {
    private boolean linkEnable;
    private String SSID;

    public boolean isLinkEnable() { return linkEnable; }
    public void setLinkEnable(boolean linkEnable) { this.linkEnable = linkEnable; }
    public String getSSID() { return SSID; }
    public void setSSID(String SSID) { this.SSID = SSID; }
}
