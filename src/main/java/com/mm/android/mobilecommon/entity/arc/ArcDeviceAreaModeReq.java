/*
 * Immutable request: the constructor sets the hub id, device login, profile, mode, operation and
 * area list, and the getters only read them back. It repeats the three login fields of
 * ArcDeviceReq instead of extending that class, so code that takes an ArcDeviceReq cannot take
 * this type.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/**
 * An arm, home-arm or disarm request for an alarm hub's areas: profile "Auto" or "Force", mode
 * "p1" (home), "T" (away) or "D" (disarm), operation "Delayed", "Immediate", "Cancel" or "Query",
 * and the area ids it applies to (none: all areas).
 */
public class ArcDeviceAreaModeReq implements Serializable {
    private final String deviceId;
    private final String devUser;
    private final String devPassword;
    private final String profile;
    private final String mode;
    private final String armOperate;
    /**
     * final fixes only the reference; the list is kept as passed, so the caller's later changes to
     * it show through.
     */
    private final List<Integer> roomIds;

    /**
     * No argument is checked; a null or empty roomIds is stored as given and left for the reader
     * to interpret.
     */
    public ArcDeviceAreaModeReq(String deviceId, String devUser, String devPassword, String profile, String mode,
                                String armOperate, List<Integer> roomIds) {
        this.deviceId = deviceId;
        this.devUser = devUser;
        this.devPassword = devPassword;
        this.profile = profile;
        this.mode = mode;
        this.armOperate = armOperate;
        this.roomIds = roomIds;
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

    public String getProfile() {
        return profile;
    }

    public String getMode() {
        return mode;
    }

    public String getArmOperate() {
        return armOperate;
    }

    public List<Integer> getRoomIds() {
        return roomIds;
    }
}
