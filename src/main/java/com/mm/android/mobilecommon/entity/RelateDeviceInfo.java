/*
 * Plain bean with a getter and setter for each of two strings and no checks; here the device type
 * is text, not the int that UniDeviceInfo uses.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/** A device related to the account on the cloud: its serial number and device type. */
public class RelateDeviceInfo implements Serializable {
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
