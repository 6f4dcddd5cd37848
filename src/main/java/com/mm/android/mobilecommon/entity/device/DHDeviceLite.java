/*
 * Holds a device's deviceId with its bindId, apIds and channelIds, each kept as one string and set
 * only through setters.
 */
package com.mm.android.mobilecommon.entity.device;

public class DHDeviceLite {
    private String apIds;
    public void setApIds(String apIds) { this.apIds = apIds; }
    private String bindId;
    public void setBindId(String bindId) { this.bindId = bindId; }
    private String channelIds;
    public void setChannelIds(String channelIds) { this.channelIds = channelIds; }
    private String deviceId;
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
