/*
 * Holds a device's defence state filled through setters: two enable flags, the current status
 * string, the device id and a room id.
 */
package com.mm.android.mobilecommon.entity.device;

public class VTHDefenceStatusInfo {
    private boolean alarmEnable;
    public void setAlarmEnable(boolean alarmEnable) { this.alarmEnable = alarmEnable; }
    private String currentDeferenceStatus;
    public void setCurrentDeferenceStatus(String currentDeferenceStatus) { this.currentDeferenceStatus = currentDeferenceStatus; }
    private String deviceId;
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    private boolean profileEnable;
    public void setProfileEnable(boolean profileEnable) { this.profileEnable = profileEnable; }
    /**
     * A boxed Integer, so a missing room stays null rather than 0.
     */
    private Integer roomId;
    public void setRoomId(Integer roomId) { this.roomId = roomId; }
}
