/*
 * Holds the fields shared by every device: serial, name, numeric type and share state, each with a
 * getter and setter and no checks.
 */
package com.mm.android.mobilecommon.entity;

/**
 * Base type of the devices returned by the device queries; device services bind their own
 * subtype.
 */
public class UniDeviceInfo {
    private String snCode;
    private String name;
    /** The cloud device type (11 alarm hub, 19 door station, 20 access control, ...). */
    private int deviceType;
    /** 1 when another user shared the device to this account. */
    private int shareState;

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when the type was never set.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Compare this value with 1; an unset value reads as 0.
     */
    public int getShareState() {
        return shareState;
    }

    public void setShareState(int shareState) {
        this.shareState = shareState;
    }
}
