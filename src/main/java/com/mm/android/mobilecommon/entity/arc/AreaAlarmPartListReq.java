/*
 * Builds a parts-list request: the device id and credentials go to ArcDeviceReq, and this class
 * adds the area to list.
 */
package com.mm.android.mobilecommon.entity.arc;

/** Lists the parts of an alarm hub: of one area, or of all areas when roomId is null. */
public class AreaAlarmPartListReq extends ArcDeviceReq {
    /**
     * Final and boxed, so null can stand for "no area" and the value cannot change after
     * construction.
     */
    private final Integer roomId;

    public AreaAlarmPartListReq(String deviceId, String devUser, String devPassword, Integer roomId) {
        super(deviceId, devUser, devPassword);
        this.roomId = roomId;
    }

    public Integer getRoomId() {
        return roomId;
    }
}
