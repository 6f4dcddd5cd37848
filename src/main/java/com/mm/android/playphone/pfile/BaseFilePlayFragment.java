/*
 * Shared base for the file playback screens, holding the play window, control references and
 * playback state that subclasses fill in. initView records the root view, which setupPlayWindow
 * needs, so initView must run before it. setupPlayWindow then creates the window and calls
 * onPlayWindowCreated so the subclass can bind it. initData only calls loadPlayData, and onStop
 * stops playback through onPlayStop before the base stop runs.
 */
package com.mm.android.playphone.pfile;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;
import com.mm.android.playphone.preview.camera.controlviews.PlayNextLastView;
import com.mm.android.playphone.preview.camera.controlviews.PlaySpeedSetView;

import java.util.Date;

import app.res.IdResources;

/**
 * Base of the file playback screens. setupPlayWindow puts a PlayWindow into play_window_container
 * and hands it to onPlayWindowCreated; initData then loads what to play (loadPlayData).
 */
public abstract class BaseFilePlayFragment<T extends PlayPresenter> extends BasePlayFragment<T> {

    /**
     * Created in setupPlayWindow; null before it runs.
     */
    protected PlayWindow playWindowView;
    /** Where the control bars show their transient views (the screen's root). */
    protected ViewGroup controlHost;
    /** The control pop-up open over the window, null when none. */
    protected View popupView;
    protected PlaySpeedSetView speedSetView;
    protected PlayNextLastView playNextLastView;
    protected int windowLocationX;
    protected int windowLocationY;
    protected boolean playButtonPlaying;
    protected Date playbackDate;
    protected View rootView;
    /** The screen shows a live stream rather than a recording. */
    protected boolean live;

    @Override
    protected void initView(View convertView) {
        // Kept for setupPlayWindow, which finds its context and container through it.
        rootView = convertView;
        if (convertView instanceof ViewGroup) {
            // Stays null when the root is not a ViewGroup.
            controlHost = (ViewGroup) convertView;
        }
    }

    @Override
    protected void initData() {
        loadPlayData();
    }

    /**
     * Creates the play window in play_window_container.
     */
    protected void setupPlayWindow() {
        playWindowView = new PlayWindow(rootView.getContext());
        View container = rootView.findViewById(IdResources.play_window_container);
        // Index 0 puts the window behind any views already in the container, so they draw over the
        // video. Without the container the window is never attached, but the subclass is still
        // told.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(playWindowView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPlayWindowCreated(rootView);
    }

    /**
     * The play window exists; bind it to the presenter.
     */
    protected abstract void onPlayWindowCreated(View convertView);

    /**
     * Starts playing what the arguments name.
     */
    protected abstract void loadPlayData();

    /**
     * Stops every window, e.g. when the screen goes away.
     */
    protected abstract void onPlayStop();

    /**
     * Stores the state only; nothing in this class redraws a button.
     */
    public void setPlayButtonState(boolean isPlaying) {
        playButtonPlaying = isPlaying;
    }

    /**
     * Brings the play button and the play-dependent controls in line with the presenter.
     */
    protected void refreshPlayControls() {
        // The play button follows the presenter's button state, while the record control is
        // enabled only while something plays.
        setPlayButtonState(mPresenter.getPlayButtonState());
        setRecordEnabled(mPresenter.isPlaying());
    }

    /**
     * progress is a position within maxDuration of window mNo.
     */
    public void onDurationChanged(int maxDuration, int progress, int mNo) {
        // Reorders the arguments for onFileTime: window number first, then position, then length.
        onFileTime(mNo, progress, maxDuration);
    }

    /** Live (true) or a recording. */
    public void updateLive(boolean live) {
        this.live = live;
    }

    /** The presenter's screen mode follows the screen's orientation. */
    protected void checkScreenMode() {
        // Any orientation other than landscape counts as portrait.
        boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mPresenter.setScreenMode(land ? PlayHelper.ScreenMode.land : PlayHelper.ScreenMode.port);
    }

    public void setPlaybackDate(Date selectDate) {
        playbackDate = selectDate;
    }

    @Override
    public void onStop() {
        // Playback stops before the base stop runs, each time the screen leaves the foreground.
        onPlayStop();
        super.onStop();
    }

}
