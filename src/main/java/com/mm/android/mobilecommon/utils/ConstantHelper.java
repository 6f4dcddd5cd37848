/*
 * Groups the enums that tell list and picker screens how to open and whether they pick one device
 * or many.
 */
package com.mm.android.mobilecommon.utils;

/**
 * Constants shared by the screens.
 */
public class ConstantHelper {
    /** How a picker screen opens: over the whole screen, or as a sheet over the player. */
    public enum DeviceListWindowType {
        fullscreen,
        playdialog
    }

    /** Whether a device list picks one entry or several. */
    public enum DeviceListChooseMode {
        single,
        multiple
    }
}
