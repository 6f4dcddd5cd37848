/*
 * Three-button row whose clicks go to a PlayPresenter: the outer buttons step to the neighbouring
 * file, and the middle one either replays or toggles play and pause. One flag, replayEnabled,
 * decides both which icon the middle button shows and which presenter call it makes, so icon and
 * action always match. setPausedState only updates the icon while replay is off.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;

/**
 * Last file, play/pause and next file over the file player; replay takes the place of play/pause
 * while replay is enabled.
 */
public class PlayNextLastView extends BaseView {
    private PlayPresenter presenter;
    private final ImageView lastButton;
    private final ImageView pauseButton;
    private final ImageView nextButton;
    private boolean replayEnabled;
    private int decodeType;

    public PlayNextLastView(Context context) {
        this(context, null);
    }

    public PlayNextLastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        lastButton = addButton(row, android.R.drawable.ic_media_previous);
        pauseButton = addButton(row, android.R.drawable.ic_media_pause);
        nextButton = addButton(row, android.R.drawable.ic_media_next);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPresenter(PlayPresenter presenter) {
        this.presenter = presenter;
    }

    public void setReplayEnabled(boolean enabled) {
        replayEnabled = enabled;
        // Turning replay off restores the pause icon, not the play one, whatever the paused state;
        // a later setPausedState corrects it.
        pauseButton.setImageResource(enabled ? android.R.drawable.ic_menu_rotate : android.R.drawable.ic_media_pause);
    }

    public void setPausedState(boolean paused) {
        // While replay is enabled the replay icon wins, so paused-state updates are ignored rather
        // than overwriting it.
        if (!replayEnabled) {
            pauseButton.setImageResource(paused ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
        }
    }

    /**
     * The decoder type of the file now playing.
     */
    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public void setRecordEnabled(boolean enabled) {
        // Only stepping between files is switched; the middle button stays enabled.
        lastButton.setEnabled(enabled);
        nextButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (presenter == null) {
            return;
        }
        // Steps are -1 for the previous file and 1 for the next; the middle button's call depends
        // on replayEnabled at click time.
        if (v == lastButton) {
            presenter.playNeighbour(-1);
        } else if (v == nextButton) {
            presenter.playNeighbour(1);
        } else if (v == pauseButton) {
            if (replayEnabled) {
                presenter.replay();
            } else {
                presenter.playOrPause();
            }
        }
    }
}
