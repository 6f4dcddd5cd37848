/*
 * Immutable weekly slice: the constructor sets day, begin and end once, and the class offers only
 * getters.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/** A weekly time slice: the day ("Monday") and its begin and end ("THHmmss"). */
public class TimeSlice implements Serializable {
    private String period;
    private String beginTime;
    private String endTime;

    /**
     * Arguments are stored as given, with no check that begin comes before end or that the strings
     * follow the "THHmmss" form.
     */
    public TimeSlice(String period, String beginTime, String endTime) {
        this.period = period;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public String getPeriod() { return period; }
    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
}
