/*
 * The picker is built and inserted into the parent in the constructor, so the parent must exist
 * first. getValue reads whatever the user has scrolled to, starting at 1.
 */
package com.mm.android.playmodule.views.wheel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

/**
 * Number wheel for the PTZ preset (1 to 300), added as the first child of the given layout.
 */
public class WheelPicker {
    private final NumberPicker picker;

    public WheelPicker(Context context, ViewGroup parent) {
        picker = new NumberPicker(context);
        picker.setMinValue(1);
        picker.setMaxValue(300);
        picker.setValue(1);
        parent.addView(picker, 0);
    }

    public int getValue() {
        return picker.getValue();
    }
}
