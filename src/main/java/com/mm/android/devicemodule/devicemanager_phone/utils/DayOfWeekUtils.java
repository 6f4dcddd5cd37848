package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.content.Context;

import java.text.DateFormatSymbols;

/** Names of the days of the week, Sunday being day 0. */
public class DayOfWeekUtils {
    public static String getDayName(Context context, int day) {
        return DateFormatSymbols.getInstance(context.getResources().getConfiguration().getLocales().get(0))
                .getShortWeekdays()[day + 1];
    }
}
