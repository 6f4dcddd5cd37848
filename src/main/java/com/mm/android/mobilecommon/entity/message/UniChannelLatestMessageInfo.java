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
        Channel,
        Ap
    }

    private int childType;
    private String deviceId;
    private String childId;
    /** Alarm time of the message, in milliseconds. */
    private long time;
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
}
