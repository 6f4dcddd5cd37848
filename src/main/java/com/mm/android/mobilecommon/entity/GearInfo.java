/*
 * Holds a gear's type as text and its value as an int.
 */
package com.mm.android.mobilecommon.entity;

public class GearInfo {
    private String type;
    public void setType(String type) { this.type = type; }
    private int value;
    public void setValue(int value) { this.value = value; }
}
