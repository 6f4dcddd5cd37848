/*
 * Maps weekday indexes 0 to 6, Sunday first, to fixed English names, to string resources and to
 * locale short names. An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;

import java.text.DateFormatSymbols;

/** Days of the week by index, 0 Sunday to 6 Saturday: their names ("Sunday") and their labels. */
public final class DayOfWeekUtils {
    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final int[] LABELS = {R.string.sun, R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat};

    public static String getWeek(int position) {
        return DAYS[position];
    }

    public static String getDayName(int position) {
        return DAYS[position];
    }

    /** The day's index, -1 for an unknown name. */
    public static int getWeekPosition(String day) {
        // Exact, case-sensitive match against the English names, so "sunday" gives -1.
        return java.util.Arrays.asList(DAYS).indexOf(day);
    }

    /** The day's short name in the phone's language (day 0 Sunday). */
    public static String getDayName(Context context, int day) {
        // getShortWeekdays is indexed by Calendar day, with Sunday at 1 and index 0 empty, so day
        // 0 maps to 1.
        return DateFormatSymbols.getInstance(context.getResources().getConfiguration().getLocales().get(0))
                .getShortWeekdays()[day + 1];
    }

    public static String getWeekText(Context context, int position) {
        return context.getString(LABELS[position]);
    }

    private DayOfWeekUtils() {
    }
}
