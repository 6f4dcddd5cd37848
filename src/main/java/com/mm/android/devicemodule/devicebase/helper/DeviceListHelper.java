/*
 * One eagerly created instance holds a single flag, which is set by whoever requests the list and
 * read by pages opened later.
 */
package com.mm.android.devicemodule.devicebase.helper;

/**
 * Remembers, for the whole process, whether the device list has already been requested from the
 * server, so a page opened later can tell whether it still has to load it.
 */
public class DeviceListHelper {
    private static final DeviceListHelper INSTANCE = new DeviceListHelper();

    /**
     * volatile, so a value set on one thread is seen by reads on other threads.
     */
    private volatile boolean deviceListRequested;

    public static DeviceListHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceListRequested() {
        return deviceListRequested;
    }

    public void setDeviceListRequested(boolean requested) {
        deviceListRequested = requested;
    }
}
