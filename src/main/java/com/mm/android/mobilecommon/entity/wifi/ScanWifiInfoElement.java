/*
 * Value holder for one scan result, filled through setters and read through getters, with no
 * checks.
 */
package com.mm.android.mobilecommon.entity.wifi;

/** One network of a device's Wi-Fi scan: SSID, signal (0 to 5) and security. */
public class ScanWifiInfoElement {
    private String ssid;
    /**
     * No range check is made here, so any int the setter receives is kept as is.
     */
    private int intensity;
    private String auth;

    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public int getIntensity() { return intensity; }
    public void setIntensity(int intensity) { this.intensity = intensity; }
    public String getAuth() { return auth; }
    public void setAuth(String auth) { this.auth = auth; }
}
