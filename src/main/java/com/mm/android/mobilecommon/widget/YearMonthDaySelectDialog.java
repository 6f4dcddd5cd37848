/*
 * Builds a DatePicker and an OK button in code. The picker opens on the date from the arguments.
 * Each of year, month and day that is missing or not positive is replaced by today's value on its
 * own. OK reports the picked date with a 1-based month.
 */
package com.mm.android.mobilecommon.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

/**
 * Picks a day, opening on "begin_year", "begin_month" (1 to 12) and "begin_day"; OK hands the day to
 * the listener, which dismisses the dialog.
 */
public class YearMonthDaySelectDialog extends BaseDialogFragment {

    public interface PeriodSelectListener {
        void onPeriodConfirm(int year, int month, int day, BaseDialogFragment dialog);
    }

    private PeriodSelectListener listener;

    public void setPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used; its getInt calls return 0, which selects
        // today.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker picker = new DatePicker(inflater.getContext());
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = args.getInt("begin_year");
        int month = args.getInt("begin_month");
        int day = args.getInt("begin_day");
        // DatePicker months are 0-based, so the 1-based argument is lowered by one: begin_month 3
        // opens the picker on month index 2.
        picker.updateDate(year > 0 ? year : today.get(java.util.Calendar.YEAR),
                (month > 0 ? month : today.get(java.util.Calendar.MONTH) + 1) - 1,
                day > 0 ? day : today.get(java.util.Calendar.DAY_OF_MONTH));
        root.addView(picker);
        Button ok = new Button(inflater.getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (listener != null) {
                // getMonth is 0-based; adding one gives the listener a month from 1 to 12.
                listener.onPeriodConfirm(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth(), this);
            } else {
                dismiss();
            }
        });
        root.addView(ok);
        return root;
    }
}
