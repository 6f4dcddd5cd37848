/*
 * Extends Device with door-station fields: the subscription flag, which has a getter and a setter,
 * and the sound-only flag and two room numbers, which have setters only.
 */
package com.mm.android.mobilecommon.mm.db;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * A door station (device type 1) with the state of the phone's push subscription on it.
 */
public class DoorDevice extends Device {
    /** 1 when the phone is subscribed to the door station's pushes, else 0. */
    private int subscribe;

    /**
     * A primitive int that defaults to 0, so a DoorDevice whose flag was never set reads as not
     * subscribed.
     */
    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    /** 1 when the station gives sound only (no video). */
    private int soundOnly;
    /** The room number the station calls, and the one shown for it. */
    private String mRoomNo;
    /**
     * Kept apart from mRoomNo; each has its own setter, and setting one leaves the other
     * unchanged.
     */
    private String mShowRoomNo;

    public void setSoundOnly(int soundOnly) {
        this.soundOnly = soundOnly;
    }

    public void setmRoomNo(String mRoomNo) {
        this.mRoomNo = mRoomNo;
    }

    public void setmShowRoomNo(String mShowRoomNo) {
        this.mShowRoomNo = mShowRoomNo;
    }
}
