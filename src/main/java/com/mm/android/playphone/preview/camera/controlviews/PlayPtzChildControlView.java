/*
 * Row of minus button, label and plus button on top of PlayChildControlView, which supplies the
 * presenter, the current controlType and the onControlTypeChanged hook. The label follows the
 * control type, and each button sends one PTZ step of that type through the presenter.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;

/**
 * Lens control of the PTZ: minus and plus for zoom (type 1), focus (type 2) or aperture (type 3).
 */
public class PlayPtzChildControlView extends PlayChildControlView {
    private final TextView label;
    private final Button minus;
    private final Button plus;

    public PlayPtzChildControlView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(this);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(this);
        row.addView(minus);
        // Zero width with weight 1 makes the label take all the space between the two buttons.
        row.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(plus);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onControlTypeChanged(int controlType) {
        // Only 2 and 3 are matched; 1 and any other value fall back to the zoom label, e.g.
        // controlType 5 shows zoom.
        int text = controlType == 2 ? R.string.play_ptz_focus : controlType == 3 ? R.string.play_ptz_aperture : R.string.play_ptz_zoom;
        label.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (presenter == null) {
            return;
        }
        if (v == plus) {
            // Plus maps to the up operation and minus to down, both with the current controlType,
            // so the same buttons drive zoom, focus or aperture.
            presenter.controlPtz(PTZDispatcher.PtzOperationType.up, controlType, false);
        } else if (v == minus) {
            presenter.controlPtz(PTZDispatcher.PtzOperationType.down, controlType, false);
        }
    }
}
