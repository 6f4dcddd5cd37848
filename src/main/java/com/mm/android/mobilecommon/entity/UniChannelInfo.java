/*
 * Plain bean that names one channel of one device: a device id string, an int channel number and a
 * display name.
 */
package com.mm.android.mobilecommon.entity;

/**
 * A device channel as cached by the channel cache.
 */
public class UniChannelInfo {
    private String deviceId;
    /**
     * channelId defaults to 0 until it is set, so an unset channel cannot be told apart from
     * channel 0.
     */
    private int channelId;
    private String name;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
