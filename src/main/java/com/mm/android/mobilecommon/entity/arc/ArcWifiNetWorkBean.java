/*
 * Describes one Wi‑Fi network: its SSID, its encryption as an int and its strength as text, all
 * set through setters.
 */
package com.mm.android.mobilecommon.entity.arc;

public class ArcWifiNetWorkBean {
    private int encryption;
    public void setEncryption(int encryption) { this.encryption = encryption; }
    private String ssid;
    public void setSsid(String ssid) { this.ssid = ssid; }
    private String strength;
    public void setStrength(String strength) { this.strength = strength; }
}
