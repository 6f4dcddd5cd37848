package com.mm.android.mobilecommon.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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

    /** date in pattern (SimpleDateFormat), e.g. "yyyy/MM". */
    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static Calendar date2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** The month of calendar is this month or an earlier one. */
    public static boolean isCurrentMonthOrBefore(Calendar calendar) {
        return monthIndex(calendar) <= monthIndex(Calendar.getInstance());
    }

    /** The month of calendar is this month or a later one. */
    public static boolean isCurrentMonthOrLater(Calendar calendar) {
        return monthIndex(calendar) >= monthIndex(Calendar.getInstance());
    }

    private static int monthIndex(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }
}
