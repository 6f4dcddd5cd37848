/*
 * Holds a channel id as text and an on or off flag; both are written through setters only.
 */
package com.mm.android.mobilecommon.entity.stream;

/** Whether one channel of a device streams to the cloud. */
public class ChannelStreamConfig {
    private String channelId;
    private boolean enable;

    public void setChannelId(String channelId) { this.channelId = channelId; }
    public void setEnable(boolean enable) { this.enable = enable; }
}
