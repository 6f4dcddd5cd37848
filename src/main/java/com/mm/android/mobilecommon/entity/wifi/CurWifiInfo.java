/*
 * Holds a device's current Wi-Fi link as plain fields; the SSID and link flag have getters and
 * setters, the two signal values setters only.
 */
package com.mm.android.mobilecommon.entity.wifi;

/** The Wi-Fi network a device is on: its SSID and whether the link is up. */
public class CurWifiInfo {
    private boolean linkEnable;
    private String SSID;

    public boolean isLinkEnable() { return linkEnable; }
    public void setLinkEnable(boolean linkEnable) { this.linkEnable = linkEnable; }
    public String getSSID() { return SSID; }
    public void setSSID(String SSID) { this.SSID = SSID; }
    /**
     * Boxed Integer, so it stays null until set, unlike the primitive linkEnable, which defaults
     * to false.
     */
    private Integer intensity;
    public void setIntensity(Integer intensity) { this.intensity = intensity; }
    private String sigStrength;
    public void setSigStrength(String sigStrength) { this.sigStrength = sigStrength; }
}
