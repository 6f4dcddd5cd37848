/*
 * Two labels built in code act as a pair of radio choices. Tapping one marks it selected and the
 * other unselected, then tells the listener which side was chosen.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

/**
 * Two-way switch between the hub's areas (selected) and its detectors; the listener hears true
 * when the areas side is chosen.
 */
public class SwitchTextView extends LinearLayout {
    public interface OnSelectedStatusListener {
        void onSelected(boolean areaSelected);
    }

    private final TextView areaText;
    private final TextView detectorText;
    private boolean areaSelected = true;
    private OnSelectedStatusListener listener;

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        areaText = new TextView(context);
        areaText.setText(R.string.gate_area);
        detectorText = new TextView(context);
        detectorText.setText(R.string.gate_detector);
        addView(areaText);
        addView(detectorText);
        areaText.setOnClickListener(v -> select(true));
        detectorText.setOnClickListener(v -> select(false));
        // Starts on the areas side without calling the listener, which is not set yet.
        setAreaStatus(true);
    }

    public boolean isAreaSelected() {
        return areaSelected;
    }

    /**
     * Changes the selection silently; only taps reach the listener, so code calling this must
     * update anything else itself.
     */
    public void setAreaStatus(boolean areaSelected) {
        this.areaSelected = areaSelected;
        areaText.setSelected(areaSelected);
        detectorText.setSelected(!areaSelected);
    }

    public void setOnSelectedStatusListener(OnSelectedStatusListener listener) {
        this.listener = listener;
    }

    /**
     * A tap on the side already chosen still notifies the listener.
     */
    private void select(boolean area) {
        setAreaStatus(area);
        if (listener != null) {
            listener.onSelected(area);
        }
    }
}
