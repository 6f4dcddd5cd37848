/*
 * Plain holder for one doorbell-to-bell link with getters and setters. id is a long, while both
 * bell ids are strings.
 */
package com.mm.android.mobilecommon.entity.doorbell;

/** A doorbell's link to one of its bells (chimes): ids of both and the link's state ("1" on). */
public class DoorBellRefInfo {
    private long id;
    private String doorBellId;
    private String smallBellId;
    /**
     * Any value other than "1", null included, is not the on value; "1".equals(state) tests this
     * without a null check.
     */
    private String state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDoorBellId() {
        return doorBellId;
    }

    public void setDoorBellId(String doorBellId) {
        this.doorBellId = doorBellId;
    }

    public String getSmallBellId() {
        return smallBellId;
    }

    public void setSmallBellId(String smallBellId) {
        this.smallBellId = smallBellId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
