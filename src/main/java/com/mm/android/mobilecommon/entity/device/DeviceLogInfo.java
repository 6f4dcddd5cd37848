/*
 * Holds one device log entry filled through setters, with an optional nested Detail. Only time,
 * type and user can be read back.
 */
package com.mm.android.mobilecommon.entity.device;

/** One entry of a device's own log: when, what kind of event, and by which user. */
public class DeviceLogInfo {
    /** Where an entry came from and what it says. */
    public static class Detail {
        private String address;
        private String desc;
        private String trans;

        public void setAddress(String address) { this.address = address; }
        public void setDesc(String desc) { this.desc = desc; }
        public void setTrans(String trans) { this.trans = trans; }
    }
    /**
     * Stays null until setDetail is called, so an entry built without a detail has none.
     */
    private Detail detail;
    public void setDetail(Detail detail) { this.detail = detail; }
    private String time;
    private String type;
    private String user;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    /**
     * A plain int, so it reads 0 when never set.
     */
    private int level;
    public void setLevel(int level) { this.level = level; }
}
