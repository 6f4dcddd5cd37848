/*
 * Plays one recorded file inside a fragment and keeps a portrait bottom bar, a landscape bottom
 * bar, a next/last view and a speed panel in step with presenter callbacks. initView connects each
 * control view to the shared presenter, sizes the play window from the display shape, and selects
 * window 1 after 300 ms. loadPlayData starts playback either from a file path argument or by
 * passing the whole argument bundle to the presenter. Time, loading, live, speed and stream-result
 * events are sent to both bars, and orientation changes resize the window and switch fullscreen. A
 * main-looper Handler runs two shared runnables that hide the landscape bar and the next/last view
 * after CONTROL_HIDE_DELAY.
 */
package com.mm.android.playphone.message;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PlaySpeedPresenter;
import com.mm.android.playphone.message.controlviews.MessageFileBottomControlView;
import com.mm.android.playphone.pfile.BaseFilePlayFragment;
import com.mm.android.playphone.pfile.controlviews.FileBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.PlayNextLastView;
import com.mm.android.playphone.preview.camera.controlviews.PlaySpeedSetView;

import app.res.IdResources;
import app.res.LayoutResources;
import app.play.view.ExtraPlayView;
import app.manager.Providers;

public class MessagePlayVideoFragment<T extends PlayPresenter> extends BaseFilePlayFragment<T> implements ExtraPlayView {
    /**
     * Argument key read by loadPlayData. A non-null value is played directly with playFile;
     * without it the whole bundle goes to dispatchBundleData.
     */
    public static String FILE_PATH_KEY = "file_path";
    RelativeLayout playWindowContainer;
    MessageFileBottomControlView bottomControlView;
    FileBottomControlViewHor bottomControlViewHor;
    View bottomContainer;
    /**
     * Bound to the main looper so the hide runnables change views on the UI thread. Posting and
     * removing both go through this one handler, which is what lets removeCallbacks cancel a
     * pending hide.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lets onStart skip restartPlay on the first start only.
     */
    private boolean firstStart = true;
    /**
     * Holds the last value given to setLoopEnabled. In portrait, onWindowSelected toggles the
     * next/last view only while this is true.
     */
    private boolean playCenterVisible;

    /**
     * Single shared instance, posted by showBottomControl and showBottomControlDelayed and removed
     * by cancelHideBottom. A new Runnable on each post could not be cancelled this way.
     */
    Runnable hideBottomRunnable = new Runnable() {
        @Override
        public void run() {
            bottomControlViewHor.setVisibility(View.GONE);
        }
    };

    /**
     * Shared instance posted by showNextLast and removed by cancelHideNextLast, the same way as
     * hideBottomRunnable.
     */
    Runnable hideNextLastRunnable = new Runnable() {
        @Override
        public void run() {
            playNextLastView.setVisibility(View.GONE);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(LayoutResources.play_message_file_fragment, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view plus two size values passed through
        // unchanged. The cast to T is unchecked, and every later use casts mPresenter back to
        // PlayPresenter.
        mPresenter = (T) new PlayPresenter<>(this, 1280, 960);
    }

    @Override
    protected void initView(View view) {
        // The helpers below run after super.initView and rely on inherited fields such as rootView
        // and controlHost, which this class never assigns.
        super.initView(view);
        initBottomControls(view);
        initSpeedView(view);
        initNextLastView(view);
        setupPlayWindow();
    }

    private void initBottomControls(View view) {
        playWindowContainer = (RelativeLayout) view.findViewById(IdResources.play_window_container);
        bottomControlView = (MessageFileBottomControlView) view.findViewById(IdResources.bottom_control_view);
        bottomControlView.setPresenter((PlayPresenter) mPresenter);
        bottomControlViewHor = (FileBottomControlViewHor) view.findViewById(IdResources.bottom_control_view_hor);
        bottomControlViewHor.setPresenter((PlayPresenter) mPresenter);
        View bottomRootView = view.findViewById(IdResources.root);
        bottomControlView.init(getActivity(), controlHost, bottomRootView);
        bottomControlViewHor.init(getActivity(), controlHost, bottomRootView);
        bottomContainer = view.findViewById(IdResources.bottom_container);

        // Orientation comes from the raw display size, and equal sides count as portrait. Example:
        // 1080x2340 gives portrait, 2340x1080 gives landscape.
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        boolean isPortrait = width > height ? false : true;

        // On pad layouts the portrait 4:3 sizing is kept even when the display is wider than tall.
        setWindowLayout(isPortrait || Providers.getDMSSLocalDataProvider().isPadLayout());
        updateScreenMode(isPortrait);
        updateLiveMode(isPortrait);
        // In landscape the horizontal bar starts visible and its auto-hide timer is started.
        if (!isPortrait) {
            showBottomControlDelayed();
        }
        // The selection goes through this class's onWindowSelected override, so it also toggles
        // control visibility, and it waits 300 ms after view setup.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onWindowSelected(1);
            }
        }, 300);
    }

    private void initNextLastView(View view) {
        // Starts hidden. Only showNextLast makes it visible, and only in portrait when
        // playCenterVisible is set.
        playNextLastView = (PlayNextLastView) view.findViewById(IdResources.play_next_last_container);
        playNextLastView.setVisibility(View.GONE);
        playNextLastView.setPresenter((PlayPresenter) mPresenter);
    }

    private void initSpeedView(View view) {
        // Starts hidden. The cast requires the presenter object to also be a PlaySpeedPresenter,
        // otherwise it throws ClassCastException.
        speedSetView = (PlaySpeedSetView) view.findViewById(IdResources.speed_set_container);
        speedSetView.setVisibility(View.GONE);
        speedSetView.setPresenter((PlaySpeedPresenter) mPresenter);
    }

    @Override
    protected void loadPlayData() {
        // A file path argument wins. Without one, dispatchBundleData gets the full bundle and
        // reads its own keys.
        Bundle arguments = getArguments();
        String filePath = arguments.getString(FILE_PATH_KEY);
        if (filePath != null) {
            ((PlayPresenter) mPresenter).playFile(filePath);
        } else {
            ((PlayPresenter) mPresenter).dispatchBundleData(arguments);
        }
    }

    /**
     * Binds the inherited playWindowView to the presenter with the two values passed as 1 and 1,
     * then enables freeze mode.
     */
    @Override
    protected void onPlayWindowCreated(View view) {
        ((PlayPresenter) mPresenter).initPlayWindow(1, 1, playWindowView);
        ((PlayPresenter) mPresenter).setFreezeMode(true);
    }



    @Override
    public void onStreamChanged(int streamType) {
        super.onStreamChanged(streamType);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets the presenter mode, shows the bar with a fresh timer, and goes fullscreen
        // only on phone layouts. The next/last view is hidden and its pending hide removed, so a
        // stale runnable cannot fire later.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((PlayPresenter) mPresenter).setScreenMode(PlayHelper.ScreenMode.land);
            showBottomControlDelayed();
            if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            playNextLastView.setVisibility(View.GONE);
            cancelHideNextLast();
            LogHelper.d("blue", "orientation = ORIENTATION_LANDSCAPE", null);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((PlayPresenter) mPresenter).setScreenMode(PlayHelper.ScreenMode.port);
            // Portrait clears fullscreen on every layout, pad included.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            LogHelper.d("blue", "orientation = ORIENTATION_PORTRAIT", null);
        }
        // The three updates read the mode stored in the presenter, not newConfig. An orientation
        // that is neither landscape nor portrait therefore reapplies the previous mode.
        setWindowLayout(((PlayPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port || Providers.getDMSSLocalDataProvider().isPadLayout());
        updateScreenMode(((PlayPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port);
        updateLiveMode(((PlayPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port);
    }

    private void updateScreenMode(boolean isPortrait) {
    }

    /**
     * Updates only the bar for the given orientation, whereas updateLive updates both bars.
     */
    private void updateLiveMode(boolean isPortrait) {
        if (isPortrait) {
            bottomControlView.setLiveMode(((PlayPresenter) mPresenter).isLive());
        } else {
            bottomControlViewHor.setLiveMode(((PlayPresenter) mPresenter).isLive());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkScreenMode is inherited and runs after every resume.
        checkScreenMode();
    }

    @Override
    public void onStart() {
        // The first start skips resuming devices, since loadPlayData starts playback. Later
        // starts resume devices on a post, which runs after super.onStart has returned.
        if (firstStart) {
            firstStart = false;
        } else {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    ((PlayPresenter) mPresenter).restartPlay();
                }
            });
        }
        super.onStart();
    }

    /**
     * The parameter is true for portrait or pad layouts. The height is 0.75 of the screen width,
     * so a width of 1080 gives 1080x810. Portrait edits the existing params and adds the BELOW
     * rule. Landscape swaps in new MATCH_PARENT params, which carry no BELOW rule.
     */
    private void setWindowLayout(boolean isPortrait) {
        int margin = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams params;
        if (isPortrait) {
            // 4:3 window below the title bar
            params = (RelativeLayout.LayoutParams) playWindowContainer.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, IdResources.title);
            params.height = (int) (margin * 0.75f);
            params.width = margin;
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        playWindowContainer.setLayoutParams(params);
    }

    @Override
    public void onPlayStart() {
        // When a popup view exists, onPlayPaused runs before the controls are refreshed.
        if (popupView != null) {
            onPlayPaused();
        }
        refreshPlayControls();
    }

    @Override
    public long getCurrentOnPlayTime() {
        // Returns the inherited currentOnPlayTime field as it stands.
        return currentOnPlayTime;
    }

    @Override
    public void onTimeRangeUpdate(int winIndex, long start, long stop) {
        // The range start also becomes the presenter's begin time, and both bars get the same
        // range.
        super.onTimeRangeUpdate(winIndex, start, stop);
        ((PlayPresenter) mPresenter).setBeginTime(start);
        bottomControlView.setTimeRange(start, stop);
        bottomControlViewHor.setTimeRange(start, stop);
    }

    @Override
    public void onFileTime(int currentWin, long currentTime, long totalTime) {
        super.onFileTime(currentWin, currentTime, totalTime);
        // Both bars get the same current and total time.
        bottomControlView.setFileTime(currentTime, totalTime);
        bottomControlViewHor.setFileTime(currentTime, totalTime);
    }

    @Override
    public void onProgressUpdate(int currentWin, long progress) {
        super.onProgressUpdate(currentWin, progress);
    }

    /**
     * The decode index goes to all three control views, and both bars are reset. The window view
     * is reset only when the play mode, cast to int, is 1 and the presenter has a view for vType.
     */
    @Override
    public void onBlockChanged(int vType, int index) {
        bottomControlView.setDecodeType(index);
        bottomControlViewHor.setDecodeType(index);
        playNextLastView.setDecodeType(index);
        bottomControlView.resetControls();
        bottomControlViewHor.resetControls();
        if ((int) ((PlayPresenter) mPresenter).getPlayMode() == 1 && ((PlayPresenter) mPresenter).getWindowView(vType) != null) {
            ((PlayPresenter) mPresenter).getWindowView(vType).resetView();
        }
    }

    @Override
    public void updateLive(boolean live) {
        super.updateLive(live);
        bottomControlView.setLiveMode(live);
        bottomControlViewHor.setLiveMode(live);
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        bottomControlView.setLoading(loading);
        bottomControlViewHor.setLoading(loading);
    }

    @Override
    public void setRecordEnabled(boolean enable) {
        super.setRecordEnabled(enable);
        // When the selected window is blocked, none of the three views change, although
        // super.setRecordEnabled has already run.
        if (!((PlayPresenter) mPresenter).isWindowBlocked(((PlayPresenter) mPresenter).getSelectedWinIndex())) {
            bottomControlView.setRecordEnabled(enable);
            bottomControlViewHor.setRecordEnabled(enable);
            playNextLastView.setRecordEnabled(enable);
        }
    }

    @Override
    public void setReplayEnabled(boolean enable) {
        // Only the landscape bar and the next/last view take this state. The portrait bar is left
        // unchanged.
        bottomControlViewHor.setReplayEnabled(enable);
        playNextLastView.setReplayEnabled(enable);
    }

    @Override
    public void setPausedState(boolean pause) {
        // As with replay, the portrait bar does not receive the paused state.
        bottomControlViewHor.setPausedState(pause);
        playNextLastView.setPausedState(pause);
    }

    @Override
    public void onSpeedChange(int speed) {
        // The enabled state comes from presenter.isSpeedEnabled. The portrait bar gets both the
        // speed and playback flags; the landscape bar gets only playback.
        boolean enable = ((PlayPresenter) mPresenter).isSpeedEnabled();
        bottomControlView.setSpeedEnabled(enable);
        bottomControlView.setPlaybackEnabled(enable);
        bottomControlViewHor.setPlaybackEnabled(enable);
    }

    @Override
    public void setTalkState(boolean talking) {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void onFinish() {
        // Called from onSpeedChanged for code 1000 as well as by the presenter.
        bottomControlView.resetControls();
        bottomControlViewHor.resetControls();
    }

    @Override
    public void setLoopEnabled(boolean enable) {
        // Shows or hides the centre control on the landscape bar and records the flag that
        // portrait taps check.
        bottomControlViewHor.setPlayCenterControlVisible(enable);
        playCenterVisible = enable;
    }

    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        // Outside portrait, a tap toggles the landscape bar, and hiding it also removes its timer.
        // In portrait with playCenterVisible set, a tap toggles the next/last view the same way.
        // In portrait without it, nothing changes.
        if (((PlayPresenter) mPresenter).getScreenMode() != PlayHelper.ScreenMode.port) {
            if (bottomControlViewHor.getVisibility() == View.VISIBLE) {
                bottomControlViewHor.setVisibility(View.GONE);
                cancelHideBottom();
            } else {
                showBottomControl();
            }
        } else if (playCenterVisible) {
            if (playNextLastView.getVisibility() == View.VISIBLE) {
                playNextLastView.setVisibility(View.GONE);
                cancelHideNextLast();
            } else {
                showNextLast();
            }
        }
    }

    private void showBottomControl() {
        // Unlike showBottomControlDelayed, this does not remove an earlier pending hide before
        // posting.
        bottomControlViewHor.setVisibility(View.VISIBLE);
        handler.postDelayed(hideBottomRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    private void showNextLast() {
        playNextLastView.setVisibility(View.VISIBLE);
        handler.postDelayed(hideNextLastRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    private void showBottomControlDelayed() {
        bottomControlViewHor.setVisibility(View.VISIBLE);
        // Removing first restarts the countdown, so repeated calls such as several rotations end
        // in one hide CONTROL_HIDE_DELAY after the last call.
        handler.removeCallbacks(hideBottomRunnable);
        handler.postDelayed(hideBottomRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    private void cancelHideBottom() {
        handler.removeCallbacks(hideBottomRunnable);
    }

    private void cancelHideNextLast() {
        handler.removeCallbacks(hideNextLastRunnable);
    }

    @Override
    public void onWindowMessage(int winIndex, String message) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPlayStop() {
        // onPlayResumed runs, then onPlayPaused, then all windows are stopped through the
        // presenter.
        onPlayResumed();
        onPlayPaused();
        ((PlayPresenter) mPresenter).stopAllPlay();
    }

    @Override
    public void setExtraWindow(int mode) {
        // The mode value is passed to both bars as their progress.
        bottomControlView.setProgress(mode);
        bottomControlViewHor.setProgress(mode);
    }

    @Override
    public void setFullScreenState(boolean fullScreen) {
        super.setFullScreenState(fullScreen);
        bottomControlView.setFullScreenState(fullScreen);
        bottomControlViewHor.setFullScreenState(fullScreen);
    }

    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType winClickType) {
        super.onWindowClick(winIndex, winClickType);
        // Refresh reloads only the clicked window, and replay restarts through the presenter.
        // Other click types get only the base handling.
        if (winClickType == WindowOperationDispatcher.WinClickType.refresh) {
            ((PlayPresenter) mPresenter).refreshWindow(winIndex);
        } else if (winClickType == WindowOperationDispatcher.WinClickType.replay) {
            ((PlayPresenter) mPresenter).replay();
        }
    }

    @Override
    public void onReplayStart() {
        bottomControlView.onReplayStart();
        bottomControlViewHor.onReplayStart();
    }

    @Override
    public void onSpeedChanged(int vType, int errorCode) {
        // The work is posted to rootView so the view changes run on the UI thread after this
        // callback returns. vType and errorCode are captured by the runnable.
        super.onSpeedChanged(vType, errorCode);
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Code 1002 ends the stream through handlePlayFinished, resets both bars, disables
                // recording, refreshes the live state, resets the speed panel, syncs the play
                // buttons and resets the window view. Every other code only sets recording to
                // match isPlaying.
                if (errorCode == 1002) {
                    ((PlayPresenter) mPresenter).handlePlayFinished(vType);
                    bottomControlView.resetControls();
                    bottomControlViewHor.resetControls();
                    setRecordEnabled(false);
                    updateLive(((PlayPresenter) mPresenter).isLive());
                    if (popupView != null) {
                        onPlayPaused();
                    }
                    if (speedSetView != null) {
                        speedSetView.resetSpeed();
                        onPlayResumed();
                    }
                    bottomControlView.setPlayButtonState(((PlayPresenter) mPresenter).isPlaying());
                    bottomControlViewHor.setPlayButtonState(((PlayPresenter) mPresenter).isPlaying());

                    if(((PlayPresenter) mPresenter).getWindowView(vType) != null){
                        ((PlayPresenter) mPresenter).getWindowView(vType).resetView();
                    }
                } else {
                    setRecordEnabled(((PlayPresenter) mPresenter).isPlaying());
                }
                // The switch always runs after the if/else. It has no case for 1002, so 1002 gets
                // only the branch above, and any code without a case gets no extra handling here.
                switch (errorCode) {
                    // These two codes show the error overlay on the window view when one exists,
                    // without stopping play.
                    case -2147483269:
                    case 1007:
                        if (((PlayPresenter) mPresenter).getWindowView(vType) != null) {
                            ((PlayPresenter) mPresenter).getWindowView(vType).setErrorVisible(true);
                        }
                        break;
                    case 1000:
                        ((PlayPresenter) mPresenter).getWindowView(vType);
                        // Resets both bars through onFinish.
                        onFinish();
                        break;
                    case 1001:
                        // Hides the error overlay and stops only this window, then runs the popup
                        // and speed-panel handling.
                        if (((PlayPresenter) mPresenter).getWindowView(vType) != null) {
                            ((PlayPresenter) mPresenter).getWindowView(vType).setErrorVisible(false);
                        }
                        ((PlayPresenter) mPresenter).stopPlay(vType);
                        if (popupView != null) {
                            onPlayPaused();
                        }
                        if (speedSetView != null) {
                            onPlayResumed();
                        }
                        break;
                    // Both codes stop the window and pass the code itself to showLockImage.
                    case 1004:
                    case 1005:
                        ((PlayPresenter) mPresenter).stopPlay(vType);
                        if (((PlayPresenter) mPresenter).getWindowView(vType) != null) {
                            LogHelper.i("4x8", "PreviewFragment.notifyPlayResult, going to show LockImg, winIndex:" + vType + ", errorCode:" + errorCode, null);
                            ((PlayPresenter) mPresenter).getWindowView(vType).showLockImage(true, errorCode);
                        }
                        break;
                    // Stops the window, shows the error overlay and calls onPlayPaused
                    // unconditionally.
                    case 1003:
                        ((PlayPresenter) mPresenter).stopPlay(vType);
                        if (((PlayPresenter) mPresenter).getWindowView(vType) != null) {
                            ((PlayPresenter) mPresenter).getWindowView(vType).setErrorVisible(true);
                        }
                        onPlayPaused();
                        break;
                }

            }
        });
    }

    @Override
    public void onFishEyeWindowUserClick(int winIndex, float posx, float posy) {
        super.onFishEyeWindowUserClick(winIndex, posx, posy);
        // touch positions are made relative to the play window
        int[] location = new int[2];
        // The window's on-screen position is measured here and stored in the inherited
        // windowLocationX/Y. The move handlers below subtract these stored values rather than
        // measuring again. Example: window at (0, 240), touch at (500, 600), sends (500, 360).
        playWindowView.getLocationOnScreen(location);
        windowLocationX = location[0];
        windowLocationY = location[1];
        ((PlayPresenter) mPresenter).getFishEyeController().doUserTouchClick((int) (posx - windowLocationX), (int) (posy - windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float posx, float posy) {
        super.onFishEyeWindowUserMoveBegin(winIndex, posx, posy);
        // Uses the offset stored by the last click to make the touch point relative to the window.
        LogUtil.d("MessagePlayVideoFragment", "onFishEyeWindowUserMoveBegin" + " x: " + (int) (posx - windowLocationX) + " y: " + (int) (posy - windowLocationY));
        ((PlayPresenter) mPresenter).getFishEyeController().doUserTouchBegin((int) (posx - windowLocationX), (int) (posy - windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float posx, float posy) {
        super.onFishEyeWindowUserMoveEnd(winIndex, posx, posy);
        // Same offset as the click and move-begin handlers, sent as the end of the gesture.
        LogUtil.d("MessagePlayVideoFragment", "onFishEyeWindowUserMoveEnd" + " x: " + (int) (posx - windowLocationX) + " y: " + (int) (posy - windowLocationY));
        ((PlayPresenter) mPresenter).getFishEyeController().doUserTouchEnd((int) (posx - windowLocationX), (int) (posy - windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float posx, float posy) {
        super.onFishEyeWindowUserMoving(winIndex, posx, posy);
        // Every move step uses the same stored offset, so the window is not measured again
        // mid-gesture.
        LogUtil.d("MessagePlayVideoFragment", "onFishEyeWindowUserMoving" + " x: " + (int) (posx - windowLocationX) + " y: " + (int) (posy - windowLocationY));
        ((PlayPresenter) mPresenter).getFishEyeController().doUserTouchMoving((int) (posx - windowLocationX), (int) (posy - windowLocationY));
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {
        super.onFishEyeZoomBegin(winIndex);
    }

    @Override
    public void onFishEyeZooming(int winIndex, float scale) {
        super.onFishEyeZooming(winIndex, scale);
        // The scale goes to the fish-eye controller unchanged.
        LogUtil.d("MessagePlayVideoFragment", "onFishEyeZooming" +
                " scale: " + scale);
        ((PlayPresenter) mPresenter).getFishEyeController().doUserZooming(scale);
    }

    @Override
    public void onResolutionChanged(int winIndex, int width, int height) {
        // After the base handling, the presenter receives the window's new size.
        super.onResolutionChanged(winIndex, width, height);
        ((PlayPresenter) mPresenter).onResolutionUpdate(winIndex, width, height);
    }
}
