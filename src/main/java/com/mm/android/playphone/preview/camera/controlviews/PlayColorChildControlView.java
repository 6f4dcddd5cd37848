/*
 * Shows a label and a SeekBar from 0 to 100 in one row. setControlType picks the label and loads
 * the current value from the presenter, and each user drag step writes the new value back through
 * setColorValue. The presenter must be set before setControlType, or the slider keeps its previous
 * position.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mm.android.playmodule.R;

/**
 * Picture colour slider (0 to 100) for brightness (type 4), contrast (5), saturation (6) or hue (7).
 */
public class PlayColorChildControlView extends PlayChildControlView implements SeekBar.OnSeekBarChangeListener {
    private final TextView label;
    private final SeekBar seekBar;

    public PlayColorChildControlView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        row.addView(label);
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onControlTypeChanged(int controlType) {
        int[] names = {R.string.play_color_brightness, R.string.play_color_contrast,
                R.string.play_color_saturation, R.string.play_color_hue};
        // The index is clamped to 0..3: type 5 gives index 1 (contrast), and out-of-range types
        // fall back to the nearer end, so 9 shows hue and 2 shows brightness.
        label.setText(names[Math.max(0, Math.min(3, controlType - 4))]);
        if (presenter != null) {
            // setProgress calls onProgressChanged with fromUser false, so loading a value never
            // writes it back.
            seekBar.setProgress(presenter.getColorValue(controlType));
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && presenter != null) {
            // Every step of a drag is sent, not just the final value, since onStopTrackingTouch
            // does nothing.
            presenter.setColorValue(controlType, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
