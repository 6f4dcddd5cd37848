/*
 * Wraps one ChannelEntity with a mutable hangUp flag. The entity is fixed at construction, while
 * the flag can change.
 */
package com.mm.android.mobilecommon.entity.device;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.io.Serializable;

/**
 * A door station (VTO) an indoor monitor (VTH) reaches: its channel of the monitor and whether a
 * talk with it is going on (hangUp: the talk can be hung up).
 */
public class VTOInfo implements Serializable {
    private final ChannelEntity deviceInfo;
    private boolean hangUp;

    public VTOInfo(ChannelEntity deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public ChannelEntity getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Reads the number from the wrapped entity on every call, so a null entity passed to the
     * constructor throws NullPointerException here.
     */
    public int getUniqueChannel() {
        return deviceInfo.getNum();
    }

    public boolean isHangUp() {
        return hangUp;
    }

    public void setHangUp(boolean hangUp) {
        this.hangUp = hangUp;
    }
}
