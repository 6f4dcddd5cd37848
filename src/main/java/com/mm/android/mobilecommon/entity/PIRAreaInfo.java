package com.mm.android.mobilecommon.entity;

import android.util.SparseBooleanArray;
public class PIRAreaInfo {
    private SparseBooleanArray boolArray;
    public void setBoolArray(SparseBooleanArray boolArray) { this.boolArray = boolArray; }
    private int radius;
    public void setRadius(int radius) { this.radius = radius; }
}
