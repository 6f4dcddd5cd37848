/*
 * Extends the base hub request with a final int area id that is set once by the constructor and
 * cannot be changed later.
 */
package com.mm.android.mobilecommon.entity.arc;

/** Deletes one area, by id, from an alarm hub. */
public class ArcDeleteArcReq extends ArcDeviceReq {
    private final int areaId;

    public ArcDeleteArcReq(String deviceId, String devUser, String devPassword, int areaId) {
        super(deviceId, devUser, devPassword);
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }
}
