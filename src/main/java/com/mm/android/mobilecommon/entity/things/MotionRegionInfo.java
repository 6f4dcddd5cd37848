/*
 * Holds three int settings for a channel's motion region, each read and written through its own
 * accessor with no range check; all start at 0.
 */
package com.mm.android.mobilecommon.entity.things;

/** A channel's motion detection region settings: sensitivity, threshold and the stall (level). */
public class MotionRegionInfo {
    private int sensitive;
    private int threshold;
    private int stall;

    public int getSensitive() { return sensitive; }
    public void setSensitive(int sensitive) { this.sensitive = sensitive; }
    public int getThreshold() { return threshold; }
    public void setThreshold(int threshold) { this.threshold = threshold; }
    public int getStall() { return stall; }
    public void setStall(int stall) { this.stall = stall; }
}
