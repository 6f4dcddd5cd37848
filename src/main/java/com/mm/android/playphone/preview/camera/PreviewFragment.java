/*
 * Drives a live video preview screen: a fragment that sizes the play window, switches between a
 * portrait control layout and a landscape control bar, opens pop-up panels and overlay child
 * controls, and passes user actions to a stream presenter. onCreateView inflates the layout once,
 * runs initPresenter, initView and initData in that order, and hands back the cached root on later
 * calls. Presenter callbacks mostly update the portrait and landscape control views side by side,
 * while EventBus events handled in onMessageEvent are routed to showBottomView and
 * showChildControl. resetViews puts every panel back to its default state and consumes the shared
 * pop-window flags in resetPopWindows.
 */
package com.mm.android.playphone.preview.camera;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.BubbleTipWithHandleView;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.CustomViewDragLayout;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.PreviewPresenter;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;
import com.mm.android.playmodule.preview.BasePreviewFragment;
import com.mm.android.playmodule.views.pageTips.PageTips;
import com.mm.android.playmodule.views.popwindow.CalendarPopWindow;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;
import com.mm.android.playphone.preview.camera.controlviews.AlarmPopWindow;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomConfigView;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandView;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayCenterControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayColorChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFishEyeChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatLiteView;
import com.mm.android.playphone.preview.camera.controlviews.PlayFloatView;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;
import com.mm.android.playphone.preview.camera.controlviews.PlayTopControlView;
import com.mm.android.playphone.preview.camera.controlviews.land.LandFavoritePopWindow;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomPIRViewHor;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomRainBrushViewHor;
import com.mm.android.playphone.views.FilterPopWindow;
import com.mm.android.playphone.views.LivePreviewPopWindow;
import com.mm.android.playphone.views.PreviewFilterPopWindow;
import com.mm.android.playphone.views.PtzPopWindow;
import com.mm.android.playphone.views.RainBrushPopWindow;
import com.mm.android.playphone.views.TalkPopWindow;

import lib.media.ui.play.AnimResources;
import app.res.AppStrings;
import app.res.ColorResources;
import app.res.DimenResources;
import app.res.IdResources;
import app.res.LayoutResources;
import app.res.PlaybackIcons;
import app.play.view.PlaybackControlView;
import app.event.ActionEvent;
import app.manager.Providers;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the playback view the presenter calls back into, the title-bar listener, the expand
 * listener of the portrait bottom bar and the click listener of the calendar button, so all of
 * these callbacks land on this one instance and share its fields.
 */
public class PreviewFragment<T extends StreamPresenter> extends BasePreviewFragment<T> implements PlaybackControlView, CommonTitle.OnTitleClickListener, PlayBottomExpandView.ExpandListener, View.OnClickListener {


    private final static String TAG = PreviewFragment.class.getSimpleName();

    /**
     * Root view kept across onCreateView calls: once set, later calls detach it from its old
     * parent and return it instead of inflating again, so the views, pop windows and presenter
     * built on the first call are reused.
     */
    View fragmentView;
    CustomViewDragLayout dragLayout; //根布局
    RelativeLayout playWindowContainer; //播放窗口容器
    View portraitOperateView; //竖屏操作控制区域
    CommonTitle titleView; //顶部标题
    View portraitControlView; //竖屏下方控制区域
    PlayTopControlView topControlView; //顶部控制按钮区域
    PlayCenterControlLiteView centerControlView; //中间控制按钮区域
    PlayBottomExpandView bottomExpandView; //底部更多操作按钮
    PlayBottomConfigView bottomConfigView; //底部画面控件
    PlayFloatLiteView floatView; //控制浮层

    /**
     * Host for child control overlays in dark-style landscape only; in every other case the
     * overlays go into playWindowContainer, and each removal path chooses the container with the
     * same isDarkStyle-and-land test so it removes from the parent the view was added to.
     */
    RelativeLayout landControlContainer; //横屏控制view

    /**
     * Landscape counterpart of the portrait bars; most presenter callbacks below update it in the
     * same call as topControlView, centerControlView or bottomExpandView so both orientations show
     * the same state.
     */
    PlayBottomControlViewHor bottomControlHorView;

    /**
     * Each flag turns false when its open event (ptz, talk, rain brush, pir) shows the matching
     * panel, and turns true again from that panel's dismiss listener or close event;
     * resetPopWindows hides the window's own controls only while all four are true, and
     * dismissUnusedPopWindows dismisses only the panels whose flag is false.
     */
    private boolean ptzAllowed = true;
    private boolean talkAllowed = true;
    private boolean rainBrushAllowed = true;
    private boolean pirAllowed = true;
    /**
     * Created in initView, reconfigured and shown by each showAlarmWindow call, closed by
     * dismissAllPopWindows, and released and nulled by releaseResources.
     */
    AlarmPopWindow alarmPopWindow;

    //局部控制view
    private PlayChildControlView ptzChildView;
    /**
     * Child overlays are built in initViews but attached only on demand; each one keeps a Boolean
     * in its view tag, TRUE while attached and false once removed, and the show methods check it
     * so a view is not added to a container twice.
     */
    private PlayChildControlView colorChildView;
    private PlayFishEyeChildControlView fishEyeChildView;
    /**
     * The ptz or color overlay that showChildControl shown last; removeControlView(5) detaches it,
     * and the type 1 to 3 branch compares its control type to decide whether a repeat request
     * hides the ptz overlay instead of showing it.
     */
    private PlayChildControlView currentChildView;



    /**
     * Portrait pop-up panels created once in initView through popWindowFactory and anchored below
     * topControlView by showBottomView; the ptz, rain brush, pir and talk panels set a dismiss
     * listener that calls resetViews and lets the feature open again.
     */
    PtzPopWindow ptzPopWindow;
    RainBrushPopWindow rainBrushPopWindow;
    LivePreviewPopWindow livePreviewPopWindow;
    TalkPopWindow talkPopWindow;
    /**
     * Portrait filter panel and landscape filter panel; they keep separate item state, which
     * initFilterWindow and resetPopWindows copy across with syncItemsFrom, and updateFilterViews
     * reads their selected effect ids to enable or disable the matching controls.
     */
    PreviewFilterPopWindow previewFilterPopWindow;
    FilterPopWindow filterPopWindow;
    /**
     * Landscape panels that showBottomView makes visible for rain brush and pir and that the
     * original case hides again.
     */
    PlayBottomRainBrushViewHor rainBrushBottomView;
    PlayBottomPIRViewHor pirBottomView;
    /**
     * Landscape talk panel; showTalkWindow dismisses any previous instance and builds a new one on
     * every call.
     */
    LandFavoritePopWindow landFavoritePopWindow;
    /**
     * Message area views shown in portrait and hidden in landscape by updateLayoutForScreenMode.
     */
    LinearLayout messageLayout;
    View dragView;
    View placeHolderView;
    View popupLayout;

    /**
     * Replaced on every showCalendar call after the previous instance is dismissed.
     */
    private CalendarPopWindow calendarPopWindow;

    /**
     * Set in onConfigurationChanged only when the orientation really flips; it makes the next
     * resetPopWindows copy filter items from the panel of the old orientation to the new one
     * instead of re-creating panels, and resetPopWindows clears it.
     */
    private boolean restorePopWindows;

    /**
     * Set by the fish-eye action event so the next resetPopWindows does not re-create the filter
     * panels; cleared at the end of resetPopWindows.
     */
    private boolean skipPopWindowRestore;
    private PopupWindow talkGuidePopWindow;

    /**
     * Set by dismissFilterWindows; while true (and neither of the flags above is set)
     * resetPopWindows re-creates both filter panels. The ptz, rain brush, talk and pir dismiss
     * listeners and several open events clear it before calling resetViews, so those resets leave
     * the filter panels as they are.
     */
    private boolean popWindowPending;

    /**
     * Bound to the looper of the thread that builds the fragment and handed to the bottom bars
     * through setSpeedState, setWindowIndex and the countdown calls; message 3002 stops both
     * countdowns through onPlayStopped, and message 3001 restarts the countdown on both bars with
     * this same handler.
     */
    private Handler controlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3002:
                    onPlayStopped();
                    break;
                case 3001:
                    bottomExpandView.startCountdown(this);
                    bottomControlHorView.startCountdown(this);
            }
        }
    };


    /**
     * Mirrors the base state onto both the portrait and the landscape bottom bar so that switching
     * orientation shows the same enabled state.
     */
    @Override
    public void setPreviewEnabled(boolean b) {
        super.setPreviewEnabled(b);
        bottomExpandView.setPreviewEnabled(b);
        bottomControlHorView.setPreviewEnabled(b);
    }

    @Override
    public void setSoundEnabled(boolean b) {

    }

    @Override
    public void setMuteEnabled(boolean b) {
        bottomControlHorView.setMuteEnabled(b);
    }

    /**
     * After the base update this selects the start controls, then onLayoutReset re-syncs the sound
     * icons, refreshControlState the split icons, and the full-screen state is applied again from
     * the presenter; onMoveWindowEnd calls it with false after dropping a window.
     */
    @Override
    public void setRecordEnabled(boolean b) {
        super.setRecordEnabled(b);
        setControlsSelected(b);
        onLayoutReset();
        refreshControlState();
        setFullScreenState(mPresenter.isFullScreen());
    }

    /**
     * The pir panel exists only if the factory returned one, hence the null check; the landscape
     * pir view is looked up in initViews and is used without a check.
     */
    @Override
    public void setTalkEnabled(boolean b) {
        if (livePreviewPopWindow != null) {
            livePreviewPopWindow.setSoundSelected(b);
        }
        pirBottomView.setSwitchState(b);
    }

    @Override
    public void setPtzEnabled(boolean b) {
        bottomExpandView.setPtzEnabled(b);
        bottomControlHorView.setPtzEnabled(b);
    }

    /**
     * A toast appears only when the view is active and enable is true, and isTalking picks the
     * open or close text while the talk mode picks the channel or device wording; e.g.
     * isTalking=true, enable=false shows no toast and marks both bars as not talking. The portrait
     * talk panel is updated only in portrait, and the sound icons are re-synced only when enable
     * is true.
     */
    @Override
    public void setTalkModeState(boolean isTalking, boolean enable, PlayHelper.TalkMode talkMode) {
        if (isViewActive()) {
            if (isTalking && enable) {
                toast(talkMode == PlayHelper.TalkMode.channel ? AppStrings.channel_talk_open : AppStrings.device_talk_open, 20000);
            } else if (!isTalking && enable) {
                toast(talkMode == PlayHelper.TalkMode.channel ? AppStrings.channel_talk_close : AppStrings.device_talk_close, 20000);
            }
        }
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            talkPopWindow.updateTalkState(isTalking && enable, talkMode);
        }
        centerControlView.setTalking(isTalking && enable);
        bottomControlHorView.setTalking(isTalking && enable);
        if (enable) {
            onLayoutReset();
        }
    }

    private void setControlsSelected(boolean selected) {
        topControlView.setStartSelected(selected);
        bottomControlHorView.setControlsSelected(selected);
    }

    /**
     * Both the portrait top bar and the landscape bar read the split mode from the presenter, so
     * the two icons cannot drift apart.
     */
    private void refreshControlState() {
        topControlView.updateSplitIcon(mPresenter.getSplitMode());
        bottomControlHorView.setSplitMode(mPresenter.getSplitMode());
    }

    /**
     * Passes the two flags to setAlarmState on both bottom bars together with controlHandler, the
     * same handler whose messages 3001 and 3002 drive the countdowns.
     */
    @Override
    public void setSpeedState(boolean canSpeedUp, boolean canSpeedDown) {
        bottomExpandView.setAlarmState(canSpeedUp, canSpeedDown, controlHandler);
        bottomControlHorView.setAlarmState(canSpeedUp, canSpeedDown, controlHandler);
    }

    /**
     * Opens a dialog fragment supplied by the main provider, passing type 51 and the window index
     * as channel_id in its arguments.
     */
    @Override
    public void setSpeed(int winIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 51);
        bundle.putInt("channel_id", winIndex);
        DialogFragment fragment = Providers.getDMSSMainProvider().createDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "AddGroupLandDialogFragment");
    }

    /**
     * Changes visibility only and leaves the view attached or detached as it was; the null check
     * covers calls that arrive before initViews has built the view.
     */
    public void setPtzChildVisible(boolean visible) {
        if (ptzChildView != null) {
            ptzChildView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The enter transition is postponed here under the OS helper condition and restarted 150 ms
     * later by onViewReady. On a repeat call the cached root must be detached first, because a
     * View that still has a parent cannot be added to another one; any PSK or password change
     * flagged by the host activity is then passed to the presenter (PSK takes precedence) and the
     * flag is cleared so it is applied once. On the first call the order presenter, views, data
     * matters because initView reads mPresenter and initData configures views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO() && mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).supportPostponeEnterTransition();
        }
        isDestoryView = false;

        if (fragmentView != null) {
            ViewGroup viewGroup = (ViewGroup) fragmentView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(fragmentView);
            }

            if (getActivity() != null && getActivity() instanceof BasePlayActivity) {
                BasePlayActivity activity = (BasePlayActivity) getActivity();
                if (activity.isChangePsk()) {
                    mPresenter.updateDevicePsk(activity.getDeviceId(), activity.getPsk(), false);
                    activity.setChangePsk(false);
                } else if (activity.isChangePwd()) {
                    mPresenter.updateDevicePassword(activity.getDeviceId(), activity.getPwd(), false);
                    activity.setChangePwd(false);
                }
            }
        } else {
            fragmentView = inflater.inflate(LayoutResources.play_preview_fragment, container, false);
            initPresenter();
            initView(fragmentView);
            initData();
        }
        return fragmentView;
    }

    /**
     * Portrait uses a 4:3 window under the title, e.g. width 1080 gives height 810. Landscape in
     * the light style fills the parent (-1 is MATCH_PARENT); in the dark style it keeps 4:3 but
     * caps the height at the screen height minus 44 dp and the status bar, e.g. 2340×1080 px with
     * 132 px for 44 dp and a 72 px status bar caps 1755 down to 876. The talk guide is dismissed
     * on every landscape layout.
     */
    private void updateWindowLayout() {
        ConstraintLayout.LayoutParams layoutParams;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            layoutParams = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
            layoutParams.topToBottom = IdResources.title;
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth * 0.75f);
        } else {
            if (!Providers.getDMSSLocalDataProvider().isDarkStyle()) {
                layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
            } else {
                int height = (int) (screenWidth * 0.75f);
                if (height > (getResources().getDisplayMetrics().heightPixels - UIUtils.dp2px(getContext(), 44.0f) - UIUtils.getStatusBarHeight(getActivity()))) {
                    height = getResources().getDisplayMetrics().heightPixels - UIUtils.dp2px(getContext(), 44.0f) - UIUtils.getStatusBarHeight(getActivity());
                }
                layoutParams = (ConstraintLayout.LayoutParams) playWindowContainer.getLayoutParams();
                layoutParams.topToBottom = IdResources.title;
                layoutParams.width = screenWidth;
                layoutParams.height = height;
            }
            if (talkGuidePopWindow != null) {
                talkGuidePopWindow.dismiss();
            }
        }
        playWindowContainer.setLayoutParams(layoutParams);
    }

    /**
     * With a null bundle the arguments stay null, so initData only offers the stream-size tip and
     * doMemoryPlay takes the memory or last-channel branch.
     */
    public static PreviewFragment newInstance(Bundle bundle) {
        PreviewFragment fragment = new PreviewFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Day whose messages the detail fragment lists; the calendar starts on it and
     * MESSAGE_DATE_CHANGE_ACTION replaces it.
     */
    private Date messageDate = new Date();

    /**
     * Replaces the message_fl child with a message detail fragment for the selected window's
     * device and channel on messageDate. With no window info it uses empty identifiers; with
     * window info but no device it does nothing. commitAllowingStateLoss lets the commit go
     * through even when it runs after the activity has saved its state.
     */
    @Override
    public void onRecordStopped() {
        Fragment messageFragment;
        WindowInfo window = mPresenter.getWindowInfo(mPresenter.getSelectedWinIndex());
        if (window != null) {
            Device device = window.getDevice();
            if (device != null) {
                messageFragment = Providers.getMessageProvider().createDetailFragment("" + device.getId(), device.getIp(), device.getUid(),"" + window.getChannelNum(), messageDate, true);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(IdResources.message_fl, messageFragment);
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }
        } else {
            messageFragment = Providers.getMessageProvider().createDetailFragment("", "", "", "", messageDate, true);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(IdResources.message_fl, messageFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }


    }

    /**
     * Starting to load refreshes the play state from the presenter; finishing resets the fish-eye
     * overlay so it does not keep a view state from the previous stream.
     */
    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        if (loading) {
            mPresenter.refreshPlayState();
        }
        if (!loading) {
            if (fishEyeChildView != null) {
                fishEyeChildView.resetState();
            }
        }

        bottomExpandView.setLoading(loading);
        bottomControlHorView.setLoading(loading);
    }

    /**
     * getResources needs an attached fragment, hence the isAdded guard. An empty or null error
     * puts back the default title and disables title button 3 (settings); a non-empty error
     * becomes the title text and enables settings unless the presenter disables them.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        if (isAdded()) {
            if (TextUtils.isEmpty(error)) {
                titleView.setTitleTextCenter(getResources().getString(AppStrings.fun_preview));
                titleView.setEnabled(false, 3);
            } else {
                titleView.setTitleTextCenter(error);
                if (!mPresenter.isSettingDisabled()) {
                    titleView.setEnabled(true, 3);
                }
            }
        }
    }

    /**
     * The flag also drives the light button of the pir panel and the light switch of the landscape
     * pir view, while the file name goes only to the two bottom bars.
     */
    @Override
    public void showFileName(String filename, boolean showFileName) {
        bottomExpandView.setLightState(filename, showFileName);
        bottomControlHorView.setLightState(filename, showFileName);
        if (livePreviewPopWindow != null) {
            livePreviewPopWindow.setLightSelected(showFileName);
        }
        pirBottomView.setLightOn(showFileName);
    }

    PageTips pageTips;

    /**
     * The page indicator takes the portrait background here; updateLayoutForScreenMode swaps it
     * and re-anchors it for each orientation.
     */
    private void initPageTips(View view) {
        //设置页面翻页控件
        pageTips = (PageTips) view.findViewById(IdResources.preview_pageTips);
        ConstraintLayout.LayoutParams pageTipsLayout = (ConstraintLayout.LayoutParams) pageTips.getLayoutParams();
        pageTips.setLayoutParams(pageTipsLayout);
        pageTips.setTextBackground(PlaybackIcons.livepreview_body_turn_page_bg);
        pageTips.setTextColor(getResources().getColor(ColorResources.color_common_button_text));
        updatePageTips();
    }

    /**
     * The dismiss listener clears popWindowPending before resetViews so that this reset does not
     * re-create the filter panels, and sets ptzAllowed back only after resetViews, so
     * resetPopWindows inside that call still sees the ptz feature as busy and leaves the window
     * controls visible.
     */
    private void initPtzPopWindow(){
        ptzPopWindow = (PtzPopWindow) popWindowFactory.showPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.ptz, true, null);
        if (ptzPopWindow != null){
            ptzPopWindow.setPresenter((PreviewPresenter) mPresenter);
            ptzPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindowPending = false;
                    resetViews();
                    ptzAllowed = true;
                }
            });
        }
    }

    /**
     * Same dismiss sequence as the ptz panel, releasing rainBrushAllowed after the reset.
     */
    private void initRainBrushPopWindow(){
        rainBrushPopWindow = (RainBrushPopWindow) popWindowFactory.showPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.rainbrush, true, null);
        if (rainBrushPopWindow != null){
            rainBrushPopWindow.setPresenter((PreviewPresenter) mPresenter);
            rainBrushPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindowPending = false;
                    resetViews();
                    rainBrushAllowed = true;
                }
            });
        }
    }

    /**
     * Same dismiss sequence as the ptz panel, releasing talkAllowed after the reset.
     */
    private void initTalkPopWindow(){
        talkPopWindow = (TalkPopWindow) popWindowFactory.showPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.talk, true, null);
        if (talkPopWindow != null){
            talkPopWindow.setPresenter((PreviewPresenter) mPresenter);
            talkPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindowPending = false;
                    resetViews();
                    talkAllowed = true;
                }
            });
        }
    }
    //初始化标题
    private void initTitle(View view) {
        // Back and device-list icons follow the dark or light style; for the telrilor device type
        // the right button is hidden. Settings sits on right button 2 and stays disabled (index 3)
        // until showError enables it, and the home icon replaces the back icon on the home page.
        titleView = (CommonTitle) view.findViewById(IdResources.title);
        int iconRId = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.title_btn_back_white : PlaybackIcons.title_btn_back;
        boolean isVisible = true;
        if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.telrilor) {
            iconRId = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.title_btn_back_white : PlaybackIcons.title_btn_back;
            isVisible = false;
        }
        int iconRId_right = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.title_dev_list_btn_white : PlaybackIcons.title_dev_list_btn;
        titleView.initView(iconRId, iconRId_right, AppStrings.fun_preview);
        titleView.setVisibleRight(isVisible ? View.VISIBLE : View.GONE);
        if (isHomePage) {
            titleView.setIconLeft(Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_home_white_selector : PlaybackIcons.common_nav_home_selector);
        }
        titleView.setIconRight2(Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_setting_n1 : PlaybackIcons.common_nav_setting_n);
        titleView.setEnabled(false, 3);
        titleView.setOnTitleClickListener(this);
        if (Providers.getDMSSLocalDataProvider().isDarkStyle()) {
            titleView.setBackgroundColor(Color.BLACK);
            titleView.setTextColorCenter(ColorResources.color_common_button_text);
        }
    }

    /**
     * Puts the transition name from the arguments on the selected window's cover image so the
     * shared-element enter transition postponed in onCreateView has a target; this needs the
     * selected window's custom view to exist already.
     */
    private void setCoverTransitionName(Bundle args) {
        String coverTransitionName = args.getString("transitionName");
        View coverImg = mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex()).getCoverImg();
        if (coverImg != null) {
            if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
                coverImg.setTransitionName(coverTransitionName);
            }
        }
    }

    /**
     * 移除顶层局部控件
     */
    private void removeControlViews(){
        removeControlView(16);
        removeControlView(1);
        removeControlView(17);
        removeControlView(5);
        removeControlView(18);
    }

    /**
     * ViewGroup.removeView ignores a view that is not a child, so these calls are harmless when
     * the overlay is not attached; the tag is reset to false so the show methods attach it again
     * next time. Types 1 and 3 share the ptz branch.
     */
    private void removeControlView(int controlType) {
        switch (controlType) {
            case 5:
                if (currentChildView != null) {
                    if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        landControlContainer.removeView(currentChildView);
                    } else {
                        playWindowContainer.removeView(currentChildView);
                    }

                    currentChildView.setTag(false);
                }
                break;
            case 1:
            case 3:
                if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    landControlContainer.removeView(ptzChildView);
                    ptzChildView.setTag(false);
                } else {
                    playWindowContainer.removeView(ptzChildView);
                    ptzChildView.setTag(false);
                }
                break;
            case 17:
                floatView.hide(PlayFloatView.FloatMode.preset);
                break;
            case 19:
                playWindowContainer.removeView(fishEyeChildView);
                fishEyeChildView.setTag(false);
                break;
        }
    }

    /**
     * Attaches the color overlay only when its tag says it is detached; removing it from the
     * target container first keeps a second add from failing. It then becomes currentChildView
     * with the requested type (4 to 7 come here).
     */
    private void showColorChildControl(int controlType) {
        if (!(Boolean) colorChildView.getTag()) {
            if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(colorChildView);
                landControlContainer.addView(colorChildView, colorChildView.getViewParams());
            } else {
                playWindowContainer.removeView(colorChildView);
                playWindowContainer.addView(colorChildView, colorChildView.getViewParams());
            }
            colorChildView.setTag(Boolean.TRUE);
        }
        currentChildView = colorChildView;
        currentChildView.setControlType(controlType);
    }

    /**
     * Same attach-once rule as the color overlay, for ptz control types 1 to 3.
     */
    private void showPtzChildControl(int controlType) {
        if (!(Boolean) ptzChildView.getTag()) {
            if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                landControlContainer.removeView(ptzChildView);
                landControlContainer.addView(ptzChildView, ptzChildView.getViewParams());
            } else {
                playWindowContainer.removeView(ptzChildView);
                playWindowContainer.addView(ptzChildView, ptzChildView.getViewParams());
            }
            ptzChildView.setTag(Boolean.TRUE);
        }
        currentChildView = ptzChildView;
        currentChildView.setControlType(controlType);
    }

    /**
     * Every request first clears the other overlays. Types 1 to 3 act as a toggle: asking again
     * for the type already on screen while the ptz overlay is visible hides it, e.g. type 2 twice
     * shows it and then hides it. Types 4 to 7 open the color overlay, 17 the preset float, and 19
     * the fish-eye overlay, which is attached once and hides the window's own controls.
     */
    private void showChildControl(int controlType) {
        removeControlViews();
        switch (controlType) {
            case 1:
            case 2:
            case 3:
                if (currentChildView != null && currentChildView.getControlType() == controlType
                        && ptzChildView.getVisibility() == View.VISIBLE) {
                    setPtzChildVisible(false);
                    break;
                }
                setPtzChildVisible(true);
                showPtzChildControl(controlType);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                showColorChildControl(controlType);
                break;
            case 17:
                floatView.show(PlayFloatView.FloatMode.preset);
                break;
            case 19:
                if (!(Boolean) fishEyeChildView.getTag()) {
                    playWindowContainer.removeView(fishEyeChildView);
                    playWindowContainer.addView(fishEyeChildView, fishEyeChildView.getViewParams(controlType));
                    fishEyeChildView.setTag(Boolean.TRUE);
                    setWindowControlsVisible(View.GONE);
                }
                fishEyeChildView.setControlType(controlType);
                break;
            default:
                break;
        }
    }


    /**
     * The three child overlays are created here in code but not attached; showChildControl
     * attaches them later. The final updateWindowLayout sizes the play window for the screen mode
     * the presenter reports at this point.
     */
    private void initViews(View view) {
        dragLayout = view.findViewById(IdResources.root_view);
        playWindowContainer = view.findViewById(IdResources.play_window_container);
        portraitOperateView = view.findViewById(IdResources.portrait_operate_container);
        FrameLayout portraitBottomContainer = view.findViewById(IdResources.portrait_bottom_container);
        portraitControlView = view.findViewById(IdResources.portrait_control_container);
        topControlView = view.findViewById(IdResources.top_control_view);
        topControlView.setPresenter(mPresenter);

        centerControlView = view.findViewById(IdResources.center_control_view);
        centerControlView.setPresenter(mPresenter);
        bottomExpandView = view.findViewById(IdResources.bottom_control_view);
        bottomExpandView.setExpandListener(this);
        bottomExpandView.setPresenter(mPresenter);
        bottomConfigView = view.findViewById(IdResources.bottom_config_control_view);
        bottomConfigView.setPresenter((PreviewPresenter) mPresenter);
        floatView = view.findViewById(IdResources.float_container);
        floatView.setPresenter((PreviewPresenter) mPresenter);

        ptzChildView = new PlayPtzChildControlView(getActivity());
        ptzChildView.setPresenter((PreviewPresenter) mPresenter);
        colorChildView = new PlayColorChildControlView(getActivity());
        colorChildView.setPresenter((PreviewPresenter) mPresenter);
        fishEyeChildView = new PlayFishEyeChildControlView(getActivity());
        fishEyeChildView.setPresenter((PreviewPresenter) mPresenter);

        LinearLayout top_control_container = view.findViewById(IdResources.top_control_container);
        bottomControlHorView = view.findViewById(IdResources.land_bottom_control_view);
        landControlContainer = view.findViewById(IdResources.land_control_container);
        bottomControlHorView.setPresenter(mPresenter);
        pirBottomView = view.findViewById(IdResources.land_pir_control_view);
        pirBottomView.setPresenter((PreviewPresenter) mPresenter);
        rainBrushBottomView = view.findViewById(IdResources.land_rainbrush_control_view);
        rainBrushBottomView.setPresenter((PreviewPresenter) mPresenter);

        updateWindowLayout();
    }

    //初始化预览滤镜视图
    private void initPreviewFilterWindow(){
        previewFilterPopWindow = (PreviewFilterPopWindow) popWindowFactory.showPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.filter, true, null);
        if (previewFilterPopWindow != null){
            previewFilterPopWindow.setPresenter((PreviewPresenter) mPresenter);
        }
    }

    /**
     * When the landscape panel already exists, it only copies items from the portrait panel and
     * keeps the instance. Otherwise it is created for the current orientation, and its dismiss
     * listener brings back the window's controls, recomputes which filter buttons are enabled and
     * returns the landscape bar to normal mode.
     */
    private void initFilterWindow() {
        if (filterPopWindow != null) {
            if (previewFilterPopWindow != null) {
                filterPopWindow.syncItemsFrom(previewFilterPopWindow);
            }
            return;
        }
        filterPopWindow = (FilterPopWindow) popWindowFactory.showFilterPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.filter, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port, mPresenter);

        if (filterPopWindow != null) {
            filterPopWindow.setPresenter((PreviewPresenter) mPresenter);
            filterPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowControlsVisible(View.VISIBLE);
                    updateFilterViews();
                    bottomControlHorView.setMode(PlayBottomControlViewHor.Mode.normal);
                }
            });
            if (previewFilterPopWindow != null) {
                filterPopWindow.syncItemsFrom(previewFilterPopWindow);
            }
        }
    }

    /**
     * Window controls are shown only for a maximized, playing, non-fish-eye window; any other
     * combination hides them. An invalid selected index leaves them untouched.
     */
    private void updateWindowControls(){
        if (!mPresenter.isWindowValid(mPresenter.getSelectedWinIndex())) {
            return;
        }
        BaseCustomView customView = mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex());
        boolean isZoom = playWindow.isWindowMaximized();
        boolean notPlay = !mPresenter.isStreamPlayed(mPresenter.getSelectedWinIndex());
        boolean isFish = mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye);
        if (customView != null) {
            if (!isZoom || notPlay || isFish){
                //非放大或者播放时 ,或者fish窗口状态 都隐藏
                customView.setControlsVisibility(mPresenter.getScreenMode(), View.GONE);
            } else {
                //播放态放大 谈出可见
                customView.setControlsVisibility(mPresenter.getScreenMode(), View.VISIBLE);
            }
        }
    }


    /**
     * The calendar button is the only view whose clicks reach onClick.
     */
    private void initMessageViews(View view) {
        view.findViewById(IdResources.message_calendar).setOnClickListener(this);
        placeHolderView = view.findViewById(IdResources.place_holder);
        messageLayout = (LinearLayout) view.findViewById(IdResources.message_layout);
        dragView = view.findViewById(IdResources.drag_view);
        popupLayout = view.findViewById(IdResources.popup_layout);
    }

    /**
     * Besides the usual dismiss sequence, the pir panel resets its own buttons before pirAllowed
     * is released.
     */
    private void initPirPopWindow() {
        livePreviewPopWindow = (LivePreviewPopWindow) popWindowFactory.showPopWindow(getActivity(),
                PopWindowFactory.PopWindowType.pir, true, null);
        if (livePreviewPopWindow != null){
            livePreviewPopWindow.setPresenter((PreviewPresenter) mPresenter);
            livePreviewPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindowPending = false;
                    resetViews();
                    livePreviewPopWindow.resetButtons();
                    pirAllowed = true;
                }
            });
        }
    }

    /**
     * The view argument is ignored; the split is always set up through the presenter with 0 and 4
     * on playWindow.
     */
    @Override
    protected void resetSplit(View v) {
        mPresenter.initSplit(0, 4, playWindow);
    }

    /**
     * Without arguments it plays the stored memory or the last channels at once. With arguments it
     * defers the start to let the play window settle: window 0 alone after 150 ms when
     * play_with_single_window is set, otherwise every window with a four-way split after 500 ms.
     * postDelayed on playWindow runs the task on its UI thread.
     */
    @Override
    protected void doMemoryPlay() {
        LogHelper.d(TAG, "before do memory play....", null);
        if (getArguments() == null) {
            if (isMemoryPlay) {
                mPresenter.playMemory();
            } else {
                mPresenter.playChannels(mPresenter.getLastChannels());
            }

        } else {
            if (getArguments().getBoolean("play_with_single_window", false)) {
                playWindow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.playSingle(0);
                    }
                }, 150);
            } else {
                playWindow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.startPlayAll(false, -1000);
                        mPresenter.setSplitMode(PlayHelper.SpliteMode.four);
                    }
                }, 500);
            }
        }
    }

    /**
     * Resumes the enter transition postponed in onCreateView 150 ms after the view is ready, then
     * hands the arguments to the presenter.
     */
    @Override
    protected void onViewReady() {
        if (dragLayout != null && OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            dragLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((FragmentActivity) mActivity).supportStartPostponedEnterTransition();
                }
            }, 150);
        }
        mPresenter.dispatchBundleData(getArguments());
    }

    /**
     * The page number is 1-based, e.g. current page 0 of 3 shows page 1 of 3. A single page hides
     * the indicator; with more pages it is shown only in portrait and hides itself after
     * HIDE_DELAY, and any pending hide is removed first so an earlier timer cannot cut the new
     * display short. In landscape with several pages its visibility is left as it is.
     */
    public void updatePageTips() {
        int pageIndex = mPresenter.getCurrentPage() + 1;
        int totalPageSize = mPresenter.getPageCount();
        pageTips.setPage(totalPageSize, pageIndex, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
        mHandler.removeCallbacks(hideTipRunnable);
        if (totalPageSize == 1) {
            pageTips.setVisibility(View.GONE);
        } else {
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pageTips.setVisibility(View.VISIBLE);
                mHandler.postDelayed(hideTipRunnable, PlayConstants.HIDE_DELAY);
            }
        }
        updateWindowState();
    }

    /**
     * Can fire after the view is gone, hence the isViewActive and null checks.
     */
    private Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (isViewActive() && pageTips != null) {
                pageTips.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Push-style entries (push, doorbell, telrilor or wireless alarm) force a single frozen window
     * unless a wireless alarm is not single or a push links more than one channel, e.g.
     * linkChannelNums {3, 5} keeps the split; a non-single wireless alarm gets a four-window split
     * instead. All bars then switch to push mode and the title is trimmed. Other entries only
     * adjust the title buttons and may start with a single window. super.initData runs last, after
     * the views are configured.
     */
    @Override
    protected void initData() {
        Bundle args = getArguments();
        if(args == null){
            showVideoSizeTip();
            return;
        }
        setCoverTransitionName(args);

        device = (Device) args.getSerializable("device");
        boolean isFromPush = args.getBoolean("isPushEvent", false);
        boolean isTelriLorPush = args.getBoolean("isTelriLorPushEvent", false);
        boolean isDoorBellPush = args.getBoolean("isPushTelriLor", false);
        boolean isWirelessAlarmPush = args.getBoolean("isPushWireAlarm", false);
        boolean isWirelessSingleAlarm = args.getBoolean("isWireAlarmSingle", false);
        boolean showDevSetting = args.getBoolean("play_show_settings", false);
        boolean showNone = args.getBoolean("play_show_none", false);
        boolean singlePlay = args.getBoolean("play_with_single_window", false);
        attachExternalActivity = args.getBoolean("attach_external_activity", false);
        if (isFromPush || isDoorBellPush || isTelriLorPush || isWirelessAlarmPush) {
            boolean exec = true;
            if (isWirelessAlarmPush && (!isWirelessSingleAlarm)) {
                exec = false;
            }
            if (isFromPush){
                int[] linkedVideos = args.getIntArray("linkChannelNums");
                if (linkedVideos != null && linkedVideos.length > 1) {
                    exec = false;
                }
            }
            if (exec) {
                mPresenter.initSplit(1, 1, playWindow);
                mPresenter.setFreezeMode(true);
            }
            if (isWirelessAlarmPush && !isWirelessSingleAlarm) {
                mPresenter.initSplit(4, 4, playWindow);
            }
            bottomExpandView.setPushMode();
            topControlView.disableStartAndSplit();
            centerControlView.setPushMode();
            bottomControlHorView.setPushMode();

            if (isFromPush || isTelriLorPush) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibleRight(View.GONE);
                titleView.setVisibleRight2(View.GONE);
            }
            if (isDoorBellPush || isWirelessAlarmPush) {
                int iconRes = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_back_n1 : PlaybackIcons.common_nav_back_n;
                titleView.setIconLeft(iconRes);
            }
            if (showDevSetting){
                titleView.setVisibleRight2(View.GONE);
                int resId = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_setting_n1 : PlaybackIcons.common_nav_setting_n;
                titleView.setIconRight(resId);
            }
        } else {
            if(showDevSetting){
                titleView.setVisibleRight2(View.GONE);
                titleView.setIconRight(Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_setting_n1 : PlaybackIcons.common_nav_setting_n);
                checkRotateTip();
            }
            else if(showNone){
                titleView.setVisibleRight2(View.GONE);
                titleView.setVisibleRight(View.GONE);
                checkRotateTip();
            }
            if (singlePlay) {
                mPresenter.initSplit(1, 4, playWindow);
            }
        }
        if (isHomePage) {
            int iconRes = Providers.getDMSSLocalDataProvider().isDarkStyle() ? PlaybackIcons.common_nav_home_white_selector : PlaybackIcons.common_nav_home_selector;
            titleView.setIconLeft(iconRes);
            showVideoSizeTip();
        } else {
            checkRotateTip();
        }
        super.initData();
    }


    /**
     * Shown at most once: the stored flag is set only when the tip is actually displayed, so a
     * landscape entry leaves it for a later portrait entry.
     */
    private void showVideoSizeTip() {
        if (Providers.getDMSSLocalDataProvider().isShowPlayStreamSize()) {
            return;
        }
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            BubbleTipWithHandleView bubbleTipWithHandleView = new BubbleTipWithHandleView(getActivity());
            bubbleTipWithHandleView.showBubbleTipAsDropDownFullScreen(getResources().getString(AppStrings.video_play_size_tip), dragLayout, IdResources.ll_title_right2);
            Providers.getDMSSLocalDataProvider().setShowPlayStreamSize(true);
        }

    }

    /**
     * An existing panel is dismissed so it can be shown again with fresh placement; otherwise it
     * is created. With a left menu it sits at the bottom, offset by the menu width; in landscape
     * without a menu it sits at the right edge; in portrait without a menu it drops down below the
     * play window. The background alpha depends on the orientation.
     */
    public void showFilterWindow(){
        if (filterPopWindow != null) {
            filterPopWindow.dismiss();
        } else {
            initFilterWindow();
        }
        updateFilterViews();
        int xOff = 0;
        int gravity = Gravity.BOTTOM;
        if (Providers.getDMSSCompatibleProvider().hasLeftMenu()) {
            xOff = getResources().getDimensionPixelSize(DimenResources.left_menu_width);
        } else if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            gravity = Gravity.RIGHT;
        }

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port &&
                !Providers.getDMSSCompatibleProvider().hasLeftMenu()) {
            filterPopWindow.showAsDropDown(playWindow);
        } else {
            filterPopWindow.showAtLocation(playWindow, gravity, xOff, 0);
        }
        filterPopWindow.applyBackgroundAlpha(getActivity(), mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
    }

    @Override
    public void onStreamChanged(int streamState) {
        super.onStreamChanged(streamState);
    }

    /**
     * The view updates are posted to mHandler. Codes -2147483269 and 1007 only show the cover;
     * 1003 and 1001 stop the window, show the cover and pause; 1004 and 1005 stop the window and
     * show the lock image with the code; other codes change nothing here.
     */
    @Override
    public void onSpeedChanged(int index, int errCode) {
        super.onSpeedChanged(index, errCode);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (errCode) {
                    case -2147483269:
                    case 1007:
                        if (mPresenter.getWindowCustomView(index) != null) {
                            mPresenter.getWindowCustomView(index).setCoverVisible(true);
                        }
                        break;
                    case 1003:
                        mPresenter.stopWindow(index);
                        if (mPresenter.getWindowCustomView(index) != null) {
                            mPresenter.getWindowCustomView(index).setCoverVisible(true);
                        }
                        onPlayPaused();
                        break;
                    case 1004:
                    case 1005:
                        mPresenter.stopWindow(index);
                        if (mPresenter.getWindowCustomView(index) != null) {
                            LogHelper.i("4x8", "PreviewFragment.notifyPlayResult, going to show LockImg, winIndex:" + index + ", errorCode:" + errCode, null);
                            mPresenter.getWindowCustomView(index).showLockImage(true, errCode);
                        }
                        break;
                    case 1001:
                        if (mPresenter.getWindowCustomView(index) != null) {
                            mPresenter.getWindowCustomView(index).setCoverVisible(true);
                        }
                        mPresenter.stopWindow(index);
                        onPlayPaused();
                        break;
                    case 1000:
                        mPresenter.getWindowMode();
                        PlayHelper.WindowMode tempMode = PlayHelper.WindowMode.ptz;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Windows without a custom view are skipped.
     */
    @Override
    public void updateWindowView(int index, int srcControlType) {
        BaseCustomView customView = mPresenter.getWindowCustomView(index);
        if (customView != null) {
            customView.updateControl(index, srcControlType);
        }
    }

    /**
     * Re-syncs the sound icons of both bars from the presenter's audio state; several callbacks
     * call this after changing the layout.
     */
    @Override
    public void onLayoutReset() {
        topControlView.setSoundSelected(mPresenter.isAudioOpened());
        bottomControlHorView.setAudioOpened(mPresenter.isAudioOpened());
    }

    @Override
    public void setFullScreenState(boolean isFullScreen) {
        super.setFullScreenState(isFullScreen);
        centerControlView.setFullScreenState(isFullScreen);
        bottomControlHorView.setFullScreenState(isFullScreen);
    }

    @Override
    public void onRecordStart() {
        Providers.getDMSSMainProvider().showGroupPage(this);
    }

    /**
     * The expand view may be missing when this runs before initViews, hence the null check.
     */
    @Override
    public void onRecordStart2() {
        if (bottomExpandView != null) {
            bottomExpandView.collapse();
        }

    }

    /**
     * An INACTIVE stream type disables stream switching on both bars and stops; otherwise
     * switching is enabled and selected only for the ACTIVE type.
     */
    @Override
    public void onPlaybackPaused() {
        if (mPresenter.getStreamType() == StreamTypes.INACTIVE) {
            topControlView.disableStreamSwitch();
            bottomControlHorView.disableStreamControls();
            return;
        }
        topControlView.enableStreamSwitch();
        topControlView.setStreamSelected(mPresenter.getStreamType() == StreamTypes.ACTIVE);
        bottomControlHorView.enableStreamControls();
        bottomControlHorView.setStreamActive(mPresenter.getStreamType() == StreamTypes.ACTIVE);
    }

    /**
     * Posted to mHandler. The message is hidden for a window that is not opened unless the run
     * mode is 1, e.g. a closed window in run mode 1 still shows the message.
     */
    @Override
    public void showWindowMessage(int winIndex, String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseCustomView customView = mPresenter.getWindowCustomView(winIndex);
                if (customView != null) {
                    if (!mPresenter.isWindowOpened(winIndex) && mPresenter.getRunMode() != 1) {
                        customView.hideMessage();
                    } else {
                        customView.showMessage(message);
                    }
                }
            }
        });
    }

    @Override
    public void onPlayError() {
        showToastInfo(AppStrings.text_play_used_memory_height);
    }

    /**
     * After the base re-splits the windows, the page indicator and the split icon are refreshed
     * for the new page count.
     */
    @Override
    public void onSplitNumber(int rows, int columns, int scaleIndex, int winIndex) {
        super.onSplitNumber(rows, columns, scaleIndex, winIndex);
        onPlayFinished2();
        topControlView.updateSplitIcon(mPresenter.getSplitMode());
    }

    @Override
    public void onWindowClosed(int index) {

    }

    /**
     * Only a real change of selection resets the panels; reselecting the same window keeps them
     * open.
     */
    @Override
    public void onSelectWinIndexChange(int oldIndex, int newIndex){
        super.onSelectWinIndexChange(oldIndex, newIndex);
        if (oldIndex != newIndex){
            resetViews();
        }
    }

    /**
     * In portrait, or when ignoreWindowSelect is set, a tap refreshes the page indicator. In
     * landscape it toggles the bottom bar and the indicator; if the bar is hidden while the
     * indicator shows, the indicator is hidden first so the toggle shows it again with a fresh
     * hide timer. ignoreWindowSelect affects only one selection. In portrait the share state is
     * closed and the message list reloaded for the new window.
     */
    @Override
    public void onWindowSelected(int index) {
        super.onWindowSelected(index);
        if (ignoreWindowSelect || mPresenter.getScreenMode() != PlayHelper.ScreenMode.land) {
            onPlayFinished2();
        } else {
            if (bottomControlHorView.getVisibility() == View.GONE
                    && pageTips.getVisibility() == View.VISIBLE) {
                mHandler.removeCallbacks(hideTipRunnable);
                pageTips.setVisibility(View.GONE);
            }
            bottomControlHorView.toggle();
            togglePageTips();
        }

        ignoreWindowSelect = false;

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            dragLayout.setShareStatus(false);
            onRecordStopped();
        }


    }

    /**
     * The drag target pop-up is offered only for the common window mode on non-push device types,
     * and not while the drag layout is expanded.
     */
    @Override
    public void onMoveWindowBegin(int movedWinIndex) {

        super.onMoveWindowBegin(movedWinIndex);

        if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.telrilor_push ||
                mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push ||
                mPresenter.getWindowMode() != PlayHelper.WindowMode.common) {
            return;
        }
        if (dragLayout.isExpand()) {
            return;
        }
        showDragPopWindow();
    }


    /**
     * When the finger is released over the selected drag target, the window is dropped, recording
     * is turned off, the selection is re-applied, moving ends and the message list reloads;
     * returning true skips the base handling. Otherwise the target is closed and the base decides.
     * A finishing activity ends the gesture at once.
     */
    @Override
    public boolean onMoveWindowEnd(int movedWinIndex, float x, float y) {
        if(getActivity().isFinishing()){
            return true;
        }

        if (dragPopWindow != null && dragPopWindow.getContentView().isSelected()) {
            mPresenter.dropWindow(movedWinIndex);
            setRecordEnabled(false);
            mPresenter.selectWindow(mPresenter.getSelectedWinIndex());
            mPresenter.setWindowMoving(false);
            dragPopWindow.dismiss();

            onRecordStopped();

            return true;
        }

        if (dragPopWindow != null) {
            dragPopWindow.dismiss();
        }
        return super.onMoveWindowEnd(movedWinIndex, x, y);
    }

    /**
     * The drag target counts as hit while the finger is within its height below the play window's
     * top on screen, e.g. window top 200 px and target height 120 px selects it for y up to 320.
     */
    @Override
    public void onMovingWindow(int movedWinIndex, float x, float y) {
        super.onMovingWindow(movedWinIndex, x, y);

        if (dragPopWindow != null && dragPopWindow.isShowing()) {
            int location1[] = new int[2];
            playWindow.getLocationOnScreen(location1);
            if (y <= (location1[1] + dragPopWindow.getContentView().getHeight())) {
                dragPopWindow.getContentView().setSelected(true);
            } else {
                dragPopWindow.getContentView().setSelected(false);
            }
        }
    }

    /**
     * Nothing reaches the presenter until the user confirms; the dialog cannot be cancelled by
     * tapping outside.
     */
    @Override
    public void setWindowMute(int windIndex, boolean isMute) {
        super.setWindowMute(windIndex, isMute);
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(AppStrings.device_function_siren_switch_tag)
                .setCancelable(false)
                .setPositiveButton(AppStrings.common_confirm, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        mPresenter.setSirenSwitch(windIndex, isMute);
                    }
                })
                .setNegativeButton(AppStrings.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The page indicator is refreshed before the maximize toggle, and the window controls are
     * recomputed after it so they match the new zoom state.
     */
    @Override
    public void onWindowDBClick(int index, int mode) {
        super.onWindowDBClick(index, mode);
        onPlayFinished2();
        mPresenter.toggleWindowMaximize(index);
        // 切换放大/缩小窗口
        updateControlsVisibility();
    }

    /**
     * Controls show for a playing window that is not maximized and hide otherwise.
     */
    private void updateControlsVisibility(){
        if (!mPresenter.isWindowValid(mPresenter.getSelectedWinIndex())) {
            return;
        }
        BaseCustomView customView = mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex());
        boolean isNotZoom = !playWindow.isWindowMaximized();
        boolean isPlay = mPresenter.isStreamPlayed(mPresenter.getSelectedWinIndex());
        if (customView != null) {
            if (isNotZoom && isPlay){
                customView.setControlsVisibility(mPresenter.getScreenMode(), View.VISIBLE);
            } else {
                customView.setControlsVisibility(mPresenter.getScreenMode(), View.GONE);
            }
        }
    }

    /**
     * Same calculation as updatePageTips, except that with more than one page the indicator is
     * shown whatever the orientation.
     */
    @Override
    public void onPlayFinished2() {
        int pageIndex = mPresenter.getCurrentPage() + 1;
        int totalPageSize = mPresenter.getPageCount();
        pageTips.setPage(totalPageSize, pageIndex, mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
        mHandler.removeCallbacks(hideTipRunnable);
        if (totalPageSize == 1) {
            pageTips.setVisibility(View.GONE);
        } else {
            pageTips.setVisibility(View.VISIBLE);
            mHandler.postDelayed(hideTipRunnable, PlayConstants.HIDE_DELAY);
        }
        updateWindowState();
    }

    /**
     * Also reached from controlHandler message 3002.
     */
    @Override
    public void onPlayStopped() {
        bottomExpandView.stopCountdown(controlHandler);
        bottomControlHorView.stopCountdown(controlHandler);
    }

    private void initAlarmPopWindow(){
        alarmPopWindow = new AlarmPopWindow(getActivity());
    }

    /**
     * In portrait the panel spans the play window's width, takes the portrait control area's
     * height and is lifted by that height. In landscape it is as wide as the play window is tall,
     * right-aligned, e.g. a 2340×1080 window gives width 1080 and xOff 1260, with height -1
     * (MATCH_PARENT) and lifted by the landscape bar's height. The listener hides the progress
     * dialog once loaded and clears the mute state on dismiss.
     */
    @Override
    public void showAlarmWindow(int winIndex, boolean portrait) {
        alarmPopWindow.setWindowIndex(winIndex);
        alarmPopWindow.setPortrait(portrait);
        int offsetHeight;
        int width;
        int height;
        int xOff;
        if (portrait) {
            width = playWindow.getWidth();
            offsetHeight = portraitControlView.getMeasuredHeight();
            height = offsetHeight;
            xOff = 0;
        } else {
            width = playWindow.getHeight();
            xOff = playWindow.getWidth() - width;
            offsetHeight = bottomControlHorView.getMeasuredHeight();
            height = -1;
        }
        alarmPopWindow.setListener(new AlarmPopWindow.OnAlarmWindowListener() {
            @Override
            public void onLoaded() {
                hideProgressDialog();
            }

            @Override
            public void onDismiss() {
                setMuteEnabled(false);
            }
        });
        alarmPopWindow.init();
        alarmPopWindow.show(fragmentView, width, height, xOff, -offsetHeight);
    }

    @Override
    public void updatePtzStatus(boolean showDirection) {
        topControlView.showPtzDirection(showDirection);
        bottomControlHorView.showPtzDirection(showDirection);
    }

    @Override
    public void onStreamLost(boolean isLost) {
        centerControlView.setStreamLost(isLost);
    }

    /**
     * The new StreamPresenter is cast to the fragment's type parameter without a check.
     */
    @Override
    protected void initPresenter() {
        mPresenter = (T) new StreamPresenter<>(this);
    }

    /**
     * Views must be found before the pop windows are built, since their dismiss listeners call
     * resetViews on them; the portrait filter panel is created before the landscape one so
     * initFilterWindow can copy its items.
     */
    @Override
    protected void initView(View convertView) {
        super.initView(convertView);
        initTitle(convertView);
        initViews(convertView);
        initAlarmPopWindow();
        initPageTips(convertView);
        initMessageViews(convertView);
        initListeners();
        initPtzPopWindow();
        initRainBrushPopWindow();
        initPirPopWindow();
        initTalkPopWindow();
        initPreviewFilterWindow();
        initFilterWindow();
    }

    /**
     * Selects the panel showBottomView opens; original puts back the default bars, and config has
     * a portrait branch only.
     */
    public enum BottomViewType {
        original,
        ptz,
        config,
        rainbrush,
        pir,
        talk,
        filter
    }

    /**
     * An open click lets the user pick a channel for a single window; a refresh click replays that
     * window.
     */
    @Override
    public void onWindowClick(int index, WindowOperationDispatcher.WinClickType type) {
        super.onWindowClick(index, type);
        if (WindowOperationDispatcher.WinClickType.open == type) {
            mPresenter.openChannelList("singleopen", true);
        } else if (WindowOperationDispatcher.WinClickType.refresh == type) {
            mPresenter.play(index);
        }
    }

    @Override
    public void checkRotateTip() {
        if (!Providers.getDMSSLocalDataProvider().isRotateTipShown()) {
            mPresenter.getScreenMode();
            PlayHelper.ScreenMode port = PlayHelper.ScreenMode.port;
        }
    }

    /**
     * Ignores fast repeated taps. The panel is rebuilt on every call for the current orientation
     * and positioned by the same rules as showFilterWindow.
     */
    public void showTalkWindow(int anchorWidth) {

        if (UIUtils.isFastDoubleClick()) return;

        if (landFavoritePopWindow != null) {
            landFavoritePopWindow.dismiss();
            landFavoritePopWindow = null;
        }
        landFavoritePopWindow = (LandFavoritePopWindow) (popWindowFactory.showTalkPopWindow(
                getActivity(),
                PopWindowFactory.PopWindowType.talk,
                mPresenter.getScreenMode() == PlayHelper.ScreenMode.port,
                mPresenter,
                anchorWidth
        ));

        landFavoritePopWindow.setPresenter((PreviewPresenter) mPresenter);

        int xOff = 0;
        int gravity = Gravity.BOTTOM;
        if (Providers.getDMSSCompatibleProvider().hasLeftMenu()) {
            xOff = getResources().getDimensionPixelSize(DimenResources.left_menu_width);
        } else if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            gravity = Gravity.RIGHT;
        }

        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port &&
                !Providers.getDMSSCompatibleProvider().hasLeftMenu()) {
            landFavoritePopWindow.showAsDropDown(playWindow);
        } else {
            landFavoritePopWindow.showAtLocation(playWindow, gravity, xOff, 0);
        }
        landFavoritePopWindow.applyBackgroundAlpha(getActivity(), mPresenter.getScreenMode() == PlayHelper.ScreenMode.port);
    }

    /**
     * Marks the selected window as refreshing; it does nothing before the presenter or the window
     * view exists.
     */
    public void refreshWindow() {
        if (mPresenter != null) {
            if (mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex()) != null) {
                mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex()).setRefreshing(true);
            }
        }
    }

    @Override
    public long getCurrentOnPlayTime() {
        return currentOnPlayTime;
    }

    @Override
    public void onSnapshotDone() {
        getActivity().finish();
    }

    /**
     * Passes the window index to the siren state of both bars with controlHandler; the siren-off
     * message event calls it with 0.
     */
    @Override
    public void setWindowIndex(int winIndex) {
        bottomExpandView.setSirenState(winIndex, controlHandler);
        bottomControlHorView.setSirenState(winIndex, controlHandler);
    }

    /**
     * Dismissing the favourite panel resets the window alpha through the factory, undoing the
     * dimming applied while it showed.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        super.setPageIndex(0);
        favoritePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindowFactory.resetWindowAlpha(getActivity());
            }
        });
    }


    /**
     * Stores the play window's screen offset and converts the raw touch to window-relative
     * coordinates, e.g. offset (0, 240) turns a tap at (500, 600) into (500, 360). The move
     * handlers below reuse these stored offsets, so they rely on this click having run first.
     */
    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {
        super.onFishEyeWindowUserClick(winIndex, x, y);
        int[] xy = new int[2];
        playWindow.getLocationOnScreen(xy);
        windowOffsetX = xy[0];
        windowOffsetY = xy[1];

        mPresenter.getFishEyeController().doUserTouchClick(
                (int) (x - windowOffsetX),
                (int) (y - windowOffsetY));

    }


    /**
     * Uses the offsets recorded by the last click.
     */
    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveBegin(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveBegin x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeController().doUserTouchBegin((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoveEnd(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoveEnd x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeController().doUserTouchEnd((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {
        super.onFishEyeWindowUserMoving(winIndex, x, y);
        LogUtil.d(TAG, "onFishEyeWindowUserMoving x: " + (int) (x - windowOffsetX) + " y: " + (int) (y - windowOffsetY));
        mPresenter.getFishEyeController().doUserTouchMoving((int) (x - windowOffsetX), (int) (y - windowOffsetY));
    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {
        super.onFishEyeZoomBegin(winIndex);
    }

    @Override
    public void onFishEyeZooming(int winIndex, float scale) {
        super.onFishEyeZooming(winIndex, scale);
        LogUtil.d(TAG, "onFishEyeZooming" + " scale: " + scale);
        mPresenter.getFishEyeController().doUserZooming(scale);
    }


    /**
     * The countdowns are stopped on both bars so controlHandler receives no further messages from
     * them.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        if (null != alarmPopWindow) {
            alarmPopWindow.release();
            alarmPopWindow = null;
        }

        if (controlHandler != null) {
            bottomExpandView.stopCountdown(controlHandler);
            bottomControlHorView.stopCountdown(controlHandler);
        }
    }


    /**
     * Animates the message area's height by 50 dp over 300 ms, shrinking it when the bar expands,
     * e.g. 900 px with 50 dp = 150 px goes to 750. The drag layout recomputes its top size every
     * frame so it follows the change.
     */
    @Override
    public void onExpandChanged(boolean isExpand) {
        int diffHeight = UIUtils.dp2px(getContext(), 50.0f);
        int height = messageLayout.getMeasuredHeight();
        ValueAnimator animator;
        if (isExpand) {
            animator = ValueAnimator.ofFloat(height, height - diffHeight);
        } else {
            animator = ValueAnimator.ofFloat(height, height + diffHeight);
        }
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = messageLayout.getLayoutParams();
                params.height = (int) value;
                messageLayout.setLayoutParams(params);
                messageLayout.requestLayout();
                dragLayout.resetTopSize();
            }
        });
        animator.start();
    }

    /**
     * Fast repeated clicks are dropped; only the calendar button opens anything.
     */
    @Override
    public void onClick(View v) {
        if (UIUtils.isFastClick()) {
            return;
        }
        if (v.getId() == IdResources.message_calendar) {
            showCalendar();
        }
    }

    /**
     * Posts a filter reset event first, which onMessageEvent turns into dismissFilterWindows. On a
     * resume-type change, a non-common window mode is restored after the current work via a post,
     * and the split and playback of all windows are applied again. The presenter and the page
     * indicator are updated for every type.
     */
    @Override
    public void onPageChange(int winCount, int pageIndex, int type) {
        super.onPageChange(winCount, pageIndex, type);
        PlayHelper.postEvent(ActionEvent.resetFilterDataAction);
        LogUtil.d(TAG, "onPageChange is enter newPage:" + winCount + "--prePage:" + pageIndex + "--type:" + type + "--" + mPresenter.getSelectedWinIndex() + "--" + mPresenter.isWindowOpened(mPresenter.getSelectedWinIndex()));
        if (type == PlayHelper.PageChangeType.page_resume.ordinal()) {
            if (mPresenter.getWindowMode() != PlayHelper.WindowMode.common){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        resetViews();
                        mPresenter.restoreWindowMode(mPresenter.getSelectedWinIndex());
                    }
                });
            }
            mPresenter.setSplitMode(mPresenter.getSplitMode());
            mPresenter.startPlayAll(false,-1000);
        }
        mPresenter.onPageChanged();
        updatePageTips();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-selecting the current window refreshes its state after coming back; the light style lets
     * the sensor pick the orientation again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.selectWindow(mPresenter.getSelectedWinIndex());
        if (!Providers.getDMSSLocalDataProvider().isDarkStyle()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        showTalkGuide(centerControlView.getMenuTalk(), getContext());

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * EventBus throws if a subscriber registers twice, so registration is skipped when it is
     * already in place.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * restorePopWindows becomes true only when the presenter's mode actually flips. Landscape goes
     * full screen in the light style; portrait clears full screen, offers the talk guide and
     * reloads messages. Push device types hide the title again because updateLayoutForScreenMode
     * shows it in portrait. A fish-eye window has its overlay removed, the fish-eye state rebuilt
     * and the overlay attached again for the new layout; other modes recompute the window
     * controls.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("V1.99.400", "横竖切换进入 -> " + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            restorePopWindows = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port;
            Providers.getDMSSMainProvider().onEnterLandscape(this);

            mPresenter.setScreenMode(PlayHelper.ScreenMode.land);

            if (!Providers.getDMSSLocalDataProvider().isDarkStyle()) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            restorePopWindows = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
            mPresenter.setScreenMode(PlayHelper.ScreenMode.port);

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showTalkGuide(centerControlView.getMenuTalk(), getContext());
            onRecordStopped();
        }
        updateWindowLayout();
        updateLayoutForScreenMode();
        if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.common_push || mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.telrilor_push){
            titleView.setVisibility(View.GONE);
        }

        if (mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)) {
            removeControlView(19);
            mPresenter.initFishEye();
            showChildControl(19);
        }

        if (!mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye)){
            updateWindowControls();
        }
        updateFilterViews();
    }

    /**
     * resetViews runs first, so resetPopWindows consumes restorePopWindows before the layout
     * changes. Landscape hides the portrait controls and the message area and moves the page
     * indicator to the top of the play window; portrait reverses this and pins the placeholder
     * below the portrait controls.
     */
    private void updateLayoutForScreenMode(){
        resetViews();
        ConstraintLayout.LayoutParams portLayout = (ConstraintLayout.LayoutParams) pageTips.getLayoutParams();
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
            portraitControlView.setVisibility(View.GONE); //hide bottom controls
            landControlContainer.setVisibility(View.VISIBLE);
            if (!Providers.getDMSSLocalDataProvider().isDarkStyle()) {
                titleView.setVisibility(View.GONE);//隐藏标题
            }
            bottomControlHorView.initLandLayout();
            mHandler.removeCallbacks(hideTipRunnable);
            pageTips.setVisibility(View.GONE);

            portLayout.topToTop = IdResources.play_window_container;
            portLayout.bottomToBottom = IdResources.guide_top;
            pageTips.setBackGroud(PlaybackIcons.horizontal_switching_bg);
            messageLayout.setVisibility(View.GONE);
            dragView.setVisibility(View.GONE);
            placeHolderView.setVisibility(View.GONE);
            popupLayout.setVisibility(View.GONE);
        } else {
            portraitControlView.setVisibility(View.VISIBLE);
            landControlContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);

            portLayout.bottomToBottom = IdResources.play_window_container;
            portLayout.topToTop = IdResources.guide_bottom;
            pageTips.setTextBackground(PlaybackIcons.livepreview_body_turn_page_bg);
            messageLayout.setVisibility(View.VISIBLE);
            dragView.setVisibility(View.VISIBLE);
            placeHolderView.setVisibility(View.VISIBLE);
            popupLayout.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams spaceParams = (ConstraintLayout.LayoutParams) placeHolderView.getLayoutParams();
            spaceParams.topToBottom = IdResources.portrait_control_container;
            placeHolderView.setLayoutParams(spaceParams);
        }
        pageTips.setLayoutParams(portLayout);
    }

    /**
     * Any pending hide is removed first so the indicator hides HIDE_DELAY after it is shown.
     */
    public void togglePageTips() {
        mHandler.removeCallbacks(hideTipRunnable);
        if (pageTips.getVisibility() == View.VISIBLE) {
            pageTips.setVisibility(View.GONE);
        } else {
            pageTips.setVisibility(View.VISIBLE);
            mHandler.postDelayed(hideTipRunnable, PlayConstants.HIDE_DELAY);
        }
    }


    /**
     * Result code 1 resets the panels; request 5 with RESULT_OK refreshes and scrolls the
     * favourite groups and confirms with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            resetViews();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            FavoritePopWindow basePoplView = (FavoritePopWindow) favoritePopWindow;
            basePoplView.setGroupsAndScroll(mPresenter.getFavoriteGroups(), true);
            toast(AppStrings.fav_channel_success, 20000);

        }
    }

    /**
     * Each call replaces the calendar; initViews and setDate run only after it is shown, and it
     * opens on messageDate.
     */
    private void showCalendar() {
        if (calendarPopWindow != null) {
            calendarPopWindow.dismiss();
        }
        calendarPopWindow = (CalendarPopWindow) popWindowFactory.showPopWindow(getActivity(), PopWindowFactory.PopWindowType.calendar, false, mPresenter);
        calendarPopWindow.showAtLocation(dragLayout, Gravity.BOTTOM, 0, 0);
        calendarPopWindow.initViews(getActivity());
        calendarPopWindow.setDate(messageDate);
    }

    /**
     * In landscape, back leaves landscape instead of leaving the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 如果是横屏，则退出到竖屏
            exitLandscape();
            return true;
        }

        return super.onBackPressed();
    }

    /**
     * Index 0 goes home, or pops the back stack for an attached telrilor screen; index 2 opens the
     * channel list, or acts as 3 when play_show_settings put the settings icon on that button;
     * index 3 opens settings. Each branch reports a performance event first.
     */
    @Override
    public void onCommonTitleClick(int index) {
        switch (index) {
            case 0:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_home.toString());
                if (mPresenter.getPlayDeviceType() == PlayHelper.PlayDeviceType.telrilor && attachExternalActivity) {
                    getFragmentManager().popBackStack();
                } else {
                    mPresenter.goHome();
                }
                break;
            case 2:
                if (getArguments() != null && getArguments().getBoolean("play_show_settings", false)) {
                    onCommonTitleClick(3);
                    break;
                }
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_channel_select.toString());
                mPresenter.openChannelList("multiopen", false);
                break;
            case 3:
                DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_setting.toString());
                mPresenter.goSettings();
                break;
        }
    }

    /**
     * After the player opens, the requested orientation is fixed to the presenter's current screen
     * mode.
     */
    @Override
    public void onGroupSelected(List<Integer> channleIds, String devSn) {
        Providers.getDMSSMainProvider().openPlayer(this, channleIds, devSn, false);

        int reQuestOrientation = mPresenter.getScreenMode() == PlayHelper.ScreenMode.port ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        getActivity().setRequestedOrientation(reQuestOrientation);
        onGroupChanged();
    }


    //  Event bus 接到的各种事件的处理 Begin
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        LogUtil.d(TAG, "onMessageEvent:" + event.getCode());
        if (event instanceof ActionEvent) {
            String actionName = event.getCode();
            if (ActionEvent.controlOperateAction.equalsIgnoreCase(actionName)) {
                centerControlView.toggleOperate();
            } else if (ActionEvent.controlStreamAction.equalsIgnoreCase(actionName)) {
                floatView.show(PlayFloatView.FloatMode.stream);
            } else if (ActionEvent.controlSplitAction.equalsIgnoreCase(actionName)) {
                floatView.show(PlayFloatView.FloatMode.split);
            } else if (ActionEvent.controlLandSmoothAction.equalsIgnoreCase(actionName)) {
                floatView.show(PlayFloatView.FloatMode.zoom);
            } else if (ActionEvent.controlLandPicFlipAction.equalsIgnoreCase(actionName)) {
                floatView.show(PlayFloatView.FloatMode.rotate);
            } else if (ActionEvent.controlLandNetAdaptAction.equalsIgnoreCase(actionName)) {
                floatView.show(PlayFloatView.FloatMode.netadapt);
            } else if (ActionEvent.favAddAction.equalsIgnoreCase(actionName)) {
                mPresenter.addFavorite();
            } else if (ActionEvent.favItemClickAction.equalsIgnoreCase(actionName)) {
                // The bundle's integer_param carries the chosen favourite index.
                Bundle bundle = ((ActionEvent) event).getBundle();
                int selectionIndex = bundle.getInt("integer_param");
                mPresenter.selectFavorite(selectionIndex);
                FavoritePopWindow basePoplView = (FavoritePopWindow) favoritePopWindow;
                basePoplView.setGroups(mPresenter.getFavoriteGroups());

            } else if (ActionEvent.controlFavAction.equalsIgnoreCase(actionName)) {
                setPageIndex(0);

            } else if (ActionEvent.refreshTopControlAction.equalsIgnoreCase(actionName)) {
                topControlView.showPtzDirection(false);
                bottomControlHorView.showPtzDirection(false);

            } else if (ActionEvent.openTalkListAction.equalsIgnoreCase(actionName)) {
                // Opens the talk list through an ARouter route with request code 122 and locks the
                // orientation to the current screen mode.
                Postcard postcard = ARouter.getInstance().build("/DMSSDeviceModule/provider/DeviceTalkActivity");
                postcard.withInt("talkId", mPresenter.getTalkId());
                postcard.navigation(getActivity(), 122);
                int reQuestOrientation = mPresenter.getScreenMode() != PlayHelper.ScreenMode.port ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                getActivity().setRequestedOrientation(reQuestOrientation);

            } else if (ActionEvent.ptzOpenAction.equalsIgnoreCase(actionName)) {
                // Marks ptz as busy, then opens the portrait pop-up or switches the landscape bar
                // into ptz mode.
                if (!isResumed()) {
                    return;
                }
                ptzAllowed = false;
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.ptz);
                } else {
                    bottomControlHorView.switchMode(PlayBottomControlViewHor.Mode.ptz);
                    bottomControlHorView.setPtzOpened(true);
                }

            } else if (ActionEvent.ptzCloseAction.equalsIgnoreCase(actionName)) {
                ptzAllowed = true;
            } else if (ActionEvent.addPtzControlViewAction.equalsIgnoreCase(actionName) ||
                    ActionEvent.addColorControlViewAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                // integer_param carries the control type that showChildControl dispatches on.
                int type = ((ActionEvent) event).getBundle().getInt("integer_param");
                showChildControl(type);

            } else if (ActionEvent.addPreviewChildControlAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                Bundle bundle = ((ActionEvent) event).getBundle();
                int data = bundle.getInt("integer_param");
                showChildControl(data);
            } else if (ActionEvent.fishEyeAction.equalsIgnoreCase(actionName)) {
                skipPopWindowRestore = true;
            } else if (ActionEvent.addFishEyeViewAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                int type = ((ActionEvent) event).getBundle().getInt("integer_param");
                showChildControl(type);
            } else if (ActionEvent.exitFishEyeViewAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                // The fish-eye overlay is removed only if its tag says it is attached, and the
                // window controls are recomputed afterwards.
                boolean isColorAdded = (boolean) fishEyeChildView.getTag();
                if (isColorAdded) {
                    playWindowContainer.removeView(fishEyeChildView);
                    fishEyeChildView.setTag(false);

                    updateWindowControls();
                }
            } else if (ActionEvent.fishEyeNotSupport.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                setWindowControlsVisible(View.VISIBLE);
            } else if (ActionEvent.resetFilterDataAction.equalsIgnoreCase(actionName)) {
                dismissFilterWindows();
            } else if (ActionEvent.removeControlViewAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                // Both overlays are removed only if their tags say they are attached; in dark
                // landscape a fade animation starts before removal.
                if ((boolean) ptzChildView.getTag()) {
                    if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        ptzChildView.startAnimation(animation);
                        landControlContainer.removeView(ptzChildView);
                    } else {
                        playWindowContainer.removeView(ptzChildView);
                    }
                    ptzChildView.setTag(false);
                }
                if ((boolean) colorChildView.getTag()) {
                    if (Providers.getDMSSLocalDataProvider().isDarkStyle() && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimResources.alpha_over);
                        colorChildView.startAnimation(animation);
                        landControlContainer.removeView(colorChildView);
                    } else {
                        playWindowContainer.removeView(colorChildView);
                    }
                    colorChildView.setTag(false);
                }
            } else if (ActionEvent.restoreDefaultViewAction.equalsIgnoreCase(actionName)) {
                resetViews();

            } else if (ActionEvent.configOpenAction.equalsIgnoreCase(actionName)) {
                // Resets first so the config panel or color float opens on a default layout.
                resetViews();
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    showBottomView(BottomViewType.config);
                } else {
                    floatView.show(PlayFloatView.FloatMode.color);
                }
            } else if (ActionEvent.rainBrushOpenAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                // In portrait, popWindowPending is cleared before the reset so the reset does not
                // re-create the filter panels; the same pattern is used for talk and pir below.
                rainBrushAllowed = false;
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    popWindowPending = false;
                    resetViews();
                }
                showBottomView(BottomViewType.rainbrush);
            } else if (ActionEvent.rainBrushCloseAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                rainBrushAllowed = true;
            } else if (ActionEvent.deviceChannelTalkOpenAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                talkAllowed = false;
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    popWindowPending = false;
                    resetViews();
                }
                showBottomView(BottomViewType.talk);
            } else if (ActionEvent.previewFilterAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                // Closes the pop-ups of busy features before the filter opens and hides the
                // window's own controls.
                dismissUnusedPopWindows();
                showBottomView(BottomViewType.filter);
                setWindowControlsVisible(View.GONE);
            } else if (ActionEvent.previewFilterActionClose.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                setWindowControlsVisible(View.VISIBLE);
                updateFilterViews();
            } else if (ActionEvent.pirOpenAction.equalsIgnoreCase(actionName)) {
                if (!isResumed()) {
                    return;
                }
                pirAllowed = false;
                if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                    popWindowPending = false;
                    resetViews();
                    showBottomView(BottomViewType.pir);
                    // In portrait the expand view also switches to pir mode.
                    bottomExpandView.setCenterMode(PlayCenterControlView.CenterMode.pir);
                } else {
                    showBottomView(BottomViewType.pir);
                }

            } else if (ActionEvent.landAddGroup.equalsIgnoreCase(actionName)) {
                // Confirms a group added from landscape: refreshes and scrolls the groups, closes
                // the favourite panel and shows a toast.
                FavoritePopWindow basePoplView = (FavoritePopWindow) favoritePopWindow;
                basePoplView.setGroupsAndScroll(mPresenter.getFavoriteGroups(), true);
                favoritePopWindow.dismiss();
                toast(AppStrings.fav_channel_success, 20000);
            } else if (ActionEvent.playBottomControlViewVisibility.equalsIgnoreCase(actionName)) {
                if (mPresenter != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    setPtzChildVisible(true);
                }
            } else if (ActionEvent.playBottomControlViewGone.equalsIgnoreCase(actionName)) {
                if (mPresenter != null && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                    setPtzChildVisible(false);
                }
            } else if (ActionEvent.showWakeUpDeviceAction.equals(actionName)) {
                // Confirming toggles playback start/stop on the top bar; cancel only closes the
                // dialog.
                new CommonAlertDialogWithTitle.Builder(getActivity())
                        .setTile(AppStrings.text_device_sleep_power_saving)
                        .setMessage(AppStrings.text_confirm_wake_up_device)
                        .setPositiveButton(AppStrings.common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                                topControlView.toggleStartStop();
                            }
                        })
                        .setNegativeButton(AppStrings.common_cancel, null)
                        .show();
            } else if (ActionEvent.deviceChannelTalkCloseLand.equals(actionName)) {
                bottomControlHorView.toggle();
            } else if (ActionEvent.previewStreamPlay.equalsIgnoreCase(actionName)) {
                updateWindowControls();
                dismissFilterWindows();
            } else if (ActionEvent.previewCellWindowMax.equalsIgnoreCase(actionName)) {
                updateWindowControls();
            } else if (ActionEvent.windowMaxRefreshAction.equalsIgnoreCase(actionName)) {
                updateWindowControls();
            } else if (ActionEvent.splitScreenAction.equalsIgnoreCase(actionName)) {
               setWindowControlsVisible(View.GONE);
            } else if (ActionEvent.recordStartAction.equalsIgnoreCase(actionName)) {
               setWindowControlsVisible(View.GONE);
            } else if (ActionEvent.homeMemorySwitchAction.equalsIgnoreCase(actionName)) {
               setWindowControlsVisible(View.GONE);
            } else if (ActionEvent.recordStopAction.equalsIgnoreCase(actionName)) {
                // Controls return only for a maximized window, matching updateWindowControls.
                if (playWindow != null && playWindow.isWindowMaximized()){
                    setWindowControlsVisible(View.VISIBLE);
                }

            }
        } else if (event instanceof DMSSCommonEvent) {
            String actionName = event.getCode();
            if (DMSSCommonEvent.LIST_REFRESH_ACTION.equalsIgnoreCase(actionName)) {
                mPresenter.refreshDevices();
            } else if (DMSSCommonEvent.DEVICE_PWD_MODIFY.equalsIgnoreCase(actionName)) {
                // The bundle's deviceId and devPassword keys carry the changed credentials.
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                int deviceId = bundle.getInt("deviceId");
                String mSn = bundle.getString("devPassword");
                mPresenter.updateDevicePassword(deviceId, mSn, false);
            } else if (DMSSCommonEvent.SIREN_LIGHT_MSG_RECEIVED.equalsIgnoreCase(actionName)) {
                Bundle bundle = ((DMSSCommonEvent) event).getBundle();
                String sirenstate = bundle.getString("msgType");
                String deviceId = bundle.getString("did");
                mPresenter.onSirenLightMessage(sirenstate, deviceId);
            }
        } else if (event instanceof LogoutSuccessEvent) {
            mPresenter.refreshDevices();
        } else if (event instanceof CommonPlayEvent) {
            String actionName = event.getCode();
            // A missing bundle is ignored; otherwise the new date replaces messageDate and the
            // message list reloads for it.
            if (CommonPlayEvent.MESSAGE_DATE_CHANGE_ACTION.equalsIgnoreCase(actionName)) {
                Bundle bundle = ((CommonPlayEvent) event).getBundle();
                if (bundle != null) {
                    messageDate = (Date) bundle.getSerializable("string_param");
                    LogUtil.d(TAG, "mCurrentMessageDate:" + messageDate);
                    onRecordStopped();
                }
            }
        } else if (event instanceof MessageCenterEvent) {
            // Light on/off codes update both bars without a file name; siren-off resets the siren
            // state through setWindowIndex(0).
            if ("message_door_close_flir_light".equalsIgnoreCase(event.getCode())) {
                bottomExpandView.setLightState(null, false);
                bottomControlHorView.setLightState(null, false);
            } else if ("message_door_lighting_flir_light".equalsIgnoreCase(event.getCode())) {
                bottomExpandView.setLightState(null, true);
                bottomControlHorView.setLightState(null, true);
            } else if ("message_door_siren_on".equalsIgnoreCase(event.getCode())) {
                mPresenter.openSiren();
            } else if ("message_door_siren_off".equalsIgnoreCase(event.getCode())) {
                setWindowIndex(0);
            }
        }
    }


    /**
     * In portrait the config panel is hidden on every call and the other panels drop down below
     * topControlView with a dimmed background. In landscape the bar switches mode and the matching
     * side view is shown; original restores normal mode and hides the rain brush and pir views.
     * config has no landscape branch.
     */
    private void showBottomView(BottomViewType bottomType) {
        if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
            bottomConfigView.setVisibility(View.GONE);
            switch (bottomType) {
                case original:
                    bottomExpandView.setVisibility(View.VISIBLE);
                    bottomConfigView.reset();
                    mPresenter.refreshPlayState();
                    break;
                case ptz:
                    ptzPopWindow.showAsDropDown(topControlView);
                    ptzPopWindow.applyBackgroundAlpha(getActivity());
                    ptzPopWindow.resetSelection();
                    break;
                case config:
                    bottomConfigView.setVisibility(View.VISIBLE);
                    break;
                case rainbrush:
                    rainBrushPopWindow.showAsDropDown(topControlView);
                    rainBrushPopWindow.applyBackgroundAlpha(getActivity());
                    break;
                case pir:
                    livePreviewPopWindow.showAsDropDown(topControlView);
                    livePreviewPopWindow.applyBackgroundAlpha(getActivity());
                    break;
                case talk:
                    talkPopWindow.showAsDropDown(topControlView);
                    talkPopWindow.applyBackgroundAlpha(getActivity());
                    break;
                case filter:
                    previewFilterPopWindow.showAsDropDown(topControlView);
                    previewFilterPopWindow.applyBackgroundAlpha(getActivity());
                    break;
                default:
                    break;
            }
        } else { //land mode
            switch (bottomType) {
                case original:
                    bottomControlHorView.setVisibility(View.VISIBLE);
                    bottomControlHorView.switchMode(PlayBottomControlViewHor.Mode.normal);
                    pirBottomView.setVisibility(View.GONE);
                    rainBrushBottomView.setVisibility(View.GONE);
                    break;
                case rainbrush:
                    bottomControlHorView.switchMode(PlayBottomControlViewHor.Mode.rainbrush);
                    rainBrushBottomView.setVisibility(View.VISIBLE);
                    break;
                case pir:
                    bottomControlHorView.switchMode(PlayBottomControlViewHor.Mode.pir);
                    pirBottomView.setVisibility(View.VISIBLE);
                    break;
                case talk:
                    showTalkWindow(0);
                    break;
                case filter:
                    bottomControlHorView.setMode(PlayBottomControlViewHor.Mode.filter);
                    showFilterWindow();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Window controls are hidden only while no feature panel is busy. Each filter panel is
     * dismissed, and re-created only for a pending filter reset outside a rotation or fish-eye
     * switch; after a rotation the panel of the new orientation copies the old one's items, e.g.
     * portrait to landscape syncs the landscape panel from the portrait one. All three flags are
     * cleared at the end, so they affect one reset only.
     */
    private void resetPopWindows() {
        if (!mPresenter.isWindowValid(mPresenter.getSelectedWinIndex())) {
            return;
        }
        BaseCustomView customView = mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex());
        if (customView != null && ptzAllowed && talkAllowed
                && rainBrushAllowed && pirAllowed){
            customView.setControlsVisibility(mPresenter.getScreenMode(), View.GONE);
        }
        if (previewFilterPopWindow != null) {
            previewFilterPopWindow.dismiss();
            if(!skipPopWindowRestore && !restorePopWindows && popWindowPending){
                initPreviewFilterWindow();
            }
            if(restorePopWindows && mPresenter.getScreenMode() == PlayHelper.ScreenMode.land) {
                if (filterPopWindow != null) {
                    filterPopWindow.syncItemsFrom(previewFilterPopWindow);
                }
            }
        }
        if (filterPopWindow != null) {
            filterPopWindow.dismiss();
            if(!skipPopWindowRestore && !restorePopWindows && popWindowPending){
                initFilterWindow();
            }
            if(restorePopWindows && mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                if (previewFilterPopWindow != null) {
                    previewFilterPopWindow.syncItemsFrom(filterPopWindow);
                }
            }
        }
        restorePopWindows = false;
        skipPopWindowRestore = false;
        popWindowPending = false;
    }

    /**
     * The steps run in this order: default bars, overlays removed, floats hidden, state refreshed,
     * pop-window flags consumed, landscape modes reset, page indicator refreshed, then all pop-ups
     * dismissed. A dismissed pop-up's listener calls resetViews again; that window is no longer
     * showing, so the nested pass does not dismiss it a second time.
     */
    @Override
    public void resetViews() {
        super.resetViews();

        showBottomView(BottomViewType.original);
        removeControlViews();
        floatView.hideAll();
        centerControlView.reset();
        mPresenter.refreshPlayState();
        topControlView.updateState();
        bottomExpandView.restoreDefault();
        setFullScreenState(mPresenter.isFullScreen());
        resetPopWindows();
        bottomControlHorView.resetMode();
        pirBottomView.reset();
        onPlayFinished2();
        dismissAllPopWindows();
        onLayoutReset();
        onPlayPaused();
    }

    /**
     * A selected effect id other than -1 counts as an active filter and disables the matching
     * preview controls, centre controls for the portrait panel and the landscape bar for the
     * landscape panel.
     */
    private void updateFilterViews(){
        if (previewFilterPopWindow != null && previewFilterPopWindow.getSelectedEffectId() != -1){
            // 如果在预览滤镜状态下，需要关闭预览相关按钮
            centerControlView.setFilterControlsEnabled(false);
        } else {
            centerControlView.setFilterControlsEnabled(true);
        }

        if (filterPopWindow != null && filterPopWindow.getSelectedEffectId() != -1){
            // 如果在滤镜状态下，需要关闭预览相关按钮
            bottomControlHorView.setFilterControlsEnabled(false);
        } else {
            bottomControlHorView.setFilterControlsEnabled(true);
        }
    }

    /**
     * Fish-eye windows and invalid selections are left alone, so callers cannot override the
     * fish-eye overlay's control state.
     */
    private void setWindowControlsVisible(int visible){
        if (!mPresenter.isWindowValid(mPresenter.getSelectedWinIndex())) {
            return;
        }
        BaseCustomView customView = mPresenter.getWindowCustomView(mPresenter.getSelectedWinIndex());
        boolean isFish = mPresenter.getWindowMode().equals(PlayHelper.WindowMode.fisheye);
        if (customView != null && !isFish){
            customView.setControlsVisibility(mPresenter.getScreenMode(), visible);
        }
    }

    /**
     * Marks a pending reset so the next resetPopWindows re-creates the filter panels, and clears
     * their items now.
     */
    private void dismissFilterWindows(){
        popWindowPending = true;
        if (previewFilterPopWindow != null){
            previewFilterPopWindow.dismiss();
            previewFilterPopWindow.initItems();
        }
        if (filterPopWindow != null){
            filterPopWindow.dismiss();
            filterPopWindow.initItems();
        }
        updateFilterViews();
    }

    /**
     * Only panels opened by an event (flag false) are closed.
     */
    private void dismissUnusedPopWindows(){
        if (!ptzAllowed && ptzPopWindow != null){
            ptzPopWindow.dismiss();
        }
        if (!talkAllowed && talkPopWindow != null){
            talkPopWindow.dismiss();
        }
        if (!rainBrushAllowed && rainBrushPopWindow != null){
            rainBrushPopWindow.dismiss();
        }
        if (!pirAllowed && livePreviewPopWindow != null){
            livePreviewPopWindow.dismiss();
        }
    }
    /**
     * Closes every pop-up except the two filter panels, which resetPopWindows handles.
     */
    private void dismissAllPopWindows(){
        if (alarmPopWindow != null) {
            alarmPopWindow.close();
        }

        if (favoritePopWindow != null) {
            favoritePopWindow.dismiss();
        }
        if (menuPopWindow != null) {
            menuPopWindow.dismiss();
        }
        if(ptzPopWindow != null){
            ptzPopWindow.dismiss();
        }
        if(livePreviewPopWindow != null){
            livePreviewPopWindow.dismiss();
        }
        if(rainBrushPopWindow != null){
            rainBrushPopWindow.dismiss();
        }
        if(talkPopWindow != null){
            talkPopWindow.dismiss();
        }
    }

    // 首次进入时在对讲按钮处显示引导浮层
    private void showTalkGuide(View anchor, Context context) {
        if (DssConfigPreferencesUtils.getInstance(context).getFirstTimeTalkTip()) {
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (talkGuidePopWindow == null) {
                        talkGuidePopWindow = new PopupWindow(-1, -1);
                    }
                    View contentView = LayoutInflater.from(context).inflate(LayoutResources.talk_guide_pop, null);
                    talkGuidePopWindow.setContentView(contentView);
                    View talkView = contentView.findViewById(IdResources.pop_talk_view);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) talkView.getLayoutParams();
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);
                    anchor.getWidth();
                    int height = anchor.getHeight();
                    layoutParams.setMargins(0, location[1] - height / 2, 0, 0);
                    talkView.setLayoutParams(layoutParams);
                    talkGuidePopWindow.setAnimationStyle(0);
                    talkGuidePopWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
                    talkGuidePopWindow.setOutsideTouchable(true);
                    contentView.findViewById(IdResources.pop_add_root_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            talkGuidePopWindow.dismiss();
                        }
                    });
                    talkGuidePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            DssConfigPreferencesUtils.getInstance(context).setFirstTimeTalkTip(false);
                        }
                    });
                    if (mPresenter.getScreenMode() == PlayHelper.ScreenMode.port) {
                        talkGuidePopWindow.showAtLocation(anchor, 0, 0, 0);
                    }
                }
            }, 100);
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overload with a window index; it leaves the state unchanged.
     */
    @Override
    public void setSoundEnabled(int index) {
    }

}
