/*
 * Holds the per-channel list, which starts empty. Serialising it passes through each
 * ChannelsElement and its TimeSlice rules.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A device's light schedule: for each channel, its weekly time slices. */
public class LightTimeSectionInfo implements Serializable {
    private List<ChannelsElement> channels = new ArrayList<>();

    public List<ChannelsElement> getChannels() { return channels; }
    public void setChannels(List<ChannelsElement> channels) { this.channels = channels; }
}
