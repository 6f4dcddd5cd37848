/*
 * A mutable holder the search fills through setters. A device row sets device. A channel row sets
 * channel plus the three channelResult fields copied from its owner, so the row carries the
 * owner's id, name and type itself.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * One row of the device search: a device, or a channel with the id, name and type of the device
 * it belongs to. Rows shown from the search history carry the history entry's id.
 */
public class HomeSearchBean {
    /**
     * Whichever of device and channel a row does not use stays null, so readers have to check
     * which one is set.
     */
    private Device device;
    private Channel channel;
    /**
     * 0 unless set, as on rows that do not come from the history.
     */
    private int historyId;
    private int channelResultType;
    private int channelResultDeviceId;
    private String channelResultDeviceName;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public int getChannelResultType() {
        return channelResultType;
    }

    public void setChannelResultType(int channelResultType) {
        this.channelResultType = channelResultType;
    }

    public int getChannelResultDeviceId() {
        return channelResultDeviceId;
    }

    public void setChannelResultDeviceId(int channelResultDeviceId) {
        this.channelResultDeviceId = channelResultDeviceId;
    }

    public String getChannelResultDeviceName() {
        return channelResultDeviceName;
    }

    public void setChannelResultDeviceName(String channelResultDeviceName) {
        this.channelResultDeviceName = channelResultDeviceName;
    }
}
