/*
 * Shows two 24-hour time pickers, labelled from and to, and an OK button. The begin and end fields
 * hold the starting times, 00:00 and 23:59 unless the setters change them. They are read only in
 * onCreate, so the setters take effect only when called before the dialog is first shown. OK reads
 * the pickers' current values, not the fields.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mm.android.MVSPROPlus.R;

/** Picks a daily period: a start and an end time, handed to the listener on OK. */
public class PeriodSelectPadDialog extends Dialog {

    public interface PeriodSelectListener {
        void onPeriodSelected(int beginHour, int beginMinute, int endHour, int endMinute, Dialog dialog);
    }

    private PeriodSelectListener listener;
    private int beginHour;
    private int beginMinute;
    /**
     * With the begin default of 00:00, an untouched dialog spans the whole day.
     */
    private int endHour = 23;
    private int endMinute = 59;
    private TimePicker beginPicker;
    private TimePicker endPicker;

    public PeriodSelectPadDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.period_select_title);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        beginPicker = addPicker(root, R.string.period_select_from, beginHour, beginMinute);
        endPicker = addPicker(root, R.string.period_select_to, endHour, endMinute);
        Button ok = new Button(getContext());
        ok.setId(R.id.period_select_ok);
        ok.setText(R.string.common_confirm_ok);
        ok.setOnClickListener(v -> {
            if (listener != null) {
                // With a listener the dialog stays open and the listener gets it to dismiss;
                // without one, OK only dismisses.
                listener.onPeriodSelected(beginPicker.getHour(), beginPicker.getMinute(), endPicker.getHour(), endPicker.getMinute(), this);
            } else {
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private TimePicker addPicker(LinearLayout root, int label, int hour, int minute) {
        TextView title = new TextView(getContext());
        title.setText(label);
        root.addView(title);
        TimePicker picker = new TimePicker(getContext());
        // 24-hour mode shows hours 0 to 23 as they are, with no AM/PM switch.
        picker.setIs24HourView(true);
        // setHour and getHour need API level 23 or later.
        picker.setHour(hour);
        picker.setMinute(minute);
        root.addView(picker);
        return picker;
    }

    public void setPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public void setBeginHour(int hour) {
        beginHour = hour;
    }

    public void setBeginMinute(int minute) {
        beginMinute = minute;
    }

    public void setEndHour(int hour) {
        endHour = hour;
    }

    public void setEndMinute(int minute) {
        endMinute = minute;
    }
}
