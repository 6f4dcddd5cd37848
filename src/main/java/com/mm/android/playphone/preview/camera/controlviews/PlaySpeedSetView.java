/*
 * Builds one equal-width button per entry of RATES, tagging each with its rate. A click selects
 * that button alone and passes the rate to the presenter; resetSpeed does the same for 1x without
 * a click. No button is selected until one of these runs.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.mvp.presenter.PlaySpeedPresenter;

/**
 * Playback speed picker: 1/4x to 4x.
 */
public class PlaySpeedSetView extends BaseView {
    private static final float[] RATES = {0.25f, 0.5f, 1f, 2f, 4f};
    private PlaySpeedPresenter presenter;
    private final LinearLayout row;

    public PlaySpeedSetView(Context context) {
        this(context, null);
    }

    public PlaySpeedSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        for (float rate : RATES) {
            Button button = new Button(context);
            // Rates below 1 show as a reciprocal: 0.25 gives 1/(0.25)=4, so "1/4x"; 2 gives "2x".
            button.setText(rate < 1 ? "1/" + (int) (1 / rate) + "x" : (int) rate + "x");
            button.setTag(rate);
            button.setOnClickListener(this);
            row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(PlaySpeedPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Back to normal speed.
     */
    public void resetSpeed() {
        select(1f);
        // The selection changes even with no presenter set; only the rate call is skipped.
        if (presenter != null) {
            presenter.setPlayRate(1f);
        }
    }

    private void select(float rate) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // The tag unboxes to float and is compared exactly; every entry of RATES is an exact
            // binary fraction, so select(1f) finds the 1x button.
            child.setSelected(((Float) child.getTag()) == rate);
        }
    }

    @Override
    public void onClick(View v) {
        float rate = (Float) v.getTag();
        select(rate);
        if (presenter != null) {
            presenter.setPlayRate(rate);
        }
    }
}
