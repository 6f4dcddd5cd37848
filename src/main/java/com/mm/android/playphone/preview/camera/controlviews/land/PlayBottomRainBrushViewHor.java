/*
 * Row of back, start, stop and once buttons on PlayBottomBaseView. Each wiper button sends its own
 * command code to the presenter with the same WIPE_SECONDS duration of 10. A back press posts
 * rainBrushCloseAction before the base class handles the click, and the command buttons are
 * ignored while no presenter is set.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playphone.views.PlayBottomBaseView;

import app.event.ActionEvent;
import app.res.IdResources;

/**
 * Landscape side bar of the wiper: start, stop and once (the same command codes as the portrait
 * wiper pop-up), each running WIPE_SECONDS, and back.
 */
public class PlayBottomRainBrushViewHor extends PlayBottomBaseView {
    private static final int WIPE_SECONDS = 10;
    private final ImageView startButton;
    private final ImageView stopButton;
    private final ImageView onceButton;

    public PlayBottomRainBrushViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomRainBrushViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        addButton(row, android.R.drawable.ic_menu_revert).setId(IdResources.back);
        startButton = addButton(row, android.R.drawable.ic_media_play);
        stopButton = addButton(row, android.R.drawable.ic_media_pause);
        onceButton = addButton(row, android.R.drawable.ic_media_next);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initBackButton();
    }

    @Override
    public void onClick(View v) {
        // Back is matched against the base class's backButton, and the close event goes out before
        // super.onClick runs its own back handling.
        if (v == backButton) {
            PlayHelper.postEvent(ActionEvent.rainBrushCloseAction);
        }
        super.onClick(v);
        if (presenter != null && v == startButton) {
            // Start, stop and once differ only in the command code; the duration passed is always
            // WIPE_SECONDS.
            presenter.sendRainBrush(0x1AD, WIPE_SECONDS);
        } else if (presenter != null && v == stopButton) {
            presenter.sendRainBrush(0x1AE, WIPE_SECONDS);
        } else if (presenter != null && v == onceButton) {
            presenter.sendRainBrush(0x1AC, WIPE_SECONDS);
        }
    }
}
