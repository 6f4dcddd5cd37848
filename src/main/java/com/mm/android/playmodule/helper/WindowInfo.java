package com.mm.android.playmodule.helper;

import com.mm.android.mobilecommon.entity.db.Device;

import java.io.Serializable;

/**
 * What one play window shows: a channel of a device and the stream it plays.
 */
public class WindowInfo implements Serializable {
    private Device device;
    private int channelNum;
    private int streamType;

    public WindowInfo() {
    }

    public WindowInfo(Device device, int channelNum) {
        this.device = device;
        this.channelNum = channelNum;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
