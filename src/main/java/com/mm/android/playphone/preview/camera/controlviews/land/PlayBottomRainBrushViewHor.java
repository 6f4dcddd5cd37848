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
 * Landscape side bar of the wiper: start, stop and once (the same command codes as the portrait
 * wiper pop-up), each running WIPE_SECONDS, and back.
 */
public class PlayBottomRainBrushViewHor extends BaseView {
    private static final int WIPE_SECONDS = 10;
    private PreviewPresenter presenter;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView stopButton;
    private final ImageView onceButton;

    public PlayBottomRainBrushViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomRainBrushViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        backButton = addButton(row, android.R.drawable.ic_menu_revert);
        startButton = addButton(row, android.R.drawable.ic_media_play);
        stopButton = addButton(row, android.R.drawable.ic_media_pause);
        onceButton = addButton(row, android.R.drawable.ic_media_next);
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

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            PlayHelper.postEvent(ActionEvent.rainBrushCloseAction);
            PlayHelper.postEvent(ActionEvent.restoreDefaultViewAction);
        } else if (presenter != null && v == startButton) {
            presenter.sendRainBrush(0x1AD, WIPE_SECONDS);
        } else if (presenter != null && v == stopButton) {
            presenter.sendRainBrush(0x1AE, WIPE_SECONDS);
        } else if (presenter != null && v == onceButton) {
            presenter.sendRainBrush(0x1AC, WIPE_SECONDS);
        }
    }
}
