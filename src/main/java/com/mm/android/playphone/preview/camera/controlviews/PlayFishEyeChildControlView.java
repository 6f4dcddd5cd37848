/*
 * Builds a row of mode buttons 1P, 2P and 4P plus an exit button over the play window. A mode tap
 * leaves only that button selected and sends its number to the presenter's setFishEyeMode. Exit
 * clears the selection and posts exitFishEyeViewAction instead. The control type only makes the
 * row visible again; it does not change which modes are offered.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mm.android.playmodule.helper.PlayHelper;

import app.event.ActionEvent;

/**
 * Fisheye display modes (one, two or four pictures) and exit, over the play window.
 */
public class PlayFishEyeChildControlView extends PlayChildControlView {
    /**
     * The values are passed unchanged to setFishEyeMode and also form the labels, so 2 shows as
     * "2P".
     */
    private static final int[] MODES = {1, 2, 4};
    private final LinearLayout row;
    private final Button exitButton;

    public PlayFishEyeChildControlView(Context context) {
        super(context);
        row = new LinearLayout(context);
        for (int mode : MODES) {
            Button button = new Button(context);
            button.setText(mode + "P");
            // The tag carries the mode number that onClick reads back.
            button.setTag(mode);
            button.setOnClickListener(this);
            row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        exitButton = new Button(context);
        exitButton.setText("X");
        exitButton.setOnClickListener(this);
        row.addView(exitButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * At the bottom of the play window; controlType does not change the placement.
     */
    public RelativeLayout.LayoutParams getViewParams(int controlType) {
        // Returns the same params as the base placement and ignores the argument.
        return getViewParams();
    }

    @Override
    protected void onControlTypeChanged(int controlType) {
        row.setVisibility(View.VISIBLE);
    }

    /**
     * No mode selected.
     */
    public void resetState() {
        for (int i = 0; i < row.getChildCount(); i++) {
            // Also clears the exit button, which is never selected.
            row.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == exitButton) {
            resetState();
            PlayHelper.postEvent(ActionEvent.exitFishEyeViewAction);
            return;
        }
        // Clearing first keeps only one mode selected at a time.
        resetState();
        v.setSelected(true);
        // Without a presenter the button is still marked selected, but no mode is sent.
        if (presenter != null) {
            presenter.setFishEyeMode((Integer) v.getTag());
        }
    }
}
