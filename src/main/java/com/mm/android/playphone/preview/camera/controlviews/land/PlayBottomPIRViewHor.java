package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;

import app.event.ActionEvent;

/**
 * Landscape side bar of the PIR mode: light and sound switches and back. The buttons only mirror
 * the state the presenter reports back.
 */
public class PlayBottomPIRViewHor extends BaseView {
    private PreviewPresenter presenter;
    private final ImageView backButton;
    private final ImageView lightButton;
    private final ImageView soundButton;

    public PlayBottomPIRViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomPIRViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        backButton = addButton(row, android.R.drawable.ic_menu_revert);
        lightButton = addButton(row, android.R.drawable.btn_star);
        soundButton = addButton(row, android.R.drawable.ic_lock_silent_mode_off);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private ImageView addButton(LinearLayout row, int icon) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setOnClickListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setPresenter(PreviewPresenter presenter) {
        this.presenter = presenter;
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
        if (v == backButton) {
            PlayHelper.postEvent(ActionEvent.restoreDefaultViewAction);
        } else if (presenter != null && v == lightButton) {
            presenter.setLightOrSoundEnabled(0, !lightButton.isSelected());
        } else if (presenter != null && v == soundButton) {
            presenter.setLightOrSoundEnabled(1, !soundButton.isSelected());
        }
    }
}
