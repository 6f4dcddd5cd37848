/*
 * Plays back the recording tied to an alarm message and can switch to live preview of the same
 * device, driving a PlaybackPresenter and mirroring each state change into two control sets: the
 * portrait top bar and the landscape horizontal bottom bar. Presenter callbacks for speed codes,
 * time ranges, loading, talk and record update those bars, often by posting to uiHandler.
 * Event-bus ActionEvents open PTZ, rain brush, PIR and child control panels, and onStreamStopped
 * is the common reset that closes them. On rotation the presenter's screen mode is set first, then
 * the play window is resized and the control sets are swapped.
 */
package com.mm.android.playphone.preview.camera;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.playback.PlaybackNotifier;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayMessageBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopMessageControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.views.DoorLockDialogFragment;
import com.mm.android.playphone.views.MeessageSeekbarView;
import com.mm.android.playphone.views.LivePreviewPopWindow;
import com.mm.android.playphone.views.PtzPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;

import app.res.AppStrings;
import app.res.ColorResources;
import app.res.IdResources;
import app.res.LayoutResources;
import app.res.PlaybackIcons;
import app.play.view.PlaybackStateView;
import app.event.ActionEvent;
import app.manager.Providers;

import java.util.List;

/**
 * T is bound to PlaybackPresenter, and the class reads mPresenter through explicit casts to
 * PlaybackPresenter or PreviewPresenter; the fragment is also its own title, click and seek-bar
 * listener, and it passes itself to the presenter in initPresenter.
 */
public class MessagePlayBackAndPreviewFragment<T extends PlaybackPresenter> extends BasePlayFragment<T> implements CommonTitle.OnTitleClickListener, PlaybackStateView, View.OnClickListener, MeessageSeekbarView.OnSeekBarActionListener {

    private static String TAG = "MessagePlayBackAndPreview";
    /**
     * True from onStartTracking until 100 ms after onStopTracking; while set, onTimeRangeUpdate
     * leaves the seek bar alone and onProgressChanged2 shows the dragged time in currentProgress.
     */
    boolean isSeeking = false;
    RelativeLayout bottomContainerHor;
    /**
     * Inflated once and kept across view re-creation; onCreateView detaches it from any previous
     * parent before returning it again.
     */
    View rootView;
    CommonTitle titleBar;
    View topControlViewContainer;
    private View returnPreviewBtn;
    private PlayTopMessageControlView topControlView;
    private PlayMessageBottomControlViewHor bottomControlViewHor;
    PlayBottomConfigView bottomConfigControlView;
    RelativeLayout playWindowContainer;
    /**
     * Lets onStart skip resuming on the first start, so only later starts resume preview or
     * playback.
     */
    private boolean isFirstStart = true;
    private TextView currentProgress;
    private MeessageSeekbarView seekBar;
    // 3001: refresh the timing views, 3002: stop the timing
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that constructed the fragment, since the no-argument
        // Handler constructor binds to it; setPlaybackWindow and onPlaybackStop hand this same
        // handler to both control bars, so their timing is started and stopped together.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3001:
                    topControlView.updateTiming(this);
                    bottomControlViewHor.updateTiming(this);
                    break;
                case 3002:
                    onPlaybackStop();
                    break;
                default:
                    break;
            }
        }
    };
    PlayFloatLiteView floatContainer;
    PtzPopWindow ptzPopWindow;
    RainBrushPopWindow rainBrushPopWindow;
    LivePreviewPopWindow pirPopWindow;
    /**
     * Last PTZ or color child view shown by updateChildControl; hideChildControl(5) detaches
     * whichever one it is. Stays null until the first PTZ or color request.
     */
    private PlayChildControlView currentChildControlView;
    private PlayChildControlView ptzChildControlView;
    private PlayChildControlView colorChildControlView;
    private PlayFishEyeChildControlView fishEyeChildControlView;
    PlayBottomRainBrushViewHor rainBrushControlViewHor;
    PlayBottomPIRViewHor pirControlViewHor;
    /**
     * Created lazily on the first onPlaybackReady and reused afterwards.
     */
    DoorLockDialogFragment doorLockDialog;

    // 1-3: PTZ child controls, 4-7: color mode child controls, 17: preset float view, 19: fish-eye controls
    private void updateChildControl(int type) {
        // Every request first clears the PTZ view, the preset float view and the current child
        // view, so at most one PTZ or color view is attached afterwards; the fish-eye view is not
        // part of this clearing, and a type with no case, such as 0, only clears.
        hideAllControls();
        switch (type) {
            case 1:
            case 2:
            case 3:
                // The tag holds a Boolean attached flag: true after addView here, false after
                // removal in hideChildControl. On a pad in landscape the view goes into the
                // horizontal bottom bar, otherwise over the play window; removing first avoids
                // adding a view that still has a parent, which ViewGroup.addView rejects with an
                // exception.
                if (!(Boolean) ptzChildControlView.getTag()) {
                    if (Providers.getDMSSLocalDataProvider().isPadLayout() && ((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlViewHor.removeView(ptzChildControlView);
                        bottomControlViewHor.addView(ptzChildControlView, ptzChildControlView.getViewParams());
                        ptzChildControlView.setTag(true);
                    } else {
                        playWindowContainer.removeView(ptzChildControlView);
                        playWindowContainer.addView(ptzChildControlView, ptzChildControlView.getViewParams());
                        ptzChildControlView.setTag(true);
                    }
                }
                currentChildControlView = ptzChildControlView;

                // One shared view instance serves all three types; setControlType tells it which
                // one to show.
                currentChildControlView.setControlType(type);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                if (!(Boolean) colorChildControlView.getTag()) {
                    if (Providers.getDMSSLocalDataProvider().isPadLayout() && ((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlViewHor.removeView(colorChildControlView);
                        bottomControlViewHor.addView(colorChildControlView, colorChildControlView.getViewParams());
                        colorChildControlView.setTag(true);
                    } else {
                        playWindowContainer.removeView(colorChildControlView);
                        playWindowContainer.addView(colorChildControlView, colorChildControlView.getViewParams());
                        colorChildControlView.setTag(true);
                    }
                }
                currentChildControlView = colorChildControlView;

                currentChildControlView.setControlType(type);
                break;
            case 19: {
                // The fish-eye view always sits over the play window, even on a pad in landscape,
                // and its getViewParams receives the type to build the layout params.
                if (!(Boolean) fishEyeChildControlView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildControlView);
                    playWindowContainer.addView(fishEyeChildControlView, fishEyeChildControlView.getViewParams(type));
                    fishEyeChildControlView.setTag(true);
                }
                fishEyeChildControlView.setControlType(type);
            }
            break;
            case 17:
                floatContainer.show(PlayFloatView.FloatMode.preset);
                break;
        }
    }

    /**
     * Called after the screen mode changes; it first runs the full onStreamStopped reset, so any
     * open panel or pop-up control closes on rotation. Landscape shows the horizontal bottom bar
     * and hides the top bar and, on phones, the title; portrait restores them and lets
     * updatePreviewState set the title, return button and seek bar.
     */
    private void updateScreenLayout() {
        onStreamStopped();
        if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
            topControlViewContainer.setVisibility(View.GONE);
            bottomContainerHor.setVisibility(View.VISIBLE);
            if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
                titleBar.setVisibility(View.GONE);
            }
            ((ConstraintLayout.LayoutParams) returnPreviewBtn.getLayoutParams()).bottomMargin = UIUtils.dp2px(getContext(), 35F);
            returnPreviewBtn.setVisibility(View.INVISIBLE);
            bottomControlViewHor.setPreviewMode(((PlaybackPresenter) mPresenter).getViewType() == AppConstant.ViewType.preview);
        } else {
            topControlViewContainer.setVisibility(View.VISIBLE);
            bottomContainerHor.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            returnPreviewBtn.setVisibility(View.VISIBLE);
            updatePreviewState(((PlaybackPresenter) mPresenter).getViewType() == AppConstant.ViewType.preview);
        }
    }

    /**
     * Looks up every control view and hands it the presenter, so mPresenter must already be set.
     * playWindowContainer must be found before updateWindowLayoutParams runs, since that method
     * resizes it. The PTZ, color and fish-eye child views are built in code and stay detached
     * until updateChildControl adds them.
     */
    private void initViews(View view) {
        topControlViewContainer = view.findViewById(IdResources.top_control_view_container);
        topControlView = view.findViewById(IdResources.top_control_view);
        topControlView.setPresenter((PlaybackPresenter) mPresenter);
        bottomContainerHor = view.findViewById(IdResources.bottom_container_hor);
        bottomControlViewHor = view.findViewById(IdResources.bottom_control_view_hor);
        bottomControlViewHor.setPresenter((PlaybackPresenter) mPresenter);
        bottomConfigControlView = view.findViewById(IdResources.bottom_config_control_view);
        bottomConfigControlView.setPresenter((PreviewPresenter) mPresenter);
        playWindowContainer = view.findViewById(IdResources.play_window_container);
        updateWindowLayoutParams();
        returnPreviewBtn = view.findViewById(IdResources.return_preview_btn);
        returnPreviewBtn.setOnClickListener(this);
        seekBar = view.findViewById(IdResources.seek_bar);
        seekBar.setOnMessageSeekBarListener(this);
        floatContainer = view.findViewById(IdResources.float_container);
        floatContainer.setPresenter((PreviewPresenter) mPresenter);
        ptzChildControlView = new PlayPtzChildControlView(getActivity());
        ptzChildControlView.setPresenter((PreviewPresenter) mPresenter);
        colorChildControlView = new PlayColorChildControlView(getActivity());
        colorChildControlView.setPresenter((PreviewPresenter) mPresenter);
        fishEyeChildControlView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildControlView.setPresenter((PreviewPresenter) mPresenter);
        pirControlViewHor = view.findViewById(IdResources.land_pir_control_view);
        pirControlViewHor.setPresenter((PreviewPresenter) mPresenter);

        rainBrushControlViewHor = view.findViewById(IdResources.land_rainbrush_control_view);
        rainBrushControlViewHor.setPresenter((PreviewPresenter) mPresenter);

        currentProgress = view.findViewById(IdResources.current_progress);
    }

    /**
     * Each of the three pop windows comes from the factory and may be null; only a non-null window
     * gets the presenter and a dismiss listener. Dismissing the PIR window runs the full
     * onStreamStopped reset and clears its buttons, while the PTZ and rain brush windows only run
     * the reset.
     */
    private void initPirPopWindow() {
        pirPopWindow = (LivePreviewPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.pir, true, null);
        if (pirPopWindow != null) {
            pirPopWindow.setPresenter((PreviewPresenter) mPresenter);
            pirPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onStreamStopped();
                    pirPopWindow.resetButtons();
                }
            });
        }
    }

    private void initPtzPopWindow() {
        ptzPopWindow = (PtzPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.ptz, true, null);
        if (ptzPopWindow != null) {
            ptzPopWindow.setPresenter((PreviewPresenter) mPresenter);
            ptzPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onStreamStopped();
                }
            });
        }
    }

    private void initRainBrushPopWindow() {
        rainBrushPopWindow = (RainBrushPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.rainbrush, true, null);
        if (rainBrushPopWindow != null) {
            rainBrushPopWindow.setPresenter((PreviewPresenter) mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onStreamStopped();
                }
            });
        }
    }

    /**
     * On a pad the title bar uses white icons on a black background; the right-hand area is
     * hidden, and clicks arrive in onCommonTitleClick.
     */
    private void initTitleBar(View v) {
        titleBar = v.findViewById(IdResources.title);
        titleBar.initView(Providers.getDMSSLocalDataProvider().isPadLayout() ? PlaybackIcons.title_btn_back_white : PlaybackIcons.title_btn_back, Providers.getDMSSLocalDataProvider().isPadLayout() ? PlaybackIcons.title_dev_list_btn_white : PlaybackIcons.title_dev_list_btn, AppStrings.video_title);
        titleBar.setVisibleRight(View.GONE);
        titleBar.setEnabled(false, 3);
        titleBar.setOnTitleClickListener(this);
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            titleBar.setBackgroundColor(Color.BLACK);
            titleBar.setTextColorCenter(ColorResources.color_common_button_text);
        }
    }

    /**
     * A null args leaves the fragment without arguments, so initWindows falls back to a single
     * window and initData passes null to dispatchBundleData.
     */
    public static MessagePlayBackAndPreviewFragment newInstance(Bundle args) {
        MessagePlayBackAndPreviewFragment fragment = new MessagePlayBackAndPreviewFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Detaches the PTZ view and the current PTZ or color child view and hides the preset float
     * view; the fish-eye view is left in place.
     */
    private void hideAllControls() {
        hideChildControl(16);
        hideChildControl(1);
        hideChildControl(17);
        hideChildControl(5);
        hideChildControl(18);
    }

    /**
     * Removal mirrors updateChildControl: on a pad in landscape the view is taken from the
     * horizontal bottom bar, otherwise from the play window container, and its tag is reset to
     * false so the next show adds it again.
     */
    private void hideChildControl(int type) {
        switch (type) {
            case 1:
            case 3:
                if (Providers.getDMSSLocalDataProvider().isPadLayout() && ((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
                    bottomControlViewHor.removeView(ptzChildControlView);
                    ptzChildControlView.setTag(false);
                } else {
                    playWindowContainer.removeView(ptzChildControlView);
                    ptzChildControlView.setTag(false);
                }
                break;
            case 5:
                // Case 5 acts on whatever currentChildControlView holds, PTZ or color; nothing
                // happens before either has been shown.
                if (currentChildControlView != null) {
                    if (Providers.getDMSSLocalDataProvider().isPadLayout() && ((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
                        bottomControlViewHor.removeView(currentChildControlView);
                        currentChildControlView.setTag(false);
                    } else {
                        playWindowContainer.removeView(currentChildControlView);
                        currentChildControlView.setTag(false);
                    }
                }
                break;
            case 17:
                floatContainer.hide(PlayFloatView.FloatMode.preset);
                break;
            case 19:
                playWindowContainer.removeView(fishEyeChildControlView);
                fishEyeChildControlView.setTag(false);
                break;
            default:
                break;
        }
    }

    /**
     * Portrait, and landscape on a pad, keep the existing constraints, pin the container under the
     * title and give it the full screen width with a 4:3 height, so a 1080 px wide screen yields
     * 1080 x 810. Landscape on a phone replaces the params with fresh MATCH_PARENT ones, which
     * drops the title constraint so the video fills the screen.
     */
    private void updateWindowLayoutParams() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ConstraintLayout.LayoutParams params = null;
        if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port) {
            params = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
            params.topToBottom = IdResources.title;
            params.width = dm.widthPixels;
            params.height = (int) (dm.widthPixels * 0.75F);
        } else {
            if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
                params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            } else {
                params = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
                params.topToBottom = IdResources.title;
                params.width = dm.widthPixels;
                params.height = (int) (dm.widthPixels * 0.75F);
            }
        }
        playWindowContainer.setLayoutParams(params);
    }

    /**
     * In portrait the config view is hidden first, so it shows only when config is requested; ptz,
     * rainbrush and pir open their pop windows below the top control view and dim the background,
     * and orginal resets the config view and the presenter's controls. In landscape the horizontal
     * bar changes mode and the matching panel is shown; ptz and config have no landscape case and
     * change nothing there.
     */
    private void switchBottomView(BottomViewType viewType) {
        if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port) {
            bottomConfigControlView.setVisibility(View.GONE);
            switch (viewType) {
                case orginal:
                    bottomConfigControlView.reset();
                    ((PlaybackPresenter) mPresenter).resetControls();
                    break;
                case ptz:
                    ptzPopWindow.showAsDropDown(topControlView);
                    ptzPopWindow.applyBackgroundAlpha(getActivity());
                    ptzPopWindow.resetSelection();
                    break;
                case config:
                    bottomConfigControlView.setVisibility(View.VISIBLE);
                    break;
                case rainbrush:
                    rainBrushPopWindow.showAsDropDown(topControlView);
                    rainBrushPopWindow.applyBackgroundAlpha(getActivity());
                    break;
                case pir:
                    pirPopWindow.showAsDropDown(topControlView);
                    pirPopWindow.applyBackgroundAlpha(getActivity());
                    break;
            }
        } else {
            switch (viewType) {
                case orginal:
                    bottomControlViewHor.setVisibility(View.VISIBLE);
                    bottomControlViewHor.setMode(PlayBottomControlViewHor.Mode.normal);
                    pirControlViewHor.setVisibility(View.GONE);
                    rainBrushControlViewHor.setVisibility(View.GONE);
                    break;
                case rainbrush:
                    bottomControlViewHor.setMode(PlayBottomControlViewHor.Mode.rainbrush);
                    rainBrushControlViewHor.setVisibility(View.VISIBLE);
                    break;
                case pir:
                    bottomControlViewHor.setMode(PlayBottomControlViewHor.Mode.pir);
                    pirControlViewHor.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * switchBottomView handles all five values in portrait, and only orginal, rainbrush and pir in
     * landscape.
     */
    public enum BottomViewType {
        orginal, ptz, config, rainbrush, pir
    }

    /**
     * Record state goes to both bars, so whichever one is visible shows the same state.
     */
    private void updateTopAndBottomControl(boolean hasStream) {
        topControlView.setRecordEnabled(hasStream);
        bottomControlViewHor.setRecordEnabled(hasStream);
    }

    /**
     * Shown while dragging and hidden again by the delayed runnable in onStopTracking; the
     * visibility check skips redundant setVisibility calls.
     */
    private void showProgressText(String text) {
        currentProgress.setText(text);
        if (currentProgress.getVisibility() != View.VISIBLE) {
            currentProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stream selection is synced first; then the layout variant is picked in a fixed order: layout
     * style 1 wins over compact, default is the fallback, and the window width is passed to both
     * bars.
     */
    @Override
    public void setPlaybackLoop(boolean isLoop) {
        onPlaybackPausedState();
        if (((PlaybackPresenter) mPresenter).getLayoutStyle() == 1) {
            topControlView.updateSingleLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateSingleLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
        } else if (((PlaybackPresenter) mPresenter).isCompactLayout()) {
            topControlView.updateCompactLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateCompactLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
        } else {
            topControlView.updateDefaultLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateDefaultLayout(isLoop, UIUtils.getWindowWidth(getActivity()));
        }
    }

    /**
     * The progress is computed before posting and applied on uiHandler. isSeeking is tested again
     * inside the runnable because a drag can begin after the post; only the selected window moves
     * the seek bar, and only while the view type is playback.
     */
    @Override
    public void onTimeRangeUpdate(final int winIndex, final long playedSeconds, final long maxSeconds) {
        super.onTimeRangeUpdate(winIndex, playedSeconds, maxSeconds);
        // 拖动播放条时，不响应更新
        if (isSeeking) {
            return;
        }
        final float progress = ((PlaybackPresenter) mPresenter).getProgress(playedSeconds);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (winIndex == playWindow.getSelectedWindowIndex() && !isSeeking) {
                    if (((PlaybackPresenter) mPresenter).getViewType() == AppConstant.ViewType.playback) {
                        seekBar.setProgress(progress);
                    }
                }
            }
        });
    }

    /**
     * Both bars are stopped with the same handler they were started with in setPlaybackWindow.
     */
    @Override
    public void onPlaybackStop() {
        topControlView.stopTiming(handler);
        bottomControlViewHor.stopTiming(handler);
    }

    /**
     * Ignores any window other than the one selected in the presenter.
     */
    @Override
    public void setPlaybackIndex(int winIndex) {
        if (winIndex != ((PlaybackPresenter) mPresenter).getSelectedWinIndex()) {
            return;
        }
        seekBar.setPlaybackProgress(((PlaybackPresenter) mPresenter).getPlaybackProgress(winIndex));
    }

    /**
     * Starting a load resets the presenter's controls; finishing one resets the fish-eye view's
     * state, which is null-checked because that view only exists after initViews.
     */
    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        if (isLoading) {
            ((PlaybackPresenter) mPresenter).resetControls();
        }
        if (!isLoading) {
            if (fishEyeChildControlView != null) {
                fishEyeChildControlView.resetState();
            }
        }
        topControlView.setLoading(isLoading);
        bottomControlViewHor.setLoading(isLoading);
    }

    /**
     * The showStop flag also drives the PIR light buttons: the pop window's light selection when
     * that window exists, and the landscape PIR panel.
     */
    @Override
    public void setPlaybackFile(String fileName, boolean showStop) {
        topControlView.setPlaybackFile(fileName, showStop);
        bottomControlViewHor.setPlaybackFile(fileName, showStop);
        if (pirPopWindow != null) {
            pirPopWindow.setLightSelected(showStop);
        }
        pirControlViewHor.setLightOn(showStop);
    }

    /**
     * The speed argument is handled as a result code: each code first updates the window's play
     * state, counting it as playing only for 1000, and the switch then picks the follow-up, all
     * posted to uiHandler. For example, 1004 or 1005 stops the window and shows its error overlay
     * with that code, while 1003 stops it, shows replay and runs a pause-then-resume pair. Codes
     * with no case change only the play state.
     */
    @Override
    public void onSpeedChanged(final int winIndex, final int speed) {
        LogHelper.d(TAG, "notifyPlayResult, winIndex:" + winIndex + ", errorCode:" + speed, null);
        super.onSpeedChanged(winIndex, speed);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ((PlaybackPresenter) mPresenter).updatePlayState(winIndex, speed == 1000);
                switch (speed) {
                    case 1000: {
                        PlaybackNotifier.Listener listener = PlaybackNotifier.listener;
                        if (listener != null) {
                            listener.onPlayStarted();
                        }
                        break;
                    }
                    case -2147483269:
                    case 1007:
                        // getWindowCell is checked each time because it can return null for the
                        // index.
                        if (((PlaybackPresenter) mPresenter).getWindowCell(winIndex) != null) {
                            ((PlaybackPresenter) mPresenter).getWindowCell(winIndex).setReplayVisible(true);
                        }
                        break;
                    case 1001:
                        // 1001 acts only if the presenter still reports the window as playing; it
                        // then shows replay, stops the window and notifies the static
                        // PlaybackNotifier listener when one is set.
                        if (((PlaybackPresenter) mPresenter).isWindowPlaying(winIndex)) {
                            if (((PlaybackPresenter) mPresenter).getWindowCell(winIndex) != null) {
                                ((PlaybackPresenter) mPresenter).getWindowCell(winIndex).setReplayVisible(true);
                            }
                            ((PlaybackPresenter) mPresenter).stopWindow(winIndex);
                            PlaybackNotifier.Listener listener = PlaybackNotifier.listener;
                            if (listener != null) {
                                listener.onPlayStarted();
                            }
                            onPlayPaused();
                            onPlayResumed();
                        }
                        break;
                    case 1002:
                        onPlayPaused();
                        // The watcher reset and the resume run only when playStateWatcher is set;
                        // the seek bar is then filled to the end.
                        if (playStateWatcher != null) {
                            playStateWatcher.reset();
                            onPlayResumed();
                        }
                        if (seekBar != null) {
                            seekBar.completeProgress();
                        }

                        break;
                    case 1003:
                        ((PlaybackPresenter) mPresenter).stopWindow(winIndex);
                        if (((PlaybackPresenter) mPresenter).getWindowCell(winIndex) != null) {
                            ((PlaybackPresenter) mPresenter).getWindowCell(winIndex).setReplayVisible(true);
                        }

                        onPlayPaused();
                        onPlayResumed();
                        break;
                    case 1004:
                    case 1005:
                        ((PlaybackPresenter) mPresenter).stopWindow(winIndex);
                        if (((PlaybackPresenter) mPresenter).getWindowCell(winIndex) != null) {
                            ((PlaybackPresenter) mPresenter).getWindowCell(winIndex).setErrorVisible(true, speed);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Writes the seek bar directly, without the window or isSeeking checks that onTimeRangeUpdate
     * applies.
     */
    @Override
    public void setPlaybackScale(final float scale) {
        seekBar.setProgress(scale);
    }

    /**
     * The open flag drives both the PIR pop window's sound button and the landscape PIR switch.
     */
    @Override
    public void setPlaybackAudio(boolean open) {
        if (pirPopWindow != null) {
            pirPopWindow.setSoundSelected(open);
        }
        pirControlViewHor.setSwitchState(open);
    }

    /**
     * Only refresh and replay clicks are handled here, after the base class has processed the
     * click.
     */
    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType clickType) {
        super.onWindowClick(winIndex, clickType);
        if (clickType == WindowOperationDispatcher.WinClickType.refresh) {
            ((PlaybackPresenter) mPresenter).refreshWindow(winIndex);
        } else if (clickType == WindowOperationDispatcher.WinClickType.replay) {
            ((PlaybackPresenter) mPresenter).replay();
        }
    }

    /**
     * Starts timing in both bars for the window, handing them the shared handler that receives the
     * 3001 and 3002 messages.
     */
    @Override
    public void setPlaybackWindow(int winIndex) {
        topControlView.startTiming(winIndex, handler);
        bottomControlViewHor.startTiming(winIndex, handler);
    }

    @Override
    public void onLayoutReset() {
        topControlView.updateTalkStatus(((PlaybackPresenter) mPresenter).getTalkStatus());
        bottomControlViewHor.updateTalkStatus(((PlaybackPresenter) mPresenter).getTalkStatus());
    }

    /**
     * Only while dragging: curSeconds is turned into milliseconds for Date and shown as HH:mm:ss,
     * so curSeconds 3661 becomes a Date at 3,661,000 ms.
     */
    @Override
    public void onProgressChanged2(SeekBar seekBar, int progress, boolean fromUser, long curSeconds) {
        if (isSeeking) {
            showProgressText(TimeUtils.date2String(new java.util.Date(curSeconds * 1000), "HH:mm:ss"));
        }
    }

    /**
     * finishQueryRecord runs first whatever the result. The message is the query-failed string
     * with the code, suffixed with -device-channel when both resolve from the window's info; code
     * 201 goes to onRecordSaved with 1005, any other code with 8002.
     */
    @Override
    public void setPlaybackTime(int winIndex, int errorCode, int durationSeconds) {
        LogHelper.d(TAG, "enter PlaybackFragment.notifyQueryRecordResult, winIndex:" + winIndex + ", result:" + errorCode + ", channelId:" + durationSeconds, null);
        ((PlaybackPresenter) mPresenter).finishQueryRecord(winIndex);
        String error = getString(AppStrings.play_record_query_failed, errorCode);

        WindowInfo info = ((PlaybackPresenter) mPresenter).getWindowInfo(winIndex);
        if (info != null) {
            Device device = PlayHelper.getDevice(info);
            Channel channel = PlayHelper.getChannel(info);
            if (device != null && channel != null) {
                error += "-" + device.getDeviceName() + "-" + channel.getName();
            }
        }

        if (201 == errorCode) {
            onRecordSaved(winIndex, 1005, error);
        } else {
            onRecordSaved(winIndex, 8002, error);
        }
    }

    /**
     * Creates the door-lock dialog on first use and shows the same instance again afterwards under
     * an empty tag.
     */
    @Override
    public void onPlaybackReady() {
        if (doorLockDialog == null) {
            doorLockDialog = new DoorLockDialogFragment();
            doorLockDialog.setPresenter((PreviewPresenter) mPresenter);
        }
        doorLockDialog.show(getFragmentManager(), "");
    }

    /**
     * Both bars mark the stream option selected exactly when the presenter's stream type is
     * SECONDARY.
     */
    @Override
    public void onPlaybackPausedState() {
        topControlView.setStreamSelected(((PlaybackPresenter) mPresenter).getStreamType() == StreamTypes.SECONDARY);
        bottomControlViewHor.setStreamSelected(((PlaybackPresenter) mPresenter).getStreamType() == StreamTypes.SECONDARY);
    }

    /**
     * isSeeking is set before the presenter is told, so time updates arriving from now on no
     * longer move the bar under the finger.
     */
    @Override
    public void onStartTracking(SeekBar seekBar, final long curSeconds) {
        LogUtil.d(TAG, "onStartTrackingTouch, curSeconds:" + curSeconds);
        isSeeking = true;
        ((PlaybackPresenter) mPresenter).onSeekStart();
    }

    /**
     * Asks for confirmation before opening the door; the dialog cannot be cancelled, and only the
     * confirm button calls openDoor with the captured mode.
     */
    @Override
    public void onPlaybackMode(final int mode) {
        new CommonAlertDialog.Builder(getActivity()).setMessage(AppStrings.door_open_makesure).setCancelable(false).setPositiveButton(AppStrings.common_confirm, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog commonAlertDialog, int id) {
                ((PlaybackPresenter) mPresenter).openDoor(mode);
            }
        }).setNegativeButton(AppStrings.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog commonAlertDialog, int id) {
                commonAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Shows the siren confirmation; on confirm, SirenSwitchListener carries winIndex as its
     * channel and off as its enabled flag into the presenter's switchSiren.
     */
    @Override
    public void setWindowMute(int winIndex, boolean off) {
        new CommonAlertDialog.Builder(getActivity()).setMessage(AppStrings.device_function_siren_switch_tag).setCancelable(false).setPositiveButton(AppStrings.common_confirm, new SirenSwitchListener(this, winIndex, off)).setNegativeButton(AppStrings.common_cancel, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog commonAlertDialog, int which) {
                commonAlertDialog.dismiss();
            }
        }).show();
    }

    /**
     * The null checks let this run before initViews has assigned the control views.
     */
    @Override
    public void setFullScreenState(boolean isFullStream) {
        super.setFullScreenState(isFullStream);
        if (topControlView != null) {
            topControlView.setFullScreenState(isFullStream);
        }
        if (bottomControlViewHor != null) {
            bottomControlViewHor.setFullScreenState(isFullStream);
        }
    }

    /**
     * Common reset for the control area, run on rotation, pop window dismissal, RESET_CONTROLS,
     * stopAll in preview, and before opening the rain brush or PIR panels in portrait. It returns
     * the bottom area to orginal, detaches child controls, resets the presenter and the bars, then
     * reapplies full screen and talk status and ends with onPlayPaused.
     */
    @Override
    public void onStreamStopped() {
        super.onStreamStopped();

        switchBottomView(BottomViewType.orginal);
        hideAllControls();

        ((PlaybackPresenter) mPresenter).resetControls();
        setFullScreenState(((PlaybackPresenter) mPresenter).isFullScreen());
        topControlView.reset();
        bottomControlViewHor.reset();
        pirControlViewHor.reset();
        onLayoutReset();
        onPlayPaused();
    }

    /**
     * Toasts appear only while the view is active and only when talking, with the text picked by
     * talk mode and open state; both bars always get the talking flag, and talking also refreshes
     * talk status through onLayoutReset.
     */
    @Override
    public void setTalkModeState(boolean isOpen, boolean isTalking, PlayHelper.TalkMode talkMode) {
        if (isViewActive()) {
            if (isOpen && isTalking) {
                toast(talkMode == PlayHelper.TalkMode.channel ? AppStrings.channel_talk_open : AppStrings.device_talk_open, 20000);
            } else if (!isOpen && isTalking) {
                toast(talkMode == PlayHelper.TalkMode.channel ? AppStrings.channel_talk_close : AppStrings.device_talk_close, 20000);
            }
        }
        topControlView.setTalking(isOpen && isTalking);
        bottomControlViewHor.setTalking(isOpen && isTalking);
        if (isTalking) {
            onLayoutReset();
        }
    }

    /**
     * Preview stops together with talk and then resets the controls; playback runs onPlayResumed
     * before onPlayPaused and then stops playback in the presenter.
     */
    @Override
    protected void stopAll() {
        if (((PlaybackPresenter) mPresenter).getViewType() == AppConstant.ViewType.preview) {
            ((PlaybackPresenter) mPresenter).stopPreview();
            ((PlaybackPresenter) mPresenter).stopTalk();
            onStreamStopped();
        } else {
            onPlayResumed();
            onPlayPaused();
            ((PlaybackPresenter) mPresenter).stopPlayback();
        }
    }

    /**
     * Fast repeated clicks are dropped. The return button switches the UI to preview before
     * closing the selected window and starting preview, so the presenter's view type is already
     * preview when preview starts.
     */
    @Override
    public void onClick(View v) {
        if (UIUtils.isFastClick()) {
            return;
        }
        if (v.getId() == IdResources.return_preview_btn) {
            updatePreviewState(true);
            ((PlaybackPresenter) mPresenter).closeWindow(((PlaybackPresenter) mPresenter).getSelectedWinIndex());
            ((PlaybackPresenter) mPresenter).startPreview();
        }
    }

    /**
     * Only id 0 is handled; it finishes the host activity.
     */
    @Override
    public void onCommonTitleClick(int id) {
        if (id == 0) {
            getActivity().finish();
        }
    }

    /**
     * The screen mode is set before the layout helpers run, since updateWindowLayoutParams and
     * updateScreenLayout both read it. Landscape also notifies the main provider and, on phones,
     * sets the window full screen; portrait clears that flag. Any other orientation keeps the old
     * mode but still lays out again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d(TAG, "onConfigurationChanged is enter");
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Providers.getDMSSMainProvider().onEnterLandscape(this);
            ((PlaybackPresenter) mPresenter).setScreenMode(PlayHelper.ScreenMode.land);
            if (Providers.getDMSSLocalDataProvider().isPadLayout() == false) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((PlaybackPresenter) mPresenter).setScreenMode(PlayHelper.ScreenMode.port);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        updateWindowLayoutParams();
        updateScreenLayout();
        // In fish-eye mode the view is detached, the presenter's fish-eye state reset and the view
        // added again, so it gets layout params for the new orientation.
        if (((PlaybackPresenter) mPresenter).getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            hideChildControl(19);
            ((PlaybackPresenter) mPresenter).resetFishEye();
            updateChildControl(19);
        }
    }

    /**
     * Stores is_message_playback_view as true through SPUtils, set back to false in onDestroyView.
     * The cached root is reused; a view that still has a parent cannot be added to a new
     * container, so it is removed from the old one first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView is enter ");
        SPUtils.put("is_message_playback_view", true);
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutResources.fragment_message_playback_and_preview, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SPUtils.put("is_message_playback_view", false);
    }

    @Override
    public void setSplitLayout(int layout, int realWndCnt) {

    }

    @Override
    public void onWindowClosed(int winIndex) {

    }

    /**
     * Refreshes windowOffsetX and windowOffsetY from the play window's on-screen position and
     * makes the touch window-relative: a tap at x 500 on a window starting at x 40 reaches the
     * fish-eye helper as 460.
     */
    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
        super.onFishEyeWindowUserClick(winIndex, x, y);
        int location[] = new int[2];
        playWindow.getLocationOnScreen(location);
        windowOffsetX = location[0];
        windowOffsetY = location[1];
        ((PlaybackPresenter) mPresenter).getFishEyeHelper().doUserTouchClick((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    /**
     * Uses the offsets stored by the last click instead of measuring again; within this class only
     * onFishEyeWindowUserClick updates them.
     */
    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveBegin x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        ((PlaybackPresenter) mPresenter).getFishEyeHelper().doUserTouchBegin((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveEnd x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        ((PlaybackPresenter) mPresenter).getFishEyeHelper().doUserTouchEnd((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoving x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        ((PlaybackPresenter) mPresenter).getFishEyeHelper().doUserTouchMoving((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {
        super.onFishEyeZoomBegin(winIndex);
    }

    /**
     * The pinch scale goes to the fish-eye helper unchanged.
     */
    @Override
    public void onFishEyeZooming(int winIndex, float scale) {
        super.onFishEyeZooming(winIndex, scale);
        LogUtil.d(TAG, "onFishEyeZooming scale: " + scale);
        ((PlaybackPresenter) mPresenter).getFishEyeHelper().doUserZooming(scale);
    }

    /**
     * An alarm-message click loads that message, with linkChannelNums when present and null
     * otherwise, then switches the UI to playback and rewinds the seek bar. ActionEvents open or
     * reset control panels; all but SHOW_PTZ, SHOW_PIR and RESET_CONTROLS are ignored unless the
     * fragment is resumed.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        String code = event.getCode();
        if (event instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.ALARM_MESSAGE_ITEM_CLICK.equalsIgnoreCase(event.getCode())) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                String uuid = bundle.getString("msg");
                int[] channel = bundle.containsKey("linkChannelNums") ? bundle.getIntArray("linkChannelNums") : null;
                ((PlaybackPresenter) mPresenter).loadAlarmMessage(uuid, channel);

                updatePreviewState(false);
                resetSeekBar();
            }
        } else if (event instanceof ActionEvent) {
            if (ActionEvent.SHOW_PTZ.equalsIgnoreCase(code)) {
                // Portrait opens the PTZ pop window; landscape puts the horizontal bar into PTZ
                // mode and shows its panel.
                if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port) {
                    switchBottomView(BottomViewType.ptz);
                } else {
                    bottomControlViewHor.setMode(PlayBottomControlViewHor.Mode.ptz);
                    bottomControlViewHor.showPanel(true);
                }
            } else if (ActionEvent.SHOW_CONTROL.equalsIgnoreCase(code)) {
                if (!isResumed()) {
                    return;
                }
                Bundle bundle = ((ActionEvent) event).getBundle();
                // getInt returns 0 when integer_param is missing, which only clears the child
                // controls because updateChildControl has no case for 0.
                updateChildControl(bundle.getInt("integer_param"));
            } else if (ActionEvent.SHOW_RAINBRUSH.equalsIgnoreCase(code)) {
                if (!isResumed()) {
                    return;
                }
                // Portrait resets the controls before opening the pop window; landscape only
                // switches the bottom bar's mode and panel.
                if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port) {
                    onStreamStopped();
                    switchBottomView(BottomViewType.rainbrush);
                } else {
                    switchBottomView(BottomViewType.rainbrush);
                }
            } else if (ActionEvent.SHOW_PIR.equalsIgnoreCase(code)) {
                if (((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.port) {
                    onStreamStopped();
                    switchBottomView(BottomViewType.pir);
                } else {
                    switchBottomView(BottomViewType.pir);
                }
            } else if (ActionEvent.RESET_CONTROLS.equalsIgnoreCase(code)) {
                onStreamStopped();
            } else if (ActionEvent.SHOW_SUB_CONTROL.equalsIgnoreCase(code)) {
                if (!isResumed()) {
                    return;
                }
                Bundle bundle = ((ActionEvent) event).getBundle();
                updateChildControl(bundle.getInt("integer_param"));
            } else if (ActionEvent.HIDE_FISHEYE_CONTROL.equalsIgnoreCase(code)) {
                if (!isResumed()) {
                    return;
                }
                // The tag flag makes sure the view is removed only when it was added.
                if ((Boolean) fishEyeChildControlView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildControlView);
                    fishEyeChildControlView.setTag(false);
                }
            }
        }
    }

    /**
     * The first start is skipped; later starts resume preview or playback according to the current
     * view type.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isFirstStart) {
            isFirstStart = false;
        } else {
            if (((PlaybackPresenter) mPresenter).getViewType() == AppConstant.ViewType.preview) {
                ((PlaybackPresenter) mPresenter).resumePreview();
            } else {
                ((PlaybackPresenter) mPresenter).resumePlayback();
            }
        }
    }

    /**
     * On phones the activity is locked back to portrait when the fragment stops; onViewCreated
     * allows sensor rotation again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated is enter ");
        super.onViewCreated(view, savedInstanceState);
        if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * The landscape bottom bar is refreshed on selection unless windowSelectDisabled is set.
     */
    @Override
    public void onWindowSelected(int winIndex) {
        super.onWindowSelected(winIndex);
        if (!windowSelectDisabled && ((PlaybackPresenter) mPresenter).getScreenMode() == PlayHelper.ScreenMode.land) {
            bottomControlViewHor.updateState();
        }
    }

    /**
     * Passes start as the window index with the presenter's current playing flag; end is not used.
     */
    @Override
    public void setPlaybackRange(int start, int end) {
        ((PlaybackPresenter) mPresenter).updatePlayState(start, ((PlaybackPresenter) mPresenter).isPlaying());
    }

    private void initEmptyView(View rootView) {

    }

    /**
     * The layout flag true matches the playback branch of updatePreviewState, so the bars start in
     * the playback layout.
     */
    @Override
    protected void initData() {
        ((PlaybackPresenter) mPresenter).dispatchBundleData(getArguments());
        if (((PlaybackPresenter) mPresenter).getLayoutStyle() == 1) {
            topControlView.updateSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
        } else if (((PlaybackPresenter) mPresenter).isCompactLayout()) {
            topControlView.updateCompactLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateCompactLayout(true, UIUtils.getWindowWidth(getActivity()));
        } else {
            topControlView.updateDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
            bottomControlViewHor.updateDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
        }
    }

    @Override
    public void onWindowChanged(int winIndex) {
        super.onWindowChanged(winIndex);
    }

    @Override
    public long getCurrentOnPlayTime() {
        return currentOnPlayTime;
    }

    @Override
    public void onWindowMessage(int winIndex, String message) {

    }

    @Override
    public void onPlayError() {

    }

    /**
     * Record enablement, talk status and full-screen state are all reapplied to both bars.
     */
    @Override
    public void onRecordEnabled(boolean isRecordEnable) {
        super.onRecordEnabled(isRecordEnable);

        updateTopAndBottomControl(isRecordEnable);
        onLayoutReset();
        setFullScreenState(((PlaybackPresenter) mPresenter).isFullScreen());
    }

    @Override
    public void onGroupSelected(List<Integer> channelList, String groupName) {
    }

    /**
     * Seeks to the released position at once, but clears isSeeking and hides the time label only
     * 100 ms later, so time updates arriving within that span are still ignored.
     */
    @Override
    public void onStopTracking(SeekBar seekBar, final long curSeconds, final int pressType) {
        LogUtil.d(TAG, "onStopTrackingTouch, curSeconds:" + curSeconds + ", winIndex:" + pressType);
        ((PlaybackPresenter) mPresenter).seekTo(curSeconds);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSeeking = false;
                currentProgress.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * Called after an alarm message is loaded, so the new recording starts from an empty bar.
     */
    public void resetSeekBar() {
        seekBar.resetProgress();
    }

    /**
     * Both branches tag the caller's bundle with from_message_playback_view and replace the
     * message_fl container, adding to the back stack so Back returns here; isDevice picks the
     * message fragment over the alarm fragment. commitAllowingStateLoss lets the commit run even
     * after state has been saved, at the cost of losing it if the activity is restored.
     */
    @Override
    public void restorePlayback(boolean isDevice, Bundle bundle) {
        if (isDevice) {
            bundle.putBoolean("from_message_playback_view", true);
            Fragment fragment = Providers.getMessageProvider().createMessageFragment(bundle);

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(IdResources.message_fl, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } else {
            bundle.putBoolean("from_message_playback_view", true);
            Fragment fragment = Providers.getMessageProvider().createAlarmFragment(bundle);

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(IdResources.message_fl, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initWindows(View rootView) {
        // more than one linked channel: 4x4 split, otherwise a single window
        int linkMode = 0;
        // Example: linkChannelNums {3, 7} has length 2 and gives the 4x4 split; {3}, null or a
        // missing key keeps 1x1.
        if (getArguments() != null && getArguments().containsKey("linkChannelNums")) {
            int[] channel = getArguments().getIntArray("linkChannelNums");
            if (channel != null && channel.length > 1) {
                linkMode = 1;
            }
        }
        if (linkMode != 0) {
            ((PlaybackPresenter) mPresenter).setWindowSplit(4, 4, playWindow);
        } else {
            ((PlaybackPresenter) mPresenter).setWindowSplit(1, 1, playWindow);
        }
        ((PlaybackPresenter) mPresenter).setFreezeMode(true);
        ((PlaybackPresenter) mPresenter).initWindowState(1, -1);
    }

    /**
     * Every cast of mPresenter in this class depends on this being a PlaybackPresenter; the
     * fragment passes itself as the view.
     */
    @Override
    protected void initPresenter() {
        mPresenter = (T) new PlaybackPresenter(this, getContext());
    }

    /**
     * The title bar and control views are set up before the pop windows, whose dismiss listeners
     * call onStreamStopped on those views.
     */
    @Override
    protected void initView(View view) {
        LogUtil.d(TAG, "initView is enter");
        super.initView(view);
        initTitleBar(view);
        initViews(view);
        initEmptyView(view);
        initWindowListeners();

        initPtzPopWindow();
        initRainBrushPopWindow();
        initPirPopWindow();
    }

    /**
     * true selects preview: preview title, hidden return button and seek bar, layout flag false;
     * false selects playback: video title, visible return button and seek bar, layout flag true.
     * The presenter's view type is changed first, so later checks see the new mode.
     */
    public void updatePreviewState(boolean fromMessage) {
        if (fromMessage) {
            ((PlaybackPresenter) mPresenter).setViewType(AppConstant.ViewType.preview);
            titleBar.setTitleCenter(AppStrings.common_device_permission_preview);
            returnPreviewBtn.setVisibility(View.INVISIBLE);
            if (((PlaybackPresenter) mPresenter).getLayoutStyle() == 1) {
                topControlView.updateSingleLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateSingleLayout(false, UIUtils.getWindowWidth(getActivity()));
            } else if (((PlaybackPresenter) mPresenter).isCompactLayout()) {
                topControlView.updateCompactLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateCompactLayout(false, UIUtils.getWindowWidth(getActivity()));
            } else {
                topControlView.updateDefaultLayout(false, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateDefaultLayout(false, UIUtils.getWindowWidth(getActivity()));
            }
            seekBar.setVisibility(View.GONE);
        } else {
            ((PlaybackPresenter) mPresenter).setViewType(AppConstant.ViewType.playback);
            titleBar.setTitleCenter(AppStrings.video_title);
            returnPreviewBtn.setVisibility(View.VISIBLE);
            if (((PlaybackPresenter) mPresenter).getLayoutStyle() == 1) {
                topControlView.updateSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateSingleLayout(true, UIUtils.getWindowWidth(getActivity()));
            } else if (((PlaybackPresenter) mPresenter).isCompactLayout()) {
                topControlView.updateCompactLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateCompactLayout(true, UIUtils.getWindowWidth(getActivity()));
            } else {
                topControlView.updateDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
                bottomControlViewHor.updateDefaultLayout(true, UIUtils.getWindowWidth(getActivity()));
            }
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {

    }

    @Override
    public void setDeviceWindow(Device device, int winIndex) {

    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {

    }

    /**
     * Positive-button handler for the siren dialog; it keeps the fragment, the window index as
     * channel and the requested state until the click.
     */
    static class SirenSwitchListener implements CommonAlertDialog.OnClickListener {
        final MessagePlayBackAndPreviewFragment fragment;
        final int channel;
        final boolean enabled;

        private SirenSwitchListener(MessagePlayBackAndPreviewFragment fragment, int channel, boolean enabled) {
            this.fragment = fragment;
            this.channel = channel;
            this.enabled = enabled;
        }

        /**
         * Dismisses first, then posts DelayedPresenterCall on a new Handler bound to the current
         * thread's looper, so switchSiren runs in a later message after the dismissal has been
         * handled.
         */
        @Override
        public void onClick(CommonAlertDialog dialog, int which) {
            dialog.dismiss();
            (new Handler()).post(new DelayedPresenterCall(this));
        }
    }
}
