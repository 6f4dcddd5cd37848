/*
 * Holds the latest message summary of one child of a device, named by deviceId and childId, with
 * an unread count. The first fields have getters and setters; the later ones have only setters.
 * childType is an int, so the enum is reached with ChildType.values()[childType] and stored with
 * ordinal().
 */
package com.mm.android.mobilecommon.entity.message;

/**
 * Latest alarm message of one child of a device: a channel or an access point. childType holds
 * the ordinal of {@link ChildType}.
 */
public class UniChannelLatestMessageInfo {

    /**
     * Kind of child a message belongs to. Stored and compared by ordinal, so the order matters.
     */
    public enum ChildType {
        /**
         * Channel has ordinal 0 and Ap has ordinal 1, so a childType of 1 means Ap. Inserting a
         * constant before Ap would change what stored values mean.
         */
        Channel,
        Ap
    }

    /**
     * Reads 0, that is Channel, until setChildType is called, so an unset record looks like a
     * channel message. Values outside 0..1 make ChildType.values()[childType] throw
     * ArrayIndexOutOfBoundsException.
     */
    private int childType;
    private String deviceId;
    private String childId;
    /** Alarm time of the message, in milliseconds. */
    private long time;
    /**
     * A plain int with no bounds check; nothing here stops a negative count.
     */
    private int unReadCount;

    public int getChildType() {
        return childType;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
    private String alarmMessageType;
    public void setAlarmMessageType(String alarmMessageType) { this.alarmMessageType = alarmMessageType; }
    private String apType;
    public void setApType(String apType) { this.apType = apType; }
    private String areaName;
    public void setAreaName(String areaName) { this.areaName = areaName; }
    private String desc;
    public void setDesc(String desc) { this.desc = desc; }
    /**
     * A string, not a boolean, so it must be compared by its text.
     */
    private String hasLinkage;
    public void setHasLinkage(String hasLinkage) { this.hasLinkage = hasLinkage; }
    private String id;
    public void setId(String id) { this.id = id; }
    private String name;
    public void setName(String name) { this.name = name; }
    private String nickName;
    public void setNickName(String nickName) { this.nickName = nickName; }
    private String picurlArray;
    public void setPicurlArray(String picurlArray) { this.picurlArray = picurlArray; }
    private String sensorName;
    public void setSensorName(String sensorName) { this.sensorName = sensorName; }
    private String sensorSN;
    public void setSensorSN(String sensorSN) { this.sensorSN = sensorSN; }
    private String thumbUrl;
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    private String token;
    public void setToken(String token) { this.token = token; }
}
