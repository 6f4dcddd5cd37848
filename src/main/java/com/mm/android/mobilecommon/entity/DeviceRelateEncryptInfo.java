package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/**
 * What a device's relate QR code holds, as JSON: its serial number ("sn") and, for devices that
 * are not relatable this way, a device type ("deviceType").
 */
public class DeviceRelateEncryptInfo implements Serializable {
    private String sn;
    private String deviceType;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
