/*
 * Carries a deviceId and its channel ids. channelIds starts empty rather than null, and the getter
 * returns the live list, so ids can be added to it directly.
 */
package com.mm.android.mobilecommon.entity.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Request parameters for the latest messages of one device's channels.
 */
public class UniChannelLatestMessageParams {
    private String deviceId;
    private List<String> channelIds = new ArrayList<>();

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }
}
