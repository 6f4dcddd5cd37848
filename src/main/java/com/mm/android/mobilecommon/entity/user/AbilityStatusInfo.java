/*
 * Holds device abilities in a map from name to "on" or "off", and channel abilities in a
 * SparseArray keyed by channel number whose values are such maps. Both start null until set.
 */
package com.mm.android.mobilecommon.entity.user;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * A device's ability switches as the cloud reports them: device-level ones by name and those of
 * each channel by channel number, each "on" or "off".
 */
public class AbilityStatusInfo {
    private HashMap<String, String> deviceMap;
    /**
     * SparseArray keys on int without boxing; get returns null for a channel with no entry.
     */
    private SparseArray<HashMap<String, String>> channelArray;

    public HashMap<String, String> getDeviceMap() {
        return deviceMap;
    }

    public void setDeviceMap(HashMap<String, String> deviceMap) {
        this.deviceMap = deviceMap;
    }

    public SparseArray<HashMap<String, String>> getChannelArray() {
        return channelArray;
    }

    public void setChannelArray(SparseArray<HashMap<String, String>> channelArray) {
        this.channelArray = channelArray;
    }
}
