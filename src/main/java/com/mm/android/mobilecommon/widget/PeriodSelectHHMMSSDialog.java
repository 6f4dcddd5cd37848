/*
 * Builds its view in code: the title, three wheels side by side for hours, minutes and seconds,
 * the tip, and a confirm button. Each wheel starts at the value from the arguments. Confirm reads
 * the three current values and passes them, with the dialog itself, to the listener, which decides
 * whether to dismiss.
 */
package com.mm.android.mobilecommon.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseDialogFragment;

/**
 * Picks a period in hours, minutes and seconds (arguments: hour, minute, second, dialogTitle,
 * dialogTip); confirm hands the three to the listener.
 */
public class PeriodSelectHHMMSSDialog extends BaseDialogFragment {
    public interface PeriodSelectListener {
        void onPeriodConfirm(int hour, int minute, int second, BaseDialogFragment dialog);
    }

    private PeriodSelectListener listener;

    public void setPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set; int keys that
        // are absent read as 0.
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(args.getString("dialogTitle"));
        root.addView(title);
        LinearLayout wheels = new LinearLayout(getContext());
        // The order of these calls is the left-to-right order of the wheels.
        NumberPicker hour = picker(wheels, 23, args.getInt("hour"));
        NumberPicker minute = picker(wheels, 59, args.getInt("minute"));
        NumberPicker second = picker(wheels, 59, args.getInt("second"));
        root.addView(wheels);
        TextView tip = new TextView(getContext());
        tip.setText(args.getString("dialogTip"));
        root.addView(tip);
        Button confirm = new Button(getContext());
        confirm.setId(R.id.period_hhmmss_confirm);
        confirm.setText(R.string.common_confirm);
        // Confirm never dismisses by itself; without a listener a tap does nothing.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPeriodConfirm(hour.getValue(), minute.getValue(), second.getValue(), this);
            }
        });
        root.addView(confirm);
        return root;
    }

    private NumberPicker picker(LinearLayout parent, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        // Each wheel runs from 0 to max: 23 for hours, 59 for minutes and seconds.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        parent.addView(picker);
        return picker;
    }
}
