/*
 * Plays one local recorded file and keeps a portrait bottom bar, a landscape overlay bar, a title
 * bar, a speed selector and a previous/next overlay in step with a FilePlayPresenter. initView
 * builds the views in a fixed order, and loadPlayData then starts playback either from a file path
 * argument or by handing the whole arguments bundle to the presenter. Presenter callbacks for time
 * range, file time, loading, decode type and play results are copied into both bottom bars, so the
 * bar shown after a rotation is already current. Orientation changes switch the presenter's screen
 * mode and then re-apply the play window, title and container layout. In landscape the overlay bar
 * hides itself after a delay through runnables posted on a local handler.
 */
package com.mm.android.playphone.pfile;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.FilePlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PlaySpeedPresenter;
import com.mm.android.playphone.pfile.controlviews.FileBottomControlView;
import com.mm.android.playphone.pfile.controlviews.FileBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.PlayNextLastView;
import com.mm.android.playphone.preview.camera.controlviews.PlaySpeedSetView;

import app.res.AppStrings;
import app.res.ColorResources;
import app.res.IdResources;
import app.res.LayoutResources;
import app.res.PlaybackIcons;
import app.play.view.ExtraPlayView;
import app.manager.Providers;

public class FilePlayFragment<T extends FilePlayPresenter> extends BaseFilePlayFragment<T>
        implements ExtraPlayView, CommonTitle.OnTitleClickListener {
    /**
     * Argument key read by loadPlayData; newInstanceWithPath stores the file path under it.
     */
    public static String ARG_FILE_PATH = "file_path";
    /**
     * Carries only the two auto-hide runnables; the cancel methods remove callbacks from this
     * handler, so posting those runnables to another handler would make cancellation miss them.
     */
    Handler handler = new Handler();
    View bottomContainer;
    FileBottomControlViewHor bottomControlViewHor;
    FileBottomControlView bottomControlView;
    View bottomContainerHor;
    RelativeLayout playWindowContainer;
    CommonTitle titleBar;
    /**
     * Set by setLoopEnabled; in portrait, a tap on the window toggles the previous/next overlay
     * only while this is true.
     */
    private boolean centerControlVisible;
    /**
     * True until the first onStart; every later onStart posts a restartPlay to the presenter.
     */
    private boolean firstStartPending = true;
    /**
     * Sets the landscape overlay bar to GONE (8) once CONTROL_HIDE_DELAY has passed since it was
     * scheduled.
     */
    Runnable hideBottomControlHorRunnable = new Runnable() {
        @Override
        public void run() {
            FilePlayFragment.this.bottomControlViewHor.setVisibility(8);
        }
    };
    Runnable hidePlayNextLastRunnable = new Runnable() {
        @Override
        public void run() {
            FilePlayFragment.this.playNextLastView.setVisibility(8);
        }
    };

    /**
     * Must run after initTitle, because setTitleVisible here calls titleBar. Orientation is read
     * from the display, since the presenter's screen mode is only set later in
     * onConfigurationChanged.
     */
    private void initPlayArea(View convertView) {
        this.playWindowContainer = (RelativeLayout) convertView.findViewById(IdResources.play_window_container);
        this.bottomControlView = (FileBottomControlView) convertView.findViewById(IdResources.bottom_control_view);
        // Both bars get the same presenter, so the buttons in either orientation drive the same
        // playback.
        this.bottomControlView.setPresenter((FilePlayPresenter) this.mPresenter);
        this.bottomControlViewHor = (FileBottomControlViewHor) convertView.findViewById(IdResources.bottom_control_view_hor);
        this.bottomControlViewHor.setPresenter((FilePlayPresenter) this.mPresenter);
        View root = convertView.findViewById(IdResources.root);
        this.bottomControlView.init(getActivity(), this.controlHost, root);
        this.bottomControlViewHor.init(getActivity(), this.controlHost, root);
        this.bottomContainer = convertView.findViewById(IdResources.bottom_container);
        this.bottomContainerHor = convertView.findViewById(IdResources.bottom_container_hor);
        // In dark style the title stays visible in landscape, so the landscape container is placed
        // BELOW (rule 3) the title instead of overlapping it.
        if (Providers.getDMSSLocalDataProvider().isDarkStyle()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bottomContainerHor.getLayoutParams();
            layoutParams.addRule(3, IdResources.title);
            this.bottomContainerHor.setLayoutParams(layoutParams);
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // A square display counts as portrait; for example 1080x2340 gives portrait and 2340x1080
        // gives landscape.
        boolean portrait = display.getWidth() <= display.getHeight();
        // Dark style keeps the portrait window layout, a 4:3 box under the title, even in
        // landscape.
        updatePlayWindowLayout(portrait || Providers.getDMSSLocalDataProvider().isDarkStyle());
        updateBottomContainerVisibility(portrait);
        setTitleVisible(portrait || Providers.getDMSSLocalDataProvider().isDarkStyle());
        updateBottomControlsMode(portrait);
        // Starting in landscape shows the overlay bar at once and starts its hide timer.
        if (!portrait) {
            showBottomControlHorAutoHide();
        }
    }

    private void initPlayNextLastView(View convertView) {
        // Starts hidden; onWindowSelected shows it in portrait only while centerControlVisible is
        // set.
        this.playNextLastView = (PlayNextLastView) convertView.findViewById(IdResources.play_next_last_container);
        this.playNextLastView.setVisibility(8);
        this.playNextLastView.setPresenter((FilePlayPresenter) this.mPresenter);
    }

    private void initSpeedSetView(View convertView) {
        this.speedSetView = (PlaySpeedSetView) convertView.findViewById(IdResources.speed_set_container);
        this.speedSetView.setVisibility(8);
        this.speedSetView.setPresenter((PlaySpeedPresenter) this.mPresenter);
    }

    private void initTitle(View convertView) {
        this.titleBar = (CommonTitle) convertView.findViewById(IdResources.title);
        // The back icon depends on the style, a white icon for dark style; the center text is the
        // local video tab string.
        this.titleBar.initView(Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.title_btn_back_white : PlaybackIcons.title_btn_back, 0, AppStrings.localfile_video_tab);
        this.titleBar.setVisibleRight(0);
        this.titleBar.setOnTitleClickListener(this);
        if (Providers.getDMSSLocalDataProvider().isDarkStyle()) {
            // Dark style also gets a dark title background and the common button text color for
            // the center title.
            this.titleBar.setBackgroundColor(-16777216);
            this.titleBar.setTextColorCenter(ColorResources.color_common_button_text);
        }
    }

    /**
     * A null bundle leaves the fragment without arguments, and loadPlayData then falls back to an
     * empty bundle.
     */
    public static FilePlayFragment newInstance(Bundle bundle) {
        FilePlayFragment<FilePlayPresenter> fragment = new FilePlayFragment<>();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Putting the path under ARG_FILE_PATH makes loadPlayData call playFile instead of
     * dispatchBundleData.
     */
    public static FilePlayFragment newInstanceWithPath(String path) {
        FilePlayFragment<FilePlayPresenter> fragment = new FilePlayFragment<>();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_FILE_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unlike showBottomControlHorAutoHide, this does not remove a pending hide first. Its caller
     * reaches it only while the bar is not visible, and in shown code the bar becomes hidden only
     * when the hide runnable runs or its callback is removed, so no second timer gets queued.
     */
    private void showBottomControlHor() {
        this.bottomControlViewHor.setVisibility(0);
        this.handler.postDelayed(this.hideBottomControlHorRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    private void showPlayNextLast() {
        this.playNextLastView.setVisibility(0);
        this.handler.postDelayed(this.hidePlayNextLastRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    /**
     * Removing the pending hide first restarts the full delay from now. Entering landscape again
     * two seconds into the timer therefore yields a whole fresh delay, not the remainder.
     */
    private void showBottomControlHorAutoHide() {
        this.bottomControlViewHor.setVisibility(0);
        this.handler.removeCallbacks(this.hideBottomControlHorRunnable);
        this.handler.postDelayed(this.hideBottomControlHorRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    private void cancelHideBottomControlHor() {
        this.handler.removeCallbacks(this.hideBottomControlHorRunnable);
    }

    private void cancelHideTimer() {
        this.handler.removeCallbacks(this.hidePlayNextLastRunnable);
    }

    /**
     * Exactly one of the two containers is VISIBLE (0) and the other GONE (8).
     */
    private void updateBottomContainerVisibility(boolean isPort) {
        if (isPort) {
            this.bottomContainer.setVisibility(0);
            this.bottomContainerHor.setVisibility(8);
            return;
        }
        this.bottomContainer.setVisibility(8);
        this.bottomContainerHor.setVisibility(0);
    }

    /**
     * Portrait uses the full screen width with a height of three quarters of it, under the title;
     * a 1080 px wide screen gives 1080x810. Landscape builds fresh MATCH_PARENT (-1) params, which
     * drops the BELOW rule so the window fills its parent.
     */
    private void updatePlayWindowLayout(boolean isPort) {
        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams params;
        if (isPort) {
            params = (RelativeLayout.LayoutParams) this.playWindowContainer.getLayoutParams();
            params.addRule(3, IdResources.title);
            params.height = (int) (width * 0.75f);
            params.width = width;
        } else {
            params = new RelativeLayout.LayoutParams(-1, -1);
        }
        this.playWindowContainer.setLayoutParams(params);
    }

    private void setTitleVisible(boolean bool) {
        if (bool) {
            this.titleBar.setVisibility(0);
        } else {
            this.titleBar.setVisibility(8);
        }
    }

    /**
     * Only the bar for the current orientation is refreshed here; setPlayButtonState updates both
     * bars when the state changes.
     */
    private void updateBottomControlsMode(boolean isPort) {
        if (isPort) {
            this.bottomControlView.setPlayButtonState(((FilePlayPresenter) this.mPresenter).getPlayButtonState());
        } else {
            this.bottomControlViewHor.setPlayButtonState(((FilePlayPresenter) this.mPresenter).getPlayButtonState());
        }
    }

    @Override
    public void onPlayStart() {
        // With a popup open, onPlayPaused runs before the controls are refreshed.
        if (this.popupView != null) {
            onPlayPaused();
        }
        refreshPlayControls();
    }

    @Override
    public void onTimeRangeUpdate(int winIndex, long lBeginTime, long lEndTime) {
        super.onTimeRangeUpdate(winIndex, lBeginTime, lEndTime);
        ((FilePlayPresenter) this.mPresenter).setBeginTime(lBeginTime);
        this.bottomControlView.setTimeRange(lBeginTime, lEndTime);
        this.bottomControlViewHor.setTimeRange(lBeginTime, lEndTime);
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        this.bottomControlView.setLoading(loading);
        this.bottomControlViewHor.setLoading(loading);
    }

    @Override
    public void onProgressUpdate(int winIndex, long curTime) {
        super.onProgressUpdate(winIndex, curTime);
    }

    @Override
    public void onSpeedChanged(final int showWindow, final int errorCode) {
        super.onSpeedChanged(showWindow, errorCode);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // For 1002 the presenter finishes the window, progress and controls on both bars
                // are reset, recording is disabled, the play button follows the presenter, and the
                // speed selector goes back to its default. Any other code only refreshes recording
                // from isPlaying.
                if (errorCode == 1002) {
                    ((FilePlayPresenter) FilePlayFragment.this.mPresenter).handlePlayFinished(showWindow);
                    FilePlayFragment.this.bottomControlView.resetProgress();
                    FilePlayFragment.this.bottomControlViewHor.resetProgress();
                    FilePlayFragment.this.setRecordEnabled(false);
                    FilePlayFragment.this.setPlayButtonState(((FilePlayPresenter) FilePlayFragment.this.mPresenter).getPlayButtonState());
                    if (FilePlayFragment.this.popupView != null) {
                        FilePlayFragment.this.onPlayPaused();
                    }
                    if (FilePlayFragment.this.speedSetView != null) {
                        FilePlayFragment.this.speedSetView.resetSpeed();
                        FilePlayFragment.this.onPlayResumed();
                    }
                    FilePlayFragment.this.bottomControlView.resetControls();
                    FilePlayFragment.this.bottomControlViewHor.resetControls();
                    if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                        ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).resetView();
                    }
                } else {
                    FilePlayFragment.this.setRecordEnabled(((FilePlayPresenter) FilePlayFragment.this.mPresenter).isPlaying());
                }
                // Each listed code picks its own window treatment; 1002 and unlisted codes do
                // nothing more here.
                switch (errorCode) {
                    case -2147483269:
                    case 1007:
                        // These two codes only show the window's error view; playback is not
                        // stopped.
                        if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                            ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).setErrorVisible(true);
                            return;
                        }
                        return;
                    case 1000:
                        // Shows the presenter's finish tip on the window, then onFinish resets
                        // progress on both bars.
                        if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                            ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).showFinished(((FilePlayPresenter) FilePlayFragment.this.mPresenter).getFinishTip());
                        }
                        FilePlayFragment.this.onFinish();
                        return;
                    case 1001:
                        // Clears the error view, stops the window, and closes the popup and speed
                        // selector states if present.
                        if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                            ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).setErrorVisible(false);
                        }
                        ((FilePlayPresenter) FilePlayFragment.this.mPresenter).stopPlay(showWindow);
                        if (FilePlayFragment.this.popupView != null) {
                            FilePlayFragment.this.onPlayPaused();
                        }
                        if (FilePlayFragment.this.speedSetView != null) {
                            FilePlayFragment.this.onPlayResumed();
                            return;
                        }
                        return;
                    case 1003:
                        ((FilePlayPresenter) FilePlayFragment.this.mPresenter).stopPlay(showWindow);
                        if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                            ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).setErrorVisible(true);
                        }
                        FilePlayFragment.this.onPlayPaused();
                        return;
                    case 1004:
                    case 1005:
                        ((FilePlayPresenter) FilePlayFragment.this.mPresenter).stopPlay(showWindow);
                        if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow) != null) {
                            LogHelper.i("4x8", "PreviewFragment.notifyPlayResult, going to show LockImg, winIndex:" + showWindow + ", errorCode:" + errorCode, null);
                            ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(showWindow).showLockImg(true, errorCode);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Only the landscape bar and the previous/next overlay are updated; the portrait bar is
     * untouched.
     */
    @Override
    public void setReplayEnabled(boolean enabled) {
        this.bottomControlViewHor.setReplayEnabled(enabled);
        this.playNextLastView.setReplayEnabled(enabled);
    }

    @Override
    public void setPausedState(boolean paused) {
        this.bottomControlViewHor.setPausedState(paused);
        this.playNextLastView.setPausedState(paused);
    }

    @Override
    public void onWindowClick(int windowIndex, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(windowIndex, type);
        // Refresh reloads only the clicked window and replay restarts playback; other click types
        // reach only the base class.
        if (type == WindowOperationDispatcher.WinClickType.refresh) {
            ((FilePlayPresenter) this.mPresenter).refreshWindow(windowIndex);
        } else if (type == WindowOperationDispatcher.WinClickType.replay) {
            ((FilePlayPresenter) this.mPresenter).replay();
        }
    }

    @Override
    public void setExtraWindow(int showWindow) {
        this.bottomControlView.setProgress(showWindow);
        this.bottomControlViewHor.setProgress(showWindow);
    }

    @Override
    public void onWindowMessage(final int windowIndex, final String errMsg) {
        // Posted to the UI thread. The message shows while the window is playing or the play mode
        // is 1, and is hidden otherwise; a missing window view is ignored.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseCustomView windowView = ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getWindowView(windowIndex);
                if (windowView != null) {
                    if (((FilePlayPresenter) FilePlayFragment.this.mPresenter).isWindowPlaying(windowIndex) || ((FilePlayPresenter) FilePlayFragment.this.mPresenter).getPlayMode() == 1) {
                        windowView.showMessage(errMsg);
                    } else {
                        windowView.hideMessage();
                    }
                }
            }
        });
    }

    @Override
    public void setFullScreenState(boolean fullScreen) {
        super.setFullScreenState(fullScreen);
        this.bottomControlView.setFullScreenState(fullScreen);
        this.bottomControlViewHor.setFullScreenState(fullScreen);
    }

    @Override
    public void onPlayStop() {
        // onPlayResumed runs and then onPlayPaused, both before the presenter stops every window.
        onPlayResumed();
        onPlayPaused();
        ((FilePlayPresenter) this.mPresenter).stopAllPlay();
    }

    @Override
    public void setTalkState(boolean isTalk) {
    }

    @Override
    public void onSpeedChange(int fps) {
        boolean isHorizontal;
        if (((FilePlayPresenter) this.mPresenter).isHorizontal()) {
            isHorizontal = true;
        } else {
            isHorizontal = false;
        }
        this.bottomControlView.setHorizontal(isHorizontal);
        this.bottomControlView.updateHorizontal(isHorizontal);
        this.bottomControlViewHor.updateHorizontal(isHorizontal);
    }

    @Override
    public long getCurrentOnPlayTime() {
        return this.currentOnPlayTime;
    }

    @Override
    protected void loadPlayData() {
        // Missing arguments are read as an empty bundle, so path is null and the presenter gets
        // that empty bundle. A path, when present, takes priority over the bundle.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String path = args.getString(ARG_FILE_PATH);
        if (path != null) {
            ((FilePlayPresenter) this.mPresenter).playFile(path);
        } else {
            ((FilePlayPresenter) this.mPresenter).dispatchBundleData(args);
        }
    }

    @Override
    public void onStreamChanged(int showWindow) {
        super.onStreamChanged(showWindow);
    }

    @Override
    public void onPlayError() {
    }

    @Override
    public void onReplayStart() {
        this.bottomControlView.onReplayStart();
        this.bottomControlViewHor.onReplayStart();
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new FilePlayPresenter<>(this, 0, 0);
    }

    @Override
    protected void initView(View convertView) {
        // Title comes before the play area because initPlayArea calls setTitleVisible, which needs
        // titleBar.
        super.initView(convertView);
        initTitle(convertView);
        initPlayArea(convertView);
        initSpeedSetView(convertView);
        initPlayNextLastView(convertView);
        setupPlayWindow();
    }

    @Override
    public void onFinish() {
        this.bottomControlView.resetProgress();
        this.bottomControlViewHor.resetProgress();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCommonTitleClick(int type) {
        // Type 0 finishes the host activity; other title click types are ignored.
        if (type == 0) {
            getActivity().finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 2 is landscape and 1 is portrait, as the log lines say. Any other value leaves the
        // presenter's mode unchanged, but the layout below is still re-applied from it.
        if (newConfig.orientation == 2) {
            ((FilePlayPresenter) this.mPresenter).setScreenMode(PlayHelper.ScreenMode.land);
            showBottomControlHorAutoHide();
            // In dark style the title stays visible in landscape, so the window is not switched to
            // fullscreen.
            if (!Providers.getDMSSLocalDataProvider().isDarkStyle()) {
                // 1024: WindowManager.LayoutParams.FLAG_FULLSCREEN
                getActivity().getWindow().setFlags(1024, 1024);
            }
            // Landscape hides the previous/next overlay and cancels its pending hide, so it cannot
            // reappear or fire late.
            this.playNextLastView.setVisibility(8);
            cancelHideTimer();
            LogHelper.d("blue", "orientation = ORIENTATION_LANDSCAPE", null);
        } else if (newConfig.orientation == 1) {
            ((FilePlayPresenter) this.mPresenter).setScreenMode(PlayHelper.ScreenMode.port);
            // Cleared for every portrait change, whether or not the flag was set.
            getActivity().getWindow().clearFlags(1024);
            LogHelper.d("blue", "orientation = ORIENTATION_PORTRAIT", null);
        }
        // Layout follows the presenter's screen mode rather than newConfig, using the same
        // dark-style rules as initPlayArea.
        updatePlayWindowLayout(((FilePlayPresenter) this.mPresenter).getScreenMode() == PlayHelper.ScreenMode.port || Providers.getDMSSLocalDataProvider().isDarkStyle());
        updateBottomContainerVisibility(((FilePlayPresenter) this.mPresenter).getScreenMode() == PlayHelper.ScreenMode.port);
        setTitleVisible(((FilePlayPresenter) this.mPresenter).getScreenMode() == PlayHelper.ScreenMode.port || Providers.getDMSSLocalDataProvider().isDarkStyle());
        updateBottomControlsMode(((FilePlayPresenter) this.mPresenter).getScreenMode() == PlayHelper.ScreenMode.port);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, as the fragment view must be.
        return inflater.inflate(LayoutResources.play_file_fragment, container, false);
    }

    @Override
    public void onFileTime(int showWindow, long curTime, long nTotalTime) {
        super.onFileTime(showWindow, curTime, nTotalTime);
        // Both bars get the file time, including the one hidden in the current orientation.
        this.bottomControlView.setFileTime(curTime, nTotalTime);
        this.bottomControlViewHor.setFileTime(curTime, nTotalTime);
    }

    @Override
    public void onFishEyeWindowUserClick(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserClick(windowIndex, x, y);
        // Saves the play window's screen position; the move callbacks below reuse these stored
        // offsets and never read it again. A touch at screen x 500 with the window at x 120
        // reaches the controller as 380.
        int[] fontLocation = new int[2];
        this.playWindowView.getLocationOnScreen(fontLocation);
        this.windowLocationX = fontLocation[0];
        this.windowLocationY = fontLocation[1];
        ((FilePlayPresenter) this.mPresenter).getFishEyeController().doUserTouchClick((int) (x - this.windowLocationX), (int) (y - this.windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(windowIndex, x, y);
        // Converts screen coordinates to window-relative ones with the offsets stored by the last
        // click.
        LogUtil.d("FilePlayFragment", "onFishEyeWindowUserMoveBegin x: " + ((int) (x - this.windowLocationX)) + " y: " + ((int) (y - this.windowLocationY)));
        ((FilePlayPresenter) this.mPresenter).getFishEyeController().doUserTouchBegin((int) (x - this.windowLocationX), (int) (y - this.windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(windowIndex, x, y);
        LogUtil.d("FilePlayFragment", "onFishEyeWindowUserMoveEnd x: " + ((int) (x - this.windowLocationX)) + " y: " + ((int) (y - this.windowLocationY)));
        ((FilePlayPresenter) this.mPresenter).getFishEyeController().doUserTouchEnd((int) (x - this.windowLocationX), (int) (y - this.windowLocationY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int windowIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(windowIndex, x, y);
        LogUtil.d("FilePlayFragment", "onFishEyeWindowUserMoving x: " + ((int) (x - this.windowLocationX)) + " y: " + ((int) (y - this.windowLocationY)));
        ((FilePlayPresenter) this.mPresenter).getFishEyeController().doUserTouchMoving((int) (x - this.windowLocationX), (int) (y - this.windowLocationY));
    }

    @Override
    public void onFishEyeZoomBegin(int windowIndex) {
        super.onFishEyeZoomBegin(windowIndex);
    }

    /**
     * The pinch distance goes to the fish-eye controller unchanged.
     */
    @Override
    public void onFishEyeZooming(int windowIndex, float distance) {
        super.onFishEyeZooming(windowIndex, distance);
        LogUtil.d("FilePlayFragment", "onFishEyeZooming scale: " + distance);
        ((FilePlayPresenter) this.mPresenter).getFishEyeController().doUserZooming(distance);
    }

    @Override
    public void onStart() {
        // The first start only clears the flag. Later ones post restartPlay, which runs after
        // super.onStart because it is queued on uiHandler.
        if (this.firstStartPending) {
            this.firstStartPending = false;
        } else {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((FilePlayPresenter) FilePlayFragment.this.mPresenter).restartPlay();
                }
            });
        }
        super.onStart();
    }

    @Override
    public void onWindowSelected(int windowIndex) {
        super.onWindowSelected(windowIndex);
        // Landscape taps toggle the overlay bar, cancelling its timer when hiding. Portrait taps
        // toggle the previous/next overlay only while centerControlVisible is set and do nothing
        // otherwise.
        if (((FilePlayPresenter) this.mPresenter).getScreenMode() != PlayHelper.ScreenMode.port) {
            if (this.bottomControlViewHor.getVisibility() == 0) {
                this.bottomControlViewHor.setVisibility(8);
                cancelHideBottomControlHor();
                return;
            }
            showBottomControlHor();
        } else if (this.centerControlVisible) {
            if (this.playNextLastView.getVisibility() == 0) {
                this.playNextLastView.setVisibility(8);
                cancelHideTimer();
                return;
            }
            showPlayNextLast();
        }
    }

    @Override
    public void setLoopEnabled(boolean visible) {
        // The landscape bar's center control follows the flag at once; portrait only stores it for
        // onWindowSelected.
        this.bottomControlViewHor.setPlayCenterControlVisible(visible);
        this.centerControlVisible = visible;
    }

    @Override
    public void onBlockChanged(int windowIndex, int decodeType) {
        // All three views get the decode type and both bars reset progress.
        this.bottomControlView.setDecodeType(decodeType);
        this.bottomControlViewHor.setDecodeType(decodeType);
        this.playNextLastView.setDecodeType(decodeType);
        this.bottomControlView.resetProgress();
        this.bottomControlViewHor.resetProgress();
        // The rate is cut to an int before the compare, so 1.5 counts as 1 and resets the window
        // view while 2.0 does not.
        if (((int) ((FilePlayPresenter) this.mPresenter).getPlayRate()) == 1 && ((FilePlayPresenter) this.mPresenter).getWindowView(windowIndex) != null) {
            ((FilePlayPresenter) this.mPresenter).getWindowView(windowIndex).resetView();
        }
    }

    @Override
    protected void onPlayWindowCreated(View convertView) {
        ((FilePlayPresenter) this.mPresenter).initPlayWindow(1, 1, this.playWindowView);
        ((FilePlayPresenter) this.mPresenter).setFreezeMode(true);
    }

    @Override
    public void setRecordEnabled(boolean enable) {
        // The base class is always updated; the three views follow only while the selected window
        // is not blocked, so a blocked window keeps their previous enabled state.
        super.setRecordEnabled(enable);
        if (!((FilePlayPresenter) this.mPresenter).isWindowBlocked(((FilePlayPresenter) this.mPresenter).getSelectedWinIndex())) {
            this.bottomControlView.setRecordEnabled(enable);
            this.bottomControlViewHor.setRecordEnabled(enable);
            this.playNextLastView.setRecordEnabled(enable);
        }
    }

    @Override
    public void setPlayButtonState(boolean isPlaying) {
        super.setPlayButtonState(isPlaying);
        // Both bars follow the state, so after a rotation the newly shown bar matches playback.
        this.bottomControlView.setPlayButtonState(isPlaying);
        this.bottomControlViewHor.setPlayButtonState(isPlaying);
    }
}
