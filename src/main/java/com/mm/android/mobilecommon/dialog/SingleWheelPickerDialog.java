/*
 * newInstance stores the title, items and start index in the fragment arguments. onCreateView
 * reads them back to build a title, a NumberPicker that shows the items by index, and a confirm
 * button. The confirm button only forwards its click to the listener set by
 * setConfirmButtonClickListener. That listener can then call getCurrentSelectedIndex to read the
 * wheel.
 */
package com.mm.android.mobilecommon.dialog;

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

import java.util.ArrayList;

/** Picks one of a list of texts on a wheel; the confirm button's listener reads the choice. */
public class SingleWheelPickerDialog extends BaseDialogFragment {
    private NumberPicker wheel;
    private View.OnClickListener confirmListener;

    public static SingleWheelPickerDialog newInstance(String title, String unit, ArrayList<String> items, int selected) {
        SingleWheelPickerDialog dialog = new SingleWheelPickerDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArrayList("items", items);
        args.putInt("selected", selected);
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmButtonClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Reads the wheel made in onCreateView, so it works only once the view exists; before that,
     * wheel is null. Returns an index into the items list, not the item's text.
     */
    public int getCurrentSelectedIndex() {
        return wheel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(requireArguments().getString("title"));
        root.addView(title);
        ArrayList<String> items = requireArguments().getStringArrayList("items");
        wheel = new NumberPicker(getContext());
        wheel.setId(R.id.single_wheel);
        wheel.setMinValue(0);
        // The wheel's values are the indices 0 to size-1, so three items give a max of 2. Math.max
        // keeps the max at 0 when the list is empty.
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.toArray(new String[0]));
        // Set after min, max and the displayed values, so the start index is checked against the
        // final range.
        wheel.setValue(requireArguments().getInt("selected"));
        root.addView(wheel);
        Button confirm = new Button(getContext());
        confirm.setId(R.id.single_wheel_confirm);
        confirm.setText(R.string.common_confirm);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        root.addView(confirm);
        return root;
    }
}
