/*
 * Reads device traits for UI decisions. The system configuration's smallest width and the SDK
 * level decide whether a phone-layout feature applies, and the system settings table tells whether
 * auto-rotate is on. Both methods are stateless and read live values on every call.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

/**
 * Device and OS version checks.
 */
public class OSHelper {

    /**
     * True on a phone-sized screen (smallest width under 600 dp) running Lollipop or later but not
     * Android O (8.0 / 8.1), where shared-element transitions are used.
     */
    public static boolean isNotPadModeAndSDKGteLollipopAndNotO() {
        // Resources.getSystem() gives the system-wide configuration, so no Context is needed. A
        // tablet whose smallest width is exactly 600 dp already counts as pad mode.
        Configuration configuration = Resources.getSystem().getConfiguration();
        boolean padMode = configuration.smallestScreenWidthDp >= 600;
        int sdk = Build.VERSION.SDK_INT;
        boolean isO = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
        return !padMode && sdk >= Build.VERSION_CODES.LOLLIPOP && !isO;
    }

    /** The user lets the screen turn with the phone (system auto-rotate on). */
    public static boolean isScreenAutoRotate(Context context) {
        // The setting is read with a default of 0, so a missing value counts as auto-rotate off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
