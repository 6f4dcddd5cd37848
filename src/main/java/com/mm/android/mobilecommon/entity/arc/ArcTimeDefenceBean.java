package com.mm.android.mobilecommon.entity.arc;

/**
 * A timed arming rule of an alarm hub: its name, whether it is on, the days it repeats on (bit 0
 * Sunday ... bit 6 Saturday), the mode it sets ("p1", "T", "D") and when ("yyyy-MM-dd HH:mm:ss").
 */
public class ArcTimeDefenceBean {
    private String timeName;
    private boolean timeEnable;
    private int timeRepeatDay;
    private String profileName;
    private String time;

    public String getTimeName() { return timeName; }
    public boolean isTimeEnable() { return timeEnable; }
    public int getTimeRepeatDay() { return timeRepeatDay; }
    public String getProfileName() { return profileName; }
    public String getTime() { return time; }
}
