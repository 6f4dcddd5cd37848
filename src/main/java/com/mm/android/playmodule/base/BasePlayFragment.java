/*
 * Keeps a play screen's state in step with its play window. initView creates a PlayWindow, puts it
 * into play_window_container, then calls initWindows and initWindowListeners, so overrides of
 * those two can rely on playWindow being set. Most player callbacks only write what they carry
 * into protected fields that subclasses read: loading, paused, full screen, talk, device and
 * window, page and split, play time and range. A few also act: setRecordEnabled calls
 * onRecordEnabled, and setFullScreenMode turns the activity. Work sent through postTask runs on
 * the main looper and is dropped in onDestroy.
 */
package com.mm.android.playmodule.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;

import java.util.List;

import app.play.view.PlayWindowControlView;

/**
 * Base of every play screen. It receives the play window callbacks and keeps the play state they
 * carry (loading, paused, full screen, the current play time, the last error); the gesture and
 * window callbacks are hooks that screens override where they react.
 */
public abstract class BasePlayFragment<T extends IBasePresenter> extends BaseMvpFragment<T> implements PlayWindowControlView {

    /**
     * Bound to the main looper, so postTask runs its Runnable on the UI thread whichever thread
     * the player calls from; onDestroy empties its queue.
     */
    protected final Handler uiHandler = new Handler(Looper.getMainLooper());
    protected final PopWindowFactory popWindowFactory = new PopWindowFactory();
    /** The play window initView puts into play_window_container. */
    protected PlayWindow playWindow;
    /**
     * False from initView until onDestroyView sets it true, so code that runs late can tell
     * whether the views it would touch are gone.
     */
    protected boolean isDestoryView;
    /** Where the play window is on screen, for turning touches into window points. */
    protected int windowOffsetX;
    protected int windowOffsetY;
    /** A tap on the window does not select it while set. */
    protected boolean windowSelectDisabled;
    /**
     * One per fragment; its reset writes the fragment's own currentOnPlayTime, the same field that
     * onProgressUpdate and onFileTime set.
     */
    protected final PlayStateWatcher playStateWatcher = new PlayStateWatcher();
    /**
     * Absolute time last reported by onProgressUpdate or onFileTime; onPlayFinished and
     * PlayStateWatcher.reset put it back to rangeStartTime, so it is only as current as the latest
     * of these calls.
     */
    protected long currentOnPlayTime;
    /**
     * Set together with rangeEndTime by onTimeRangeUpdate and 0 before the first such call, so a
     * reset before it puts the play time at 0.
     */
    protected long rangeStartTime;
    protected long rangeEndTime;
    protected boolean isLoading;
    protected boolean isPaused;
    protected boolean isFullScreen;
    protected boolean recordEnabled;
    protected boolean previewEnabled;
    /**
     * True only while the talk is both on and enabled; see setTalkModeState.
     */
    protected boolean talking;
    /**
     * The last tip passed to showError, null until one comes; onPlayError shows it again.
     */
    protected String lastError;
    protected Device currentDevice;
    /**
     * setDeviceWindow, onSelectWinIndexChange, onWindowSelected and onWindowChanged all overwrite
     * this index, so the last of these calls wins.
     */
    protected int currentWindow;
    protected int pageIndex;
    /**
     * Written by setSplitLayout; onSplitNumber also overwrites splitCellCount with the cells of
     * one page, leaving the layout id alone.
     */
    protected int splitLayoutId;
    protected int splitCellCount;

    /** The time played, counted from the start of the time range. */
    protected class PlayStateWatcher {
        /** The play starts over: its time goes back to the range's start. */
        public void reset() {
            currentOnPlayTime = rangeStartTime;
        }
    }

    /**
     * Puts a play window into play_window_container, then the screen splits it (initWindows) and
     * hears its taps (initWindowListeners).
     */
    @Override
    protected void initView(View view) {
        // Cleared here because the fragment can outlive its view and get a new one after
        // onDestroyView set the flag.
        isDestoryView = false;
        // A new window for each view, so a window from a former view is never reused.
        playWindow = new PlayWindow(view.getContext());
        View container = view.findViewById(R.id.play_window_container);
        // Without a ViewGroup container the window is created but never shown, and initWindows and
        // initWindowListeners still run on it.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(playWindow, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // initWindows runs before the listener is set, so a subclass has split the window before
        // any tap can reach onWindowSelected.
        initWindows(view);
        initWindowListeners();
    }

    /** Splits the play window; one window by default. */
    protected void initWindows(View view) {
    }

    /** A tap on the play window selects its selected cell, unless selection is off. */
    protected void initWindowListeners() {
        // The flag is read on each tap, not when the listener is set, so windowSelectDisabled can
        // be switched at any time.
        playWindow.setOnClickListener(v -> {
            if (!windowSelectDisabled) {
                onWindowSelected(playWindow.getSelectedWindowIndex());
            }
        });
    }

    /** Stops what the screen plays; when it goes to the background. */
    protected void stopAll() {
    }

    /** Recording became possible (a window plays) or not. */
    public void onRecordEnabled(boolean isRecordEnable) {
    }

    @Override
    public void onStop() {
        // stopAll runs before the base stop, while the fragment still counts as started.
        stopAll();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        isDestoryView = true;
        super.onDestroyView();
    }

    /**
     * False when the screen does not consume back; the host then handles it.
     */
    public boolean onBackPressed() {
        return false;
    }

    // ---- state callbacks ----

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void showError(String tip) {
        lastError = tip;
    }

    @Override
    public void setRecordEnabled(boolean enabled) {
        // The field is set before the hook runs, so an onRecordEnabled override already sees the
        // new recordEnabled.
        recordEnabled = enabled;
        onRecordEnabled(enabled);
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }

    @Override
    public void setFullScreenState(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * The full-screen button: landscape when on, portrait when off.
     */
    @Override
    public void setFullScreenMode(boolean isFullScreen) {
        setFullScreenState(isFullScreen);
        // With no attached activity, only isFullScreen changes.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setTalkModeState(boolean isTalking, boolean enable, PlayHelper.TalkMode talkMode) {
        // A talk that is on but not enabled counts as not talking; talkMode is not kept.
        talking = isTalking && enable;
    }

    @Override
    public void setDeviceWindow(Device device, int windowIndex) {
        currentDevice = device;
        currentWindow = windowIndex;
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void setSplitLayout(int layoutId, int cellCount) {
        splitLayoutId = layoutId;
        splitCellCount = cellCount;
    }

    @Override
    public void onPlayPaused() {
        isPaused = true;
    }

    @Override
    public void onPlayResumed() {
        isPaused = false;
    }

    @Override
    public void onPlayReady() {
        // Ready ends the loading and any pause together.
        isLoading = false;
        isPaused = false;
    }

    @Override
    public void onStreamStopped() {
        isLoading = false;
    }

    @Override
    public void onPlayFinished() {
        isPaused = false;
        // Same as PlayStateWatcher.reset: for a range of 1000 to 5000, a finished play puts the
        // time back to 1000.
        currentOnPlayTime = rangeStartTime;
    }

    @Override
    public long getCurrentOnPlayTime() {
        return currentOnPlayTime;
    }

    @Override
    public void onProgressUpdate(int mode, long absTime) {
        // mode is not used; the time is stored as given, with no check against the range.
        currentOnPlayTime = absTime;
    }

    @Override
    public void onFileTime(int index, long absTime, long recFileTime) {
        // Only absTime is kept; index and recFileTime are not used here.
        currentOnPlayTime = absTime;
    }

    @Override
    public void onTimeRangeUpdate(int index, long startAbsTime, long endAbsTime) {
        rangeStartTime = startAbsTime;
        rangeEndTime = endAbsTime;
    }

    @Override
    public void postTask(Runnable runnable) {
        // Post always queues, even on the main thread, so the Runnable runs after the current
        // callback has returned.
        uiHandler.post(runnable);
    }

    @Override
    public void onPlayError() {
        // Shows lastError again, which is null if showError was never called.
        showError(lastError);
    }

    // ---- hooks: play screens override the ones they react to ----

    @Override
    public void onSelectWinIndexChange(int selectedWinIndex, int lastSelectWinIndex) {
        // lastSelectWinIndex is not kept.
        currentWindow = selectedWinIndex;
    }

    @Override
    public void onWindowSelected(int winId) {
        currentWindow = winId;
    }

    @Override
    public void onGroupSelected(List<Integer> groupIds, String groupChannelId) {
    }

    @Override
    public void onWindowDBClick(int winId, int clickType) {
    }

    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType type) {
    }

    @Override
    public void onFishEyeWindowUserClick(int winId, float pointX, float pointY) {
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int winId, float eventX, float eventY) {
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winId, float eventX, float eventY) {
    }

    @Override
    public void onFishEyeWindowUserMoving(int winId, float eventX, float eventY) {
    }

    @Override
    public void onFishEyeZoomBegin(int winId) {
    }

    @Override
    public void onFishEyeZooming(int winId, float scale) {
    }

    @Override
    public void onMoveWindowBegin(int winId) {
    }

    /**
     * True when the move was handled; here no window accepts it.
     */
    @Override
    public boolean onMoveWindowEnd(int winId, float x, float y) {
        return false;
    }

    @Override
    public void onMovingWindow(int winId, float distanceX, float distanceY) {
    }

    @Override
    public void onTouch(int winId, MotionEvent event) {
    }

    @Override
    public void onTouchScale(int winId, MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
    }

    @Override
    public void onCellReady(CellWindow cell, String streamType, boolean show) {
    }

    @Override
    public void onPageChange(int currentIndex, int pageSize, int hashCode) {
        // Writes the same pageIndex as setPageIndex; pageSize and hashCode are not kept.
        pageIndex = currentIndex;
    }

    @Override
    public void onSplitNumber(int pageSize, int onePageNumber, int row, int hashCode) {
        // onePageNumber replaces splitCellCount; splitLayoutId is left as it was.
        splitCellCount = onePageNumber;
    }

    @Override
    public void onResolutionChanged(int videoWidth, int videoHeight, int hashCode) {
    }

    @Override
    public void onStreamChanged(int index) {
    }

    @Override
    public void onWindowChanged(int index) {
        currentWindow = index;
    }

    @Override
    public void onRecordSaved(int index, int rules, String snapPictName) {
    }

    @Override
    public void onStreamLost() {
        // Like onStreamStopped, this ends the loading but leaves isPaused as it was.
        isLoading = false;
    }

    @Override
    public void onSpeedChanged(int mode, int speed) {
    }

    @Override
    public void onWindowStateChanged(int mNo, int winState, Bundle extraInfo) {
    }

    @Override
    public void onWindowMessage(int mNo, String msg) {
    }

    @Override
    public void setWindowMute(int index, boolean isMute) {
    }

    @Override
    public void onLayoutReset() {
    }

    @Override
    public void onWindowClosed(int closeNo) {
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending Runnable and message, so nothing posted through
        // postTask runs after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
