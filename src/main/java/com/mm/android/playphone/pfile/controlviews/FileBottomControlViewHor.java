/*
 * Landscape bottom bar: the portrait bar plus a replay button placed right after the play button,
 * hidden until setReplayEnabled turns it on. A replay click reaches the presenter only while
 * replay is enabled; every other click goes to the portrait bar's handling.
 */
package com.mm.android.playphone.pfile.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Bottom bar of the file player in landscape: the portrait bar plus a replay button, shown while
 * replay is enabled, and the play centre control, shown while looping is on.
 */
public class FileBottomControlViewHor extends FileBottomControlView {
    private final ImageView replayButton;
    private boolean replayEnabled;

    public FileBottomControlViewHor(Context context) {
        this(context, null);
    }

    public FileBottomControlViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        replayButton = new ImageView(context);
        replayButton.setImageResource(android.R.drawable.ic_menu_rotate);
        replayButton.setOnClickListener(this);
        replayButton.setVisibility(View.GONE);
        // Index 1 puts it just after the play button, which the base added first.
        row.addView(replayButton, 1);
    }

    public void setReplayEnabled(boolean enabled) {
        replayEnabled = enabled;
        replayButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setPausedState(boolean paused) {
        // Paused shows the play icon; not paused shows the pause icon.
        setPlayButtonState(!paused);
    }

    public void setPlayCenterControlVisible(boolean visible) {
        // The play button serves as the centre control here, so hiding it hides play/pause.
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A replay click while disabled falls through to the base, where no branch matches it, so
        // nothing happens.
        if (v == replayButton && replayEnabled && presenter != null) {
            presenter.replay();
            return;
        }
        super.onClick(v);
    }
}
