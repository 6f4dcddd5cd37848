/*
 * getInstance hands out the one process-wide instance, and setMotionInfo replaces both held values
 * together.
 */
package com.mm.android.base.remoteconfig;

import com.company.NetSDK.CFG_MOTION_INFO;

/**
 * Holds the motion-detection configuration being edited, together with its detection regions
 * (one byte row per grid line), for the running process.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private CFG_MOTION_INFO motionInfo;
    private byte[][] regions;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both fields are replaced under the instance lock, as one pair; the regions array is kept as
     * given, not copied.
     */
    public synchronized void setMotionInfo(CFG_MOTION_INFO motionInfo, byte[][] regions) {
        this.motionInfo = motionInfo;
        this.regions = regions;
    }
}
