/*
 * Plain bean for a device's summer time. A date range and a week range are kept side by side, and
 * mode says which of them applies. No method converts, checks or clears either range.
 */
package com.mm.android.mobilecommon.entity;

/**
 * A device's summer time: the city's area index and time zone id, and the begin and end of summer
 * time (both empty when it is off).
 */
public class SummerTimeInfo {
    private String areaIndex;
    /**
     * timeZone is an int id while areaIndex is a string; neither is checked against the other.
     */
    private int timeZone;
    private String beginSumTime;
    private String endSumTime;

    public String getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(String areaIndex) {
        this.areaIndex = areaIndex;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getBeginSumTime() {
        return beginSumTime;
    }

    public void setBeginSumTime(String beginSumTime) {
        this.beginSumTime = beginSumTime;
    }

    public String getEndSumTime() {
        return endSumTime;
    }

    public void setEndSumTime(String endSumTime) {
        this.endSumTime = endSumTime;
    }
    /**
     * The week begin and end are kept apart from beginSumTime and endSumTime, so setting one pair
     * or changing mode does not clear the other pair.
     */
    private String beginWeekSumTime;
    public String getBeginWeekSumTime() { return beginWeekSumTime; }
    public void setBeginWeekSumTime(String beginWeekSumTime) { this.beginWeekSumTime = beginWeekSumTime; }
    private String endWeekSumTime;
    public String getEndWeekSumTime() { return endWeekSumTime; }
    public void setEndWeekSumTime(String endWeekSumTime) { this.endWeekSumTime = endWeekSumTime; }
    /** "week" for a week range (the week times), else a date range. */
    private String mode;
    /**
     * Returns null until setMode is called.
     */
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
}
