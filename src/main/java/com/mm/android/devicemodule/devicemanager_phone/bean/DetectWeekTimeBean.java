/*
 * Holds one schedule slot. The constructor sets only the label, so begin and end stay 0 until
 * their setters run. Serializable lets a slot travel in Intent extras or Bundles.
 */
package com.mm.android.devicemodule.devicemanager_phone.bean;

import java.io.Serializable;

/** One slot of a day's schedule: its "HH:mm - HH:mm" label, begin and end in minutes of the day. */
public class DetectWeekTimeBean implements Serializable {
    private String time;
    private int beginTime;
    private int endTime;

    public DetectWeekTimeBean(String time) {
        this.time = time;
    }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public int getBeginTime() { return beginTime; }
    public void setBeginTime(int beginTime) { this.beginTime = beginTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
}
