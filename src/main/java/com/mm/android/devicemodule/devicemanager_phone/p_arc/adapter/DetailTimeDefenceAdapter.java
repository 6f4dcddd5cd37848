/*
 * Shows scheduled defence entries, each row holding a name, an enable toggle and a summary of
 * repeat days, arming state and time. Tapping the toggle does not change the icon directly: it
 * asks the presenter to set the opposite of the icon's current state, so the row only changes when
 * the data is bound again. Day names come from DayOfWeekUtils using the context kept by the base
 * adapter.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TimeDefencePresenter;
import com.mm.android.devicemodule.devicemanager_phone.utils.DayOfWeekUtils;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;

import app.device.module.resources.IdRes2;
import app.device.module.resources.StringRes;

public class DetailTimeDefenceAdapter extends BaseSingleTypeAdapter<ArcTimeDefenceBean, DetailTimeDefenceAdapter.TimeDefenceViewHolder> {
    /**
     * Receives toggle requests; it is called on tap without a null check.
     */
    private TimeDefencePresenter presenter;

    public DetailTimeDefenceAdapter(int rootViewLayout, TimeDefencePresenter presenter) {
        super(rootViewLayout);
        this.presenter = presenter;
    }

    // Bits 0..6 of the repeat mask map to day indices 0..6.
    private String getRepeatDaysText (int repeatDays) {
        // Example: mask 0x5 has bits 0 and 2 set, giving the day-0 name, a space, the day-2 name
        // and a space, so the text keeps a trailing space. A mask of 0 gives an empty string, and
        // bits above 0x40 are ignored.
        StringBuilder daysText = new StringBuilder();
        if ((repeatDays & 0x1) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 0));
            daysText.append(" ");
        }
        if ((repeatDays & 0x2) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 1));
            daysText.append(" ");
        }
        if ((repeatDays & 0x4) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 2));
            daysText.append(" ");
        }
        if ((repeatDays & 0x8) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 3));
            daysText.append(" ");
        }
        if ((repeatDays & 0x10) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 4));
            daysText.append(" ");
        }
        if ((repeatDays & 0x20) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 5));
            daysText.append(" ");
        }
        if ((repeatDays & 0x40) != 0) {
            daysText.append(DayOfWeekUtils.getDayName(mContext, 6));
            daysText.append(" ");
        }
        return daysText.toString();
    }

    @Override
    public void bindDataToViewHolder(final TimeDefenceViewHolder viewHolder, final ArcTimeDefenceBean currentData, final int position) {
        viewHolder.nameText.setText(currentData.getTimeName());
        // The icon's selected flag mirrors the entry's enabled state.
        viewHolder.stateIcon.setSelected(currentData.isTimeEnable());
        viewHolder.stateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the icon's state at tap time and requests the inverse; any visible change
                // depends on the entry being rebound later.
                presenter.setTimeEnable(currentData, !viewHolder.stateIcon.isSelected());
            }
        });
        if (position == getDataSize() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        String repeatDaysText = getRepeatDaysText(currentData.getTimeRepeatDay());
        // Any profile name other than the three checked below keeps this disarm text, and "D" sets
        // the same text. A null profile name makes equals throw.
        String stateText = mContext.getString(StringRes.telrilor_state_disarm);
        if (currentData.getProfileName().equals("p1")) {
            stateText = mContext.getString(StringRes.telrilor_state_indoor);
        }
        else if (currentData.getProfileName().equals("T")) {
            stateText = mContext.getString(StringRes.telrilor_state_outdoor);
        }
        else if (currentData.getProfileName().equals("D")) {
            stateText = mContext.getString(StringRes.telrilor_state_disarm);
        }
        // Time is "<date> HH:mm:ss"; only hours and minutes are shown.
        String time = currentData.getTime();
        // Example: "<date> 08:30:00" gives "08" and "30", shown as "08:30". A value with no space,
        // or with no colon after it, throws an index error, and a null time throws.
        String[] timeArray = time.split(" ")[1].split(":");
        String showTime = timeArray[0] + ":" + timeArray[1];
        // Example: days 0 and 2, profile "p1" and 08:30 give "<day0> <day2>  / <indoor text>
        // 08:30", with a double space left by the trailing space of the day text.
        viewHolder.timeText.setText(repeatDaysText + " / " + stateText + " " + showTime);
    }

    @Override
    public TimeDefenceViewHolder buildViewHolder(View rootView) {
        return new TimeDefenceViewHolder(rootView);
    }

    public static class TimeDefenceViewHolder extends BaseViewHolder {
        private TextView nameText;
        private TextView timeText;
        private ImageView stateIcon;
        private View divider;

        public TimeDefenceViewHolder(View rootView) {
            super(rootView);
            // The name, time text, toggle icon and divider are found once per holder by id.
            this.nameText = (TextView) rootView.findViewById(IdRes2.device_module_time_defence_text);
            this.timeText = (TextView) rootView.findViewById(IdRes2.time_defence_time);
            this.stateIcon = (ImageView) rootView.findViewById(IdRes2.device_module_time_defence_icon);
            this.divider = rootView.findViewById(IdRes2.device_module_time_defence_line);
        }
    }
}
