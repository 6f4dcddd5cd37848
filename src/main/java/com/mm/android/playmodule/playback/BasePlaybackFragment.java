/*
 * Builds its view in code and plays one record on window 0 of a PlayWindow. onCreateView creates
 * the views; initView fills the title, registers this fragment as the window's play-state listener
 * and wires the button. initData starts the record, and onStop stops it. Each state the window
 * reports updates the loading indicator and the button icon.
 */
package com.mm.android.playmodule.playback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.BasePlayFragment;

/**
 * Base of the record playback screens: a title, one PlayWindow and a play/pause button. The
 * record named by getRecordTitle starts when the view is created; the window's play states drive
 * setLoading, onPlayReady and onPlayPaused.
 */
public abstract class BasePlaybackFragment<T extends IBasePresenter> extends BasePlayFragment<T>
        implements PlayWindow.PlayStateListener {

    /**
     * These are created in onCreateView and stay null until then, so initView, initData and onStop
     * depend on the view having been built first.
     */
    protected PlayWindow playWindow;
    protected TextView titleView;
    protected ImageButton playButton;

    /**
     * The record to play, as shown in the title and the window.
     */
    protected abstract String getRecordTitle();

    /**
     * Playback screens play straight on their window and need no presenter.
     */
    @Override
    protected void initPresenter() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        titleView = new TextView(inflater.getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels. On a density-2.0 screen the padding is 24 px, and the int cast
        // drops any fraction.
        int padding = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playWindow = new PlayWindow(inflater.getContext());
        // A height of 0 with weight 1 gives the window all the vertical space the title and button
        // leave free.
        root.addView(playWindow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        playButton = new ImageButton(inflater.getContext());
        // The button starts with the pause icon because initData plays straight away. The first
        // state report then sets the icon from the real state.
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        root.addView(playButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView(View view) {
        titleView.setText(getRecordTitle());
        // Without this listener the loading indicator, the button icon and the ready and paused
        // hooks would never change.
        playWindow.addPlayStateListener(this);
        playButton.setOnClickListener(v -> {
            // The button toggles three ways on window 0. A playing record pauses and a paused one
            // resumes. Any other state, loading included, calls play again with getRecordTitle.
            if (playWindow.isPlaying(0)) {
                playWindow.pause(0);
            } else if (playWindow.getState(0) == PlayWindow.STATE_PAUSED) {
                playWindow.resume(0);
            } else {
                playWindow.play(0, getRecordTitle());
            }
        });
    }

    @Override
    protected void initData() {
        playWindow.play(0, getRecordTitle());
    }

    @Override
    public void onPlayStateChanged(int winIndex, int state) {
        // Loading shows only while the state is STATE_LOADING, and any later state clears it.
        setLoading(state == PlayWindow.STATE_LOADING);
        if (state == PlayWindow.STATE_PLAYING) {
            onPlayReady();
        } else if (state == PlayWindow.STATE_PAUSED) {
            onPlayPaused();
        }
        // The button shows the pause icon only while playing and the play icon in every other
        // state, matching the toggle in initView.
        playButton.setImageResource(state == PlayWindow.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onStop() {
        // Window 0 is stopped before the superclass's onStop, so playback ends whenever the screen
        // leaves view.
        playWindow.stop(0);
        super.onStop();
    }
}
