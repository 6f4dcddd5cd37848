package com.mm.android.mobilecommon.entity.device;

/** One entry of a device's own log: when, what kind of event, and by which user. */
public class DeviceLogInfo {
    private String time;
    private String type;
    private String user;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
}
