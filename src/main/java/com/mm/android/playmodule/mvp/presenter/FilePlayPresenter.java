/*
 * Narrows PlayPresenter to replay views and lets the caller choose the playing window and the
 * mode, which the base presenter otherwise leaves at 0.
 */
package com.mm.android.playmodule.mvp.presenter;

import app.play.view.ExtraPlayView;

/**
 * The file player's presenter: a PlayPresenter for a screen that replays.
 */
public class FilePlayPresenter<V extends ExtraPlayView> extends PlayPresenter<V> {

    /**
     * windowIndex is the window that plays; playMode 1 keeps window messages on screen even while
     * nothing plays.
     */
    public FilePlayPresenter(V view, int windowIndex, int playMode) {
        // Width 1 and height 0 make the picture start out horizontal; the protected fields are
        // overwritten right after.
        super(view, 1, 0);
        this.windowIndex = windowIndex;
        this.playMode = playMode;
    }
}
