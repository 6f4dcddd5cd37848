/*
 * A plain pair of ints set through setters.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;

/**
 * A lock a door station (VTO) opens: the door station's channel and the lock's access control
 * channel (0 or 1).
 */
public class VTOLock implements Serializable {
    private int channelId;
    /**
     * Defaults to 0 when never set, and 0 is one of the two valid channels, so an unset value
     * cannot be told apart from the first lock.
     */
    private int accessControlChannel;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getAccessControlChannel() {
        return accessControlChannel;
    }

    public void setAccessControlChannel(int accessControlChannel) {
        this.accessControlChannel = accessControlChannel;
    }
}
