/*
 * Holds one alarm push as plain fields: the device by id and name, the channel by a text id, the
 * moment as a long and the recording address as text. It implements Serializable so an instance
 * can be passed whole where Java serialization is used, which needs every field to be
 * serializable; all five are Strings or a primitive, so nothing more is required. Each field is
 * read and replaced through its own accessor with no checks.
 */
package com.mm.android.mobilecommon.entity.message;

import java.io.Serializable;

/**
 * A push message addressed to the user: an alarm of a device's channel at a time, with the address
 * of the recording the device made of it.
 */
public class UniUserPushMessageInfo implements Serializable {
    private String deviceId;
    private String deviceName;
    private String channelId;
    private long time;
    private String recordUrl;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }
}
