/*
 * Shows a MessageDateView with a month view and the last date selected. When a day is picked, the
 * day's index is used to look up the date in the view's own list, which is published on the
 * default EventBus as a date-change CommonPlayEvent before the pop-up closes. initViews assigns
 * dateView, so it must run before setDate or onDayChangeClick.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.widget.MessageDateView;
import com.mm.android.mobilecommon.widget.calendarlist.CalendarList;
import com.mm.android.playmodule.R;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalendarPopWindow extends BasePopWindow implements CalendarList.CalendarItemClick, MessageDateView.OnDayChangeListener {

    private View contentView;

    private MessageDateView dateView;

    protected CalendarPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initViews(Activity activity) {
        contentView = this.getContentView();
        // The cast assumes R.id.popup_layout in the content view is a MessageDateView and throws
        // otherwise.
        dateView = (MessageDateView) contentView.findViewById(R.id.popup_layout);
        dateView.setDayChangeListener(this);
        dateView.setNeedMouthView(true);
        dateView.selectLastPosition();
    }

    public void setDate(Date date){
        dateView.setDatePosition(date);
    }

    @Override
    public void onCalendarItemClick(View view, int position) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
    }

    @Override
    public void onDayChangeClick(final int step, Date date) {
        List<Date> dateList = dateView.getDateList();
        // A null list or an index at or past the end ignores the pick and leaves the window open.
        // For example, step 7 with a 7-entry list returns here.
        if (dateList == null || step >= dateList.size()){
            return;
        }
        // The date passed in is discarded and replaced by the list entry at step.
        date = dateList.get(step);
        Bundle param = new Bundle();
        // Receivers read the chosen Date from the bundle under the key "string_param".
        param.putSerializable("string_param", date);
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.MESSAGE_DATE_CHANGE_ACTION, param));
        dismiss();
    }
}
