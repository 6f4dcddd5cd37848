/*
 * Mutable record for one device in a share list, holding its name, serial, online state, a
 * selection mark and a numeric type, with a getter and setter for each and no validation.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

public class HomeDeviceShareBean {
    private String deviceName;
    private String deviceSN;
    private boolean isOnline;
    /**
     * Defaults to false, so a new bean starts unselected.
     */
    private boolean isSelect;
    /**
     * Defaults to 0 until setDeviceType is called.
     */
    private int deviceType;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
