package com.mm.android.mobilecommon.entity;

/** A door station's PIR sensor: which of its three regions (left, middle, right) detect. */
public class PIRAreaInfo {
    private boolean[] regions = {true, true, true};

    public boolean[] getRegions() { return regions; }
    public void setRegions(boolean[] regions) { this.regions = regions; }
}
