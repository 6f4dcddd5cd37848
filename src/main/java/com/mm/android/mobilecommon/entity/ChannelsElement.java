/*
 * Pairs a channel id with its list of TimeSlice rules. Serialising it needs TimeSlice to be
 * Serializable too.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One channel of a light schedule and its time slices. */
public class ChannelsElement implements Serializable {
    private int channelId;
    /**
     * Starts empty rather than null, but setRules stores whatever list it is given, including
     * null.
     */
    private List<TimeSlice> rules = new ArrayList<>();

    public int getChannelId() { return channelId; }
    public void setChannelId(int channelId) { this.channelId = channelId; }
    public List<TimeSlice> getRules() { return rules; }
    public void setRules(List<TimeSlice> rules) { this.rules = rules; }
}
