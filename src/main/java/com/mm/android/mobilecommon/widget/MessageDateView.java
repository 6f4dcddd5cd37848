/*
 * Builds a horizontal row of day cells for the thirty days ending today. Each midnight Date in
 * dateList sits at the same index as its TextView in dayViews. select is the one place that
 * changes the highlight, the month label and the scroll position. Taps call it and then notify the
 * listener, while selectLastPosition and setDatePosition call it without notifying anyone.
 * selectedPosition stays -1 until the first selection.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row of the last 30 days, oldest first and today last, for picking the day whose messages are
 * shown. Above it an optional month label shows the month of the selected day. Tapping a day
 * selects it and reports its position and date.
 */
public class MessageDateView extends LinearLayout {
    private static final int DAY_COUNT = 30;

    public interface OnDayChangeListener {
        void onDayChangeClick(int step, Date date);
    }

    private final List<Date> dateList = new ArrayList<>();
    private final List<TextView> dayViews = new ArrayList<>();
    private final TextView monthView;
    private final HorizontalScrollView scrollView;
    private OnDayChangeListener listener;
    private int selectedPosition = -1;

    public MessageDateView(Context context) {
        this(context, null);
    }

    public MessageDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp converted to pixels; day cells get twice that on each side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        monthView = new TextView(context);
        monthView.setGravity(Gravity.CENTER);
        monthView.setPadding(0, padding, 0, padding);
        monthView.setVisibility(GONE);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        scrollView.addView(row);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar calendar = Calendar.getInstance();
        // Clearing the time of day makes every stored Date the start of its day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Steps back 29 days, so index 0 is 29 days ago and index 29 is today; Calendar rolls over
        // months and years as needed.
        calendar.add(Calendar.DAY_OF_MONTH, -(DAY_COUNT - 1));
        for (int i = 0; i < DAY_COUNT; i++) {
            // A copy of the loop index for the click lambda, which needs an effectively final
            // value.
            final int position = i;
            Date date = calendar.getTime();
            dateList.add(date);
            TextView dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(padding * 2, padding, padding * 2, padding);
            // Only the day of the month is shown; the month shows in monthView after a selection.
            dayView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            dayView.setOnClickListener(v -> {
                select(position);
                if (listener != null) {
                    listener.onDayChangeClick(position, dateList.get(position));
                }
            });
            dayViews.add(dayView);
            row.addView(dayView);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setDayChangeListener(OnDayChangeListener listener) {
        this.listener = listener;
    }

    public void setNeedMouthView(boolean need) {
        monthView.setVisibility(need ? VISIBLE : GONE);
    }

    /**
     * Selects today.
     */
    public void selectLastPosition() {
        select(dateList.size() - 1);
    }

    /**
     * Selects the day of date; a date outside the row leaves the selection unchanged.
     */
    public void setDatePosition(Date date) {
        if (date == null) {
            return;
        }
        Calendar wanted = Calendar.getInstance();
        wanted.setTime(date);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < dateList.size(); i++) {
            day.setTime(dateList.get(i));
            // Year and day of year are compared, so the time of day in date does not matter.
            if (day.get(Calendar.YEAR) == wanted.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) {
                select(i);
                return;
            }
        }
    }

    public List<Date> getDateList() {
        // The list itself is returned, not a copy.
        return dateList;
    }

    private void select(int position) {
        // Before the first selection no cell is highlighted, so there is nothing to reset.
        if (selectedPosition >= 0) {
            dayViews.get(selectedPosition).setTextColor(Color.DKGRAY);
            dayViews.get(selectedPosition).setSelected(false);
        }
        selectedPosition = position;
        final TextView selected = dayViews.get(position);
        selected.setTextColor(Color.BLUE);
        selected.setSelected(true);
        // The label holds the year and month of the selected day in the yyyy-MM pattern.
        monthView.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(dateList.get(position)));
        // Posted so the scroll runs after layout, when getLeft holds the cell's real offset in the
        // row.
        scrollView.post(() -> scrollView.smoothScrollTo(selected.getLeft(), 0));
    }
}
