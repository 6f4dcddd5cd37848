/*
 * Process-wide in-memory map from device id to login mode. Nothing is persisted, so the map is
 * empty after every restart. newInstance returns the one shared instance, not a new one.
 */
package com.mm.android.mobilecommon.cloud.commonmodule;

import java.util.HashMap;
import java.util.Map;

/** The login mode chosen for each cloud device, by device id, for this run of the app. */
public class DeviceLoginModeCache {
    private static final DeviceLoginModeCache INSTANCE = new DeviceLoginModeCache();
    private final Map<Long, Integer> modes = new HashMap<>();

    public static DeviceLoginModeCache newInstance() {
        return INSTANCE;
    }

    public synchronized void add(long deviceId, int loginMode) {
        modes.put(deviceId, loginMode);
    }

    /** The mode stored for the device, or -1 when none is. */
    public synchronized int get(long deviceId) {
        Integer mode = modes.get(deviceId);
        return mode == null ? -1 : mode;
    }
}
