/*
 * Plain holder for a gateway's serial number, display name and B2C flag, filled through one of
 * three constructors or the setters; it does no checking, so either string may be null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

public class HomeAlarmOperationGateway {
    String deviceSn;
    String deviceName;
    /**
     * Starts false and stays false when the no-argument or two-argument constructor is used.
     */
    boolean isB2CDevice = false;

    public HomeAlarmOperationGateway() {
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public boolean isB2CDevice() {
        return isB2CDevice;
    }

    public void setB2CDevice(boolean b2CDevice) {
        isB2CDevice = b2CDevice;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public HomeAlarmOperationGateway(String deviceSn, String deviceName) {
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
    }

    public HomeAlarmOperationGateway(String deviceSn, String deviceName, boolean isB2CDevice) {
        this.deviceSn = deviceSn;
        this.deviceName = deviceName;
        this.isB2CDevice = isB2CDevice;
    }
}
