/*
 * Holds a device and a channel number for the device page; both fields are final, so neither
 * changes after construction.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.entity.db.Device;

/**
 * What the device page knows about the device it shows: the device, the channel chosen (-1 when
 * the page is for the whole device) and whether it is in device mode.
 */
public class DevicePresenter {
    private final Device device;
    private final int channelNum;

    public DevicePresenter(Device device, int channelNum) {
        this.device = device;
        this.channelNum = channelNum;
    }

    public Device getDevice() {
        return device;
    }

    public int getChannelNum() {
        return channelNum;
    }

    /** Device mode: the page is for the whole device rather than one channel. */
    public boolean isDeviceMode() {
        // For example, channel 0 is a channel page, so this returns false; only -1 gives true.
        return channelNum == -1;
    }
}
