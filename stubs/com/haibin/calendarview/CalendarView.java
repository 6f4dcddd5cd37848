// Stand-in for the haibin CalendarView library (not served), with the members the code uses: a
// month of days in rows of seven under the month's title; days in the scheme map are marked
// (activated, in their scheme colour); a tap selects a day. scrollToPre() and scrollToNext() go to
// the previous and next month, scrollToCalendar(year, month, day) to a day. The listeners are
// OnCalendarSelectListener (a day selected) and OnMonthChangeListener (the month changed).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** Day selection listener. */
    public interface OnCalendarSelectListener {
        /**
         * Never called here; the library calls it when a day outside its set range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Month change listener; month is 1 to 12. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final TextView title;
    private final LinearLayout grid;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private int year;
    private int month;
    private int selectedDay;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The library has no title row of its own; this stub adds one.
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selectedDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** The marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<String, Calendar>() : map;
        showMonth();
    }

    /** Previous month. */
    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Next month. */
    public void scrollToNext() {
        moveMonth(1);
    }

    /** Shows and selects year/month/day. */
    public void scrollToCalendar(int year, int month, int day) {
        boolean monthChanged = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        select(day, false);
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void moveMonth(int step) {
        int index = year * 12 + month - 1 + step;
        year = index / 12;
        month = index % 12 + 1;
        // Paging leaves no day selected and fires no onCalendarSelect, unlike the library's
        // default select mode, which selects the 1st of the new month and reports it.
        selectedDay = 0;
        showMonth();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
    }

    private void select(int day, boolean isClick) {
        selectedDay = day;
        showMonth();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day(day), isClick);
        }
    }

    private Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void showMonth() {
        title.setText(String.format(Locale.US, "%04d/%02d", year, month));
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        LinearLayout row = null;
        for (int cell = 0; cell < offset + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            final int day = cell - offset + 1;
            // Leading cells stay blank and untappable and no trailing days are drawn; by default
            // the library fills both with the neighbouring months' days.
            if (day < 1) {
                continue;
            }
            view.setText(String.valueOf(day));
            Calendar scheme = schemes.get(day(day).toString());
            view.setActivated(scheme != null);
            view.setSelected(day == selectedDay);
            if (scheme != null) {
                view.setBackgroundColor(scheme.getSchemeColor());
                view.setTextColor(Color.WHITE);
            }
            view.setOnClickListener(v -> select(day, true));
        }
    }
}
