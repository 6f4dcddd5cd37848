package com.mm.android.mobilecommon.entity.wifi;

/** A Wi-Fi network a device sees: its SSID, signal (0 to 5), security ("OPEN", "WPA2") and the password to join it. */
public class WifiInfo {
    private String SSID;
    private int intensity;
    private String auth;
    private String password;

    public String getSSID() { return SSID; }
    public void setSSID(String SSID) { this.SSID = SSID; }
    public int getIntensity() { return intensity; }
    public void setIntensity(int intensity) { this.intensity = intensity; }
    public String getAuth() { return auth; }
    public void setAuth(String auth) { this.auth = auth; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
}
