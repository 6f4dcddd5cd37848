/*
 * Holds a device id, a device-wide on or off flag and the per-channel settings list; the list
 * stays null until set.
 */
package com.mm.android.mobilecommon.entity.stream;

import java.util.List;
public class DeviceStreamConfig {
    private String deviceId;
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    private boolean enable;
    public void setEnable(boolean enable) { this.enable = enable; }
    private List<ChannelStreamConfig> channels;
    public void setChannels(List<ChannelStreamConfig> channels) { this.channels = channels; }
}
