package com.mm.android.mobilecommon.utils;

import java.util.TimeZone;

/**
 * Time helpers.
 */
public class TimeUtils {

    /**
     * Offset of the phone's time zone from UTC right now, in seconds (daylight saving included),
     * e.g. 28800 for UTC+8.
     */
    public static long getTimeOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L;
    }
}
