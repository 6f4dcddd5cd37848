/*
 * Holds one message's id, title, link and time as plain fields, each stored exactly as its setter
 * receives it.
 */
package com.mm.android.mobilecommon.entity.message;

/**
 * A system message sent to the user by the platform.
 */
public class UniSystemMessageInfo {
    private String id;
    public void setId(String id) { this.id = id; }
    private String title;
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    private String uRL;
    public void setURL(String uRL) { this.uRL = uRL; }
    public String getURL() { return uRL; }
    /**
     * Kept as a long, so a value beyond the int range still fits.
     */
    private long time;
    public void setTime(long time) { this.time = time; }
    public long getTime() { return time; }
}
