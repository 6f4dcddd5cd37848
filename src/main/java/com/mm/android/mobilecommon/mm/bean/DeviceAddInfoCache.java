/*
 * newInstance returns the same single instance on every call. The safe-mode flag defaults to false
 * and keeps its value until setIsToUseSafeMode changes it.
 */
package com.mm.android.mobilecommon.mm.bean;

/** Choices made during the device-add flow now running, kept until the next add starts. */
public class DeviceAddInfoCache {
    private static final DeviceAddInfoCache INSTANCE = new DeviceAddInfoCache();
    private boolean isToUseSafeMode;

    public static DeviceAddInfoCache newInstance() {
        return INSTANCE;
    }

    /** True when the user picked the safe login mode for the device being added. */
    public boolean getIsToUseSafeMode() {
        return isToUseSafeMode;
    }

    public void setIsToUseSafeMode(boolean isToUseSafeMode) {
        this.isToUseSafeMode = isToUseSafeMode;
    }
}
