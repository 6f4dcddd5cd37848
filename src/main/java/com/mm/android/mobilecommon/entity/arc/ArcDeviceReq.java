/*
 * Base type of the hub requests: the three-argument constructor stores the hub id and device
 * login, subclasses pass these through super, and the values are only read through getters
 * afterward.
 */
package com.mm.android.mobilecommon.entity.arc;

/** An alarm hub and the device account a request logs in with. */
public class ArcDeviceReq {
    private String deviceId;
    private String devUser;
    private String devPassword;

    /**
     * Leaves all three fields null, and there are no setters to fill them.
     */
    public ArcDeviceReq() {
    }

    public ArcDeviceReq(String deviceId, String devUser, String devPassword) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevUser() {
        return devUser;
    }

    public String getDevPassword() {
        return devPassword;
    }
}
