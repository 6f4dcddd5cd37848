/*
 * Converts between time texts, epoch milliseconds and calendars. Every parser or formatter builds
 * a new SimpleDateFormat with Locale.US, so no formatter instance is shared between threads.
 * Parsers report unreadable input as 0 instead of throwing. Cloud times are read as UTC and shown
 * in the phone's zone. changeEngStrToNumStr and changeNumStrToEngStr translate week-based rules
 * through the shared MONTHS, WEEKS and DAYS lists, whose positions define the numbers. Month
 * checks reduce a calendar to a single month count so comparisons across a year boundary order
 * correctly.
 */
package com.mm.android.mobilecommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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
        // getOffset at the current instant includes any daylight saving in effect now. UTC-3:30
        // gives -12600.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000L;
    }

    /** The time text in the pattern as ms since 1970 (local time); 0 when it does not parse. */
    public static long changeTimeStrToStamp(String time, String pattern) {
        try {
            // The text is read in the phone's default time zone. A null time or pattern ends in
            // the NullPointerException branch and returns 0.
            return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }
    /** A date "yyyy-MM-dd HH:mm" in milliseconds since 1970 (phone's time zone); 0 if unreadable. */
    public static long changeDateToUnix(String date) {
        try {
            // DateFormat.parse(String) reads from the start and ignores any text after a match, so
            // trailing seconds are dropped.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static final List<String> MONTHS = Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");
    /**
     * Index + 1 gives week numbers 1 to 5, with "Last" as 5.
     */
    private static final List<String> WEEKS = Arrays.asList("First", "Second", "Third", "Fourth", "Last");
    /**
     * Sunday comes first, so indexOf gives 0 for Sun through 6 for Sat, matching the numbers
     * without adding 1.
     */
    private static final List<String> DAYS = Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat");

    /**
     * A week-based time in words, "Mar Last Sun 02:00", as numbers: month, week of the month and
     * week day (Sunday 0) joined by "-", then the time with seconds: "3-5-0 02:00:00".
     */
    public static String changeEngStrToNumStr(String text) {
        String[] parts = text.trim().split(" ");
        StringBuilder day = new StringBuilder();
        // Every part except the last is converted; the last is the time and only gets ":00"
        // appended. "Mar Last Sun 02:00" gives 3, 5 and 0, so the result is "3-5-0 02:00:00".
        for (int i = 0; i < parts.length - 1; i++) {
            String word = parts[i];
            // Each word is tried as a month, then as a week, then as a day. A word in none of the
            // lists gets DAYS.indexOf's -1.
            int number = MONTHS.contains(word) ? MONTHS.indexOf(word) + 1
                    : WEEKS.contains(word) ? WEEKS.indexOf(word) + 1 : DAYS.indexOf(word);
            day.append(day.length() == 0 ? "" : "-").append(number);
        }
        return day + " " + parts[parts.length - 1] + ":00";
    }

    /** The reverse of changeEngStrToNumStr: "3-5-0 02:00:00" as "Mar Last Sun 02:00". */
    public static String changeNumStrToEngStr(String text) {
        String[] parts = text.trim().split(" ");
        String[] day = parts[0].split("-");
        // Month and week numbers are shifted down by one before indexing, and the day number
        // indexes DAYS directly. substring(0, 5) drops the seconds, so "02:00:00" becomes "02:00".
        return MONTHS.get(Integer.parseInt(day[0]) - 1) + " " + WEEKS.get(Integer.parseInt(day[1]) - 1) + " "
                + DAYS.get(Integer.parseInt(day[2])) + " " + parts[1].substring(0, 5);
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
        // March of year Y gives Y*12+2, which is larger than December of Y-1 (Y*12-1).
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }

    /** A cloud time "yyyy-MM-dd HH:mm:ss" (UTC) in ms since 1970; 0 when it does not parse. */
    public static long getResponseTime(String time) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
            // Without the UTC zone, the text would be read as local time and the result shifted by
            // the phone's offset.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A cloud time stamp in seconds since 1970 ("1700000000") in ms; 0 when it is no number. */
    public static long getResponseStamp(String stamp) {
        try {
            // trim allows spaces around the number, and multiplying by 1000 turns seconds into
            // milliseconds.
            return Long.parseLong(stamp.trim()) * 1000L;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** A cloud time "yyyy-MM-dd HH:mm:ss" (UTC) as the phone's local time in the same pattern. */
    public static String changeTimeFormat2Standard(String time) {
        // The formatter uses the phone's zone, so an input at 00:00:00 UTC appears as 08:00:00 on
        // a UTC+8 phone. Unreadable input becomes 0 and formats as the epoch instant in local
        // time.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(getResponseTime(time)));
    }
}
