/*
 * Builds one row holding a back button and four colour buttons, and turns taps into app events
 * through PlayHelper. Back posts restoreDefaultViewAction. A colour button marks itself as the
 * only selected button and sends addColorControlViewAction with its control type under
 * "integer_param". Types 4 to 7 are in the same name order that PlayColorChildControlView uses to
 * pick its label.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

import app.event.ActionEvent;

/**
 * Picture config panel of the portrait preview: one button per colour setting (control types 4
 * to 7), each opening its slider over the window, and back.
 */
public class PlayBottomConfigView extends BaseView {
    /**
     * Order matters because index i becomes control type 4 + i: brightness 4, contrast 5,
     * saturation 6, hue 7.
     */
    private static final int[] NAMES = {R.string.play_color_brightness, R.string.play_color_contrast,
            R.string.play_color_saturation, R.string.play_color_hue};
    private PreviewPresenter presenter;
    private final LinearLayout row;
    private final Button backButton;

    public PlayBottomConfigView(Context context) {
        this(context, null);
    }

    public PlayBottomConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        backButton = new Button(context);
        backButton.setText("<");
        backButton.setOnClickListener(this);
        row.addView(backButton);
        for (int i = 0; i < NAMES.length; i++) {
            Button button = new Button(context);
            button.setText(NAMES[i]);
            // The tag carries the control type that onClick reads back.
            button.setTag(4 + i);
            button.setOnClickListener(this);
            row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    public void reset() {
        for (int i = 0; i < row.getChildCount(); i++) {
            // Also clears the back button, which is never selected.
            row.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Back neither clears nor sets a selection; resetting is left to whoever handles the
            // event.
            PlayHelper.postEvent(ActionEvent.restoreDefaultViewAction);
            return;
        }
        // Clearing first keeps at most one colour button selected.
        reset();
        v.setSelected(true);
        Bundle bundle = new Bundle();
        // Back has already returned, so only the colour buttons reach this point, each with the
        // Integer tag set in the constructor.
        bundle.putInt("integer_param", (Integer) v.getTag());
        PlayHelper.sendEventWithBundle(ActionEvent.addColorControlViewAction, bundle);
    }
}
