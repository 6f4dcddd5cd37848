/*
 * Cloud data bean with one field, the bell name, read and written through its getter and setter.
 */
package com.mm.android.mobilecommon.cloud.bean;

/** A bell connected to a door device, by name. */
public class ConnectBellInfo {
    private String bellName;

    public String getBellName() { return bellName; }
    public void setBellName(String bellName) { this.bellName = bellName; }
}
