/*
 * Adds a final area name to the base hub request; all four values are fixed by the constructor and
 * only read afterward.
 */
package com.mm.android.mobilecommon.entity.arc;

/** Creates an area with the given name on an alarm hub. */
public class ArcCreateAreaReq extends ArcDeviceReq {
    private final String name;

    public ArcCreateAreaReq(String deviceId, String devUser, String devPassword, String name) {
        super(deviceId, devUser, devPassword);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
