/*
 * Holds a door's id and name as strings, set only through setters.
 */
package com.mm.android.mobilecommon.entity.doorbell;

public class DoorInfo {
    private String doorId;
    public void setDoorId(String doorId) { this.doorId = doorId; }
    private String doorName;
    public void setDoorName(String doorName) { this.doorName = doorName; }
}
