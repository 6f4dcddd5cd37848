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

    /** The time text in the pattern as ms since 1970 (local time); 0 when it does not parse. */
    public static long changeTimeStrToStamp(String time, String pattern) {
        try {
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }
}
