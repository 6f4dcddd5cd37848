/*
 * A FrameLayout with only the two standard constructors; CalendarItemClick is a nested callback
 * type that carries the tapped view and its position.
 */
package com.mm.android.mobilecommon.widget.calendarlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a month calendar; taps on a day cell are reported through CalendarItemClick with
 * the cell view and its position.
 */
public class CalendarList extends FrameLayout {

    public interface CalendarItemClick {
        void onCalendarItemClick(View view, int position);
    }

    public CalendarList(Context context) {
        super(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
