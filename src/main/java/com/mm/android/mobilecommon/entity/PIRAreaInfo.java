/*
 * getRegions returns the stored array itself, so writing to that array changes this object.
 */
package com.mm.android.mobilecommon.entity;

import android.util.SparseBooleanArray;

/** A door station's PIR sensor: which of its three regions (left, middle, right) detect. */
public class PIRAreaInfo {
    /**
     * All three regions start true. boolArray and radius, below, can only be set.
     */
    private boolean[] regions = {true, true, true};

    public boolean[] getRegions() { return regions; }
    public void setRegions(boolean[] regions) { this.regions = regions; }
    private SparseBooleanArray boolArray;
    public void setBoolArray(SparseBooleanArray boolArray) { this.boolArray = boolArray; }
    private int radius;
    public void setRadius(int radius) { this.radius = radius; }
}
