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

    /** A cloud time "yyyy-MM-dd HH:mm:ss" (UTC) in ms since 1970; 0 when it does not parse. */
    public static long getResponseTime(String time) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A cloud time stamp in seconds since 1970 ("1700000000") in ms; 0 when it is no number. */
    public static long getResponseStamp(String stamp) {
        try {
            return Long.parseLong(stamp.trim()) * 1000L;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A cloud time "yyyy-MM-dd HH:mm:ss" (UTC) as the phone's local time in the same pattern. */
    public static String changeTimeFormat2Standard(String time) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(getResponseTime(time)));
    }
}
