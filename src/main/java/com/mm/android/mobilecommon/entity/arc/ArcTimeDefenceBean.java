/*
 * Holds one timed arming rule as the hub describes it. The name, switch, repeat days, mode and
 * time can be read back; the scene, address and force-arming values are only set. No check is made
 * on the repeat bits or the time format.
 */
package com.mm.android.mobilecommon.entity.arc;

/**
 * A timed arming rule of an alarm hub: its name, whether it is on, the days it repeats on (bit 0
 * Sunday ... bit 6 Saturday), the mode it sets ("p1", "T", "D") and when ("yyyy-MM-dd HH:mm:ss").
 */
public class ArcTimeDefenceBean {
    private String timeName;
    private boolean timeEnable;
    /**
     * Bit mask of week days; Monday and Friday are bits 1 and 5, so 2 + 32 = 34, and every day is
     * 127.
     */
    private int timeRepeatDay;
    private String profileName;
    /**
     * Stored as plain text and never parsed here, so a wrongly formatted time is kept unchanged.
     */
    private String time;

    public String getTimeName() { return timeName; }
    public boolean isTimeEnable() { return timeEnable; }
    public int getTimeRepeatDay() { return timeRepeatDay; }
    public String getProfileName() { return profileName; }
    public String getTime() { return time; }
    /**
     * A String rather than a boolean, so it holds the hub's own text for force arming.
     */
    private String forceArming;
    public void setForceArming(String forceArming) { this.forceArming = forceArming; }
    private String profileAddress;
    public void setProfileAddress(String profileAddress) { this.profileAddress = profileAddress; }
    private String profileAddressName;
    public void setProfileAddressName(String profileAddressName) { this.profileAddressName = profileAddressName; }
    public void setProfileName(String profileName) { this.profileName = profileName; }
    private String profileSceneId;
    public void setProfileSceneId(String profileSceneId) { this.profileSceneId = profileSceneId; }
    public void setTime(String time) { this.time = time; }
    public void setTimeEnable(boolean timeEnable) { this.timeEnable = timeEnable; }
    public void setTimeName(String timeName) { this.timeName = timeName; }
    private String timeProfileId;
    public void setTimeProfileId(String timeProfileId) { this.timeProfileId = timeProfileId; }
    public void setTimeRepeatDay(int timeRepeatDay) { this.timeRepeatDay = timeRepeatDay; }
}
