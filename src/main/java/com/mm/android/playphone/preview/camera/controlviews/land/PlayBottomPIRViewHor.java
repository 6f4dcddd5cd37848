/*
 * Row of back, light and sound buttons on PlayBottomBaseView, which supplies addButton, presenter,
 * initBackButton and its own onClick. Each click runs the base handling first, then asks the
 * presenter to flip light (index 0) or sound (index 1) from the button's current selection. The
 * selection itself changes only through setLightOn, setSwitchState and reset.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.playphone.views.PlayBottomBaseView;

import app.res.IdResources;

/**
 * Landscape side bar of the PIR mode: light and sound switches and back. The buttons only mirror
 * the state the presenter reports back.
 */
public class PlayBottomPIRViewHor extends PlayBottomBaseView {
    private final ImageView lightButton;
    private final ImageView soundButton;

    public PlayBottomPIRViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomPIRViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        // The back button gets its id before initBackButton runs.
        addButton(row, android.R.drawable.ic_menu_revert).setId(IdResources.back);
        lightButton = addButton(row, android.R.drawable.btn_star);
        soundButton = addButton(row, android.R.drawable.ic_lock_silent_mode_off);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initBackButton();
    }

    public void setSwitchState(boolean soundOn) {
        soundButton.setSelected(soundOn);
    }

    public void setLightOn(boolean lightOn) {
        lightButton.setSelected(lightOn);
    }

    public void reset() {
        lightButton.setSelected(false);
        soundButton.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (presenter != null && v == lightButton) {
            // e.g. a selected light button sends setLightOrSoundEnabled(0, false); index 0 matches
            // the light call of the landscape bottom bar.
            presenter.setLightOrSoundEnabled(0, !lightButton.isSelected());
        } else if (presenter != null && v == soundButton) {
            presenter.setLightOrSoundEnabled(1, !soundButton.isSelected());
        }
    }
}
