/*
 * Holds a device's network state and type as plain ints, both 0 until set.
 */
package com.mm.android.mobilecommon.entity;

public class DeviceNetworkInfo {
    private int state;
    private int type;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
