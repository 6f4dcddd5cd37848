/*
 * Getters only: nothing in the class sets these fields, so they read null or 0 unless filled from
 * outside it.
 */
package com.mm.android.mobilecommon.entity;

/**
 * Request parameters of a record (video file) query.
 */
public class RecReqParams {
    private String deviceSn;
    private int channelNum;
    private int playbackType;
    private int platform;

    public String getDeviceSn() { return deviceSn; }
    public int getChannelNum() { return channelNum; }
    public int getPlaybackType() { return playbackType; }
    public int getPlatform() { return platform; }
}
