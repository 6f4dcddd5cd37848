/*
 * A stateless holder whose nested DeviceType enum has a single value, all, used to scope device
 * list loads.
 */
package com.mm.android.devicemodule.devicebase.helper;

/**
 * Constants shared by the device module's screens and presenters.
 */
public class DeviceConstantHelper {

    /**
     * Which devices a device list load covers. {@link #all} loads every stored device.
     */
    public enum DeviceType {
        all
    }
}
