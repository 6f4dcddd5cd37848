package com.mm.android.mobilecommon.entity;

/**
 * A device's summer time: the city's area index and time zone id, and the begin and end of summer
 * time (both empty when it is off).
 */
public class SummerTimeInfo {
    private String areaIndex;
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
}
