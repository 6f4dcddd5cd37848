package com.mm.android.mobilecommon.entity.device;

/** One door (channel) of an access controller: its index on the controller and its name. */
public class AscDoorChannel {
    private int channelId;
    private String name;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
