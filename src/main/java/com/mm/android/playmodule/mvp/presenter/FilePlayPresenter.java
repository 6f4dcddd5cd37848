package com.mm.android.playmodule.mvp.presenter;

import app.play.view.ExtraPlayView;

/**
 * The file player's presenter: a PlayPresenter for a screen that replays.
 */
public class FilePlayPresenter<V extends ExtraPlayView> extends PlayPresenter<V> {

    public FilePlayPresenter(V view, int windowIndex, int playMode) {
        super(view, windowIndex, playMode);
    }
}
