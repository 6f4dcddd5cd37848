/*
 * Extends the base hub request with a final part serial number, set once in the constructor, so
 * each instance names exactly one part.
 */
package com.mm.android.mobilecommon.entity.arc;

/** Deletes one part, by serial number, from an alarm hub. */
public class ArcDeleteAlarmPartReq extends ArcDeviceReq {
    private final String alarmPartSn;

    public ArcDeleteAlarmPartReq(String deviceId, String devUser, String devPassword, String alarmPartSn) {
        super(deviceId, devUser, devPassword);
        this.alarmPartSn = alarmPartSn;
    }

    public String getAlarmPartSn() {
        return alarmPartSn;
    }
}
