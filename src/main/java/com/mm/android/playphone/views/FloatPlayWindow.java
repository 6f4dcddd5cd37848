/*
 * A small draggable video overlay that owns a single-window StreamPresenter and reacts to its
 * playback callbacks; most PlaybackControlView callbacks are left empty. Construction registers on
 * the default EventBus, inflates the layout, finds the PlayWindow, sizes it for pad or phone
 * layout and creates the presenter bound to a 1x1 split. Presenter callbacks post their view
 * updates through a Handler created in initViews. Password-confirm events from the bus decide how
 * a window restarts playback. Touches are intercepted to drag the view and snap it to the nearer
 * side edge, and detaching from the window unregisters from the bus and uninitializes the
 * presenter once.
 */
package com.mm.android.playphone.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.res.IdResources;
import app.res.LayoutResources;
import app.event.ActionEvent;
import app.play.view.PlaybackControlView;
import app.play.view.PlaybackWindowPresenter;
import app.manager.Providers;

import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DirectRTCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Utility;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatPlayWindow<T extends StreamPresenter> extends RelativeLayout implements PlaybackControlView {
    DialogFragment dialog;
    /**
     * Window sizes in dp, converted with UIUtils.dp2px by createLayoutParams, initViews and
     * setPlayWindowVisibility, which pick the large pair for pad layouts. They are public, static
     * and mutable, so any change affects sizes computed afterwards by every instance.
     */
    public static int smallWindowHeight = 90;
    public static int smallWindowWidth = 160;
    public static int largeWindowHeight = 180;
    public static int largeWindowWidth = 320;

    /**
     * Set by releasePlay so that a second detach does nothing; isViewActive reports its inverse.
     */
    protected boolean destroyed;
    private StreamPresenter presenter;
    private final String tag = FloatPlayWindow.class.getSimpleName();
    /**
     * Reset on each ACTION_DOWN and set only on ACTION_UP when the pointer has moved more than 50
     * px on either axis; onInterceptTouchEvent returns it.
     */
    private boolean dragging = false;
    /**
     * Raw pointer position of the previous event, used to compute the delta for each move.
     */
    private int lastRawX, lastRawY;
    /**
     * Raw position at ACTION_DOWN, compared with the ACTION_UP position to decide whether the
     * gesture was a drag.
     */
    private int downRawX, downRawY;
    /**
     * Smallest allowed top edge during a drag, recomputed on every ACTION_DOWN together with the
     * screen size.
     */
    private int topLimit;
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel height for the current layout type, used instead of getHeight() when the bottom edge
     * is clamped.
     */
    private int windowHeight;
    protected PlayWindow playWindow;
    private List<Integer> channelIds;
    private Context context;
    /**
     * Created in initViews on the constructing thread's looper; every presenter callback that
     * changes views posts its work here.
     */
    private Handler handler;




    public FloatPlayWindow(Context context) {
        super(context);
        init(context);
    }

    public FloatPlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatPlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes the view at the fixed dp size for the current layout type and positions it through
     * margins. snapToEdge and ACTION_UP pass the current left and top with zero right and bottom,
     * so the position survives later layout passes instead of being reset by them.
     */
    private LayoutParams createLayoutParams(int left, int top, int right, int bottom) {
        LayoutParams p;
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            p = new LayoutParams(UIUtils.dp2px(context, largeWindowWidth), UIUtils.dp2px(context, largeWindowHeight));
        } else {
            p = new LayoutParams(UIUtils.dp2px(context, smallWindowWidth), UIUtils.dp2px(context, smallWindowHeight));
        }
        p.setMargins(left, top, right, bottom);
        return p;
    }

    /**
     * 清理播放器资源
     */
    private void releasePlay() {
        LogUtil.d(tag, "real uninit play:" + destroyed);
        // The destroyed guard makes sure the presenter is uninitialized at most once, even if the
        // view is detached several times.
        if (destroyed) {
            return;
        }
        // Unregistering comes before uninit, so bus events no longer reach a presenter that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LogHelper.i(tag, "real uninit play", null);
        presenter.uninit();
        onRelease();
        destroyed = true;
    }

    /**
     * 自动吸附
     */
    private void snapToEdge() {
        // Picks the side from the view's horizontal centre, which is what the value named right
        // holds. With a 1080 px screen, a 480 px wide view at left 400 has its centre at 640,
        // which is more than 540, so it animates to 1080 - 480 = 600. At left 200 the centre is
        // 440, so it goes to 0.
        final int left = getLeft();
        int right = left + getWidth() / 2;
        int target = right <= screenWidth / 2 ? 0 : screenWidth - getWidth();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(left, target);
        valueAnimator.setDuration(200);
        // Over 200 ms, each frame reapplies layout params with the animated left and the current
        // top as margins, so the final position stays after relayout.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) animation.getAnimatedValue();
                setLayoutParams(createLayoutParams(v, getTop(), 0, 0));
            }
        });
        valueAnimator.start();
    }


    private void applyChannelIds() {
        if (channelIds != null) {
            presenter.setChannels(channelIds);
        }
    }

    /**
     * The new presenter gets this view as its callback target and is bound to the single
     * PlayWindow as a 1x1 grid, then refreshes its windows and sets up the split for that one
     * window.
     */
    private void initPresenter() {
        presenter = new StreamPresenter<>(this);
        presenter.bindPlayWindow(1, 1, playWindow);
        presenter.refreshWindows();
        presenter.initSplit(1, -1, playWindow);
    }

    private void initViews() {
        playWindow = findViewById(IdResources.play_window_float);
        handler = new Handler();
        if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
            windowHeight = UIUtils.dp2px(context, largeWindowHeight);
        } else {
            windowHeight = UIUtils.dp2px(context, smallWindowHeight);
        }
    }

    /**
     * Registration is guarded so it never happens twice. The order matters: initPresenter binds
     * the playWindow that initViews finds, and the Handler has to exist before any callback posts
     * to it.
     */
    private void init(Context context) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        destroyed = false;
        this.context = context;
        inflate(context, LayoutResources.play_float_window, this);
        initViews();
        initPresenter();
        applyChannelIds();
    }

    @Override
    public void onSpeedChanged(final int winIndex, final int errorCode) {
        LogUtil.d(tag, "notifyPlayResult is enter winIndex:" + winIndex + "--errorCode:" + errorCode);
        // All work is posted, so view updates run on the handler's thread whatever thread the
        // presenter calls from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getCustomView(winIndex) != null) {
                    // For any code other than 1000, the window's custom view stops its refresh
                    // indicator and shows its controls; code 1000 leaves both as they are.
                    if (errorCode == 1000) {
                    } else {
                        presenter.getCustomView(winIndex).setRefreshing(false);
                        presenter.getCustomView(winIndex).setControlsVisibility(presenter.getScreenMode(), VISIBLE);
                    }
                }
                setRecordEnabled(presenter.isPlaying());
                // Codes 1004 and 1005 close the window and show an error that carries the code.
                // Codes 1003 and 1001 close it, show the cover and call onPlayPaused; they differ
                // only in whether the cover or the close comes first. Codes 1007 and -2147483269
                // only show the cover. Code 1000 and all other codes do nothing further.
                switch (errorCode) {

                    case 1004:
                    case 1005:
                        presenter.closeWindow(winIndex);
                        if (presenter.getCustomView(winIndex) != null) {
                            presenter.getCustomView(winIndex).setErrorVisible(true, errorCode);
                        }
                        break;
                    case 1000:
                        if (presenter.getWindowMode() == PlayHelper.WindowMode.ptz) {
                        }

                        break;

                    case 1003:
                        presenter.closeWindow(winIndex);
                        if (presenter.getCustomView(winIndex) != null) {
                            presenter.getCustomView(winIndex).setCoverVisible(true);
                        }
                        onPlayPaused();
                        break;
                    case 1001:
                        if (presenter.getCustomView(winIndex) != null) {
                            presenter.getCustomView(winIndex).setCoverVisible(true);
                        }
                        presenter.closeWindow(winIndex);
                        onPlayPaused();
                        break;
                    case -2147483269:
                    case 1007:
                        if (presenter.getCustomView(winIndex) != null) {
                            presenter.getCustomView(winIndex).setCoverVisible(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onWindowClick(int winIndex, WindowOperationDispatcher.WinClickType type) {
        // Only the refresh click type restarts play on that window; every other click type is
        // ignored.
        if (WindowOperationDispatcher.WinClickType.refresh == type) {
            presenter.play(winIndex);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setDeviceWindow(Device device, int windowIndex) {

    }

    @Override
    public void onTouch(int mode, MotionEvent event) {

    }

    @Override
    public void setRecordEnabled(boolean enabled) {

    }

    @Override
    public void setTalkEnabled(boolean enabled) {

    }

    @Override
    public void setPreviewEnabled(boolean enabled) {

    }

    /**
     * Besides changing visibility, this resizes the PlayWindow: any value other than VISIBLE,
     * including INVISIBLE, shrinks it to 1x1 dp, and VISIBLE restores the full size for the layout
     * type.
     */
    public void setPlayWindowVisibility(int visibility) {
        playWindow.setVisibility(visibility);
        LayoutParams layoutParams;
        if (visibility == VISIBLE) {
            if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
                layoutParams = new LayoutParams(UIUtils.dp2px(context, largeWindowWidth), UIUtils.dp2px(context, largeWindowHeight));
            } else {
                layoutParams = new LayoutParams(UIUtils.dp2px(context, smallWindowWidth), UIUtils.dp2px(context, smallWindowHeight));
            }
        } else {
            layoutParams = new LayoutParams(UIUtils.dp2px(context, 1.0F), UIUtils.dp2px(context, 1.0F));
        }
        playWindow.setLayoutParams(layoutParams);
    }

    @Override
    public void onStreamChanged(int winIndex) {

    }

    @Override
    public void setFisheyeEnabled(boolean enabled) {

    }


    /**
     * Forwards every window change as a broadcast through SendBroadcastActionUtil, with the window
     * index attached.
     */
    @Override
    public void onWindowChanged(int winIndex) {
        SendBroadcastActionUtil.sendLoginOutAction(context, winIndex);
    }

    @Override
    public void setPageIndex(int pageIndex) {

    }

    @Override
    public void onMoveWindowBegin(int winIndex) {

    }

    @Override
    public boolean onMoveWindowEnd(int winIndex, float rawX, float rawY) {
        return false;
    }

    @Override
    public void onMovingWindow(int winIndex, float rawX, float rawY) {

    }

    @Override
    public void onFishEyeZoomBegin(int winIndex) {

    }

    @Override
    public void onFishEyeZooming(int winIndex, float scale) {

    }

    @Override
    public void onWindowDBClick(int winIndex, int action) {

    }

    @Override
    public void onWindowStateChanged(final int winIndex, final int errorCode, final Bundle data) {
        LogUtil.d(tag, "notifyPlayResult is enter winIndex:" + winIndex + "--errorCode:" + errorCode + "--bundle:" + data);
        // For any code other than 1000, the posted work closes the window, shows its error overlay
        // and shows a message made from the app's scene text for the code and the deviceInfo
        // string from data, joined by a hyphen.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getCustomView(winIndex) != null) {
                    if (errorCode == 1000) {
                    } else {
                        presenter.closeWindow(winIndex);
                        presenter.getCustomView(winIndex).setErrorVisible(true);
                        String error = Providers.getAppProvider().getSceneText(errorCode, Providers.getAppProvider().getAppContext());
                        error += "-" + data.getString("deviceInfo");
                        presenter.getCustomView(winIndex).showMessage(error);
                    }
                }
            }
        });
        // onSpeedChanged posts to the same handler after the work above, so its cover and state
        // changes run second.
        onSpeedChanged(winIndex, errorCode);
    }

    @Override
    public void setWindowMute(int winIndex, final boolean isMuteOn) {

    }

    @Override
    public void onTouchScale(int winIndex, MotionEvent event, MotionEvent event1, float v, float v1) {

    }

    @Override
    public void onWindowSelected(int winIndex) {

    }

    @Override
    public void onWindowClosed(int winIndex) {

    }

    @Override
    public void onResolutionChanged(int winIndex, int width, int height) {

    }

    @Override
    public void onSplitNumber(int split, int winIndex, int pageNo, int count) {

    }

    public void hideSoftKeyBoard() {

    }

    @Override
    public void showError(String tip) {

    }

    @Override
    public void showToastInfo(final int message) {

    }

    @Override
    public void showToastInfo(int message, int type) {

    }

    @Override
    public void showToastInfo(String message) {

    }

    @Override
    public void showToastInfo(String message, int type) {

    }

    @Override
    public void setSplitLayout(int split, int winIndex) {

    }

    @Override
    public void setTalkModeState(boolean isOpen, boolean isTalking, PlayHelper.TalkMode mode) {

    }

    @Override
    public void setStreamState(boolean streamLost, boolean openable) {

    }

    public void showSoftKeyBoard() {

    }

    @Override
    public void setSpeedState(int winIndex, boolean isEnabled) {

    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int winIndex, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserMoving(int winIndex, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int winIndex, float x, float y) {

    }

    @Override
    public void onFishEyeWindowUserClick(int winIndex, float x, float y) {

    }

    @Override
    public void onGroupSelected(List<Integer> channelId, String groupUUID) {

    }

    @Override
    public void onPageChange(int pageNo, int count, int items) {

    }

    @Override
    public void setWindowIndex(int winIndex) {

    }

    @Override
    public void postTask(final Runnable runnable) {
        // Runs the task immediately on the caller's thread instead of posting it to the handler.
        runnable.run();
    }

    @Override
    public Context getContextInfo() {
        return context;
    }

    @Override
    public boolean isViewActive() {
        return !destroyed;
    }

    @Override
    public void showProgressDialog(int messageId, boolean cancelable) {

    }

    public void showProgressDialog(String message, boolean cancelable) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void setSoundEnabled(boolean hasSound) {

    }

    public void cancelProgressDialog() {

    }

    public void hideProgressDialog(boolean runOnUiThread) {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void onFileTime(int winIndex, long current, long playLength) {

    }

    @Override
    public void onTimeRangeUpdate(int winIndex, long start, long length) {

    }

    @Override
    public void onProgressUpdate(int winIndex, long current) {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlaybackPaused() {

    }

    @Override
    public void onPlayFinished() {

    }

    @Override
    public void onPlayFinished2() {

    }

    @Override
    public void onPlayReady() {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordSaved(final int winIndex, final int errorCode, final String content) {
        LogUtil.d(tag, "notifyPlayResult is enter winIndex:" + winIndex + "--errorCode:" + errorCode + "--errorInfo:" + content);
        // The replay control is shown except in file play mode. Any code other than 1000 also
        // turns on the error overlay, and the content string is shown as the message in either
        // case.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.getCustomView(winIndex) != null) {
                    if (presenter.getPlayMode() != PlayHelper.PlayMode.file) {
                        presenter.getCustomView(winIndex).setReplayVisible(true);
                    } else {
                        presenter.getCustomView(winIndex).setReplayVisible(false);
                    }
                    if (errorCode != 1000) {
                        presenter.getCustomView(winIndex).setErrorVisible(true);
                    }
                    presenter.getCustomView(winIndex).showMessage(content);
                }

                // Only code 1000 hides the lock image and the cover and shows the controls again.
                if (errorCode == 1000) {
                    if (presenter.getCustomView(winIndex) != null) {
                        presenter.getCustomView(winIndex).showLockImage(false, 0);
                        presenter.getCustomView(winIndex).setCoverVisible(false);
                        presenter.getCustomView(winIndex).setControlsVisibility(presenter.getScreenMode(), VISIBLE);
                    }
                }
            }
        });
        // Queued behind the posted work above on the same handler, so the code-specific cover and
        // close handling in onSpeedChanged runs after it.
        onSpeedChanged(winIndex, errorCode);
    }

    @Override
    public void onSnapshotDone() {

    }

    @Override
    public void onStreamLost() {

    }

    @Override
    public void onStreamStopped() {

    }

    @Override
    public void onLayoutReset() {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void showFileName(String fileName, boolean forceRefresh) {

    }

    @Override
    public long getCurrentOnPlayTime() {
        return 0;
    }

    @Override
    public void setFullScreenState(boolean isFullScreenEable) {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onPlayResumed() {

    }

    @Override
    public void setSpeed(int speed) {

    }

    @Override
    public void setFullScreenMode(boolean isFullMode) {

    }

    @Override
    public void onWindowMessage(int winIndex, String message) {

    }

    @Override
    public void onCellReady(CellWindow cellWindow, String channelId, boolean streamError) {

    }

    @Override
    public void setMuteEnabled(boolean enabled) {

    }

    @Override
    public void setPtzEnabled(boolean enabled) {

    }

    @Override
    public void onSelectWinIndexChange(int lastIndex, int current) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing here is final for this instance: init runs only from the constructors, so if
        // the view is attached again it stays unregistered and isViewActive keeps returning false.
        releasePlay();
        LogUtil.d(tag, "onDetachedFromWindow is enter");
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch delivered to this view itself, so none is passed back up to the
        // parent.
        return true;
    }

    /**
     * The drag is handled here rather than in onTouchEvent, so child views such as the PlayWindow
     * still get their taps. This returns dragging, which stays false during moves and becomes true
     * only at ACTION_UP, when the gesture has moved more than 50 px; the children are then sent a
     * cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastRawX = rawX;
                lastRawY = rawY;
                downRawX = rawX;
                downRawY = rawY;
                // In portrait on a phone layout the top 44 dp is kept clear; in landscape or on a
                // pad the view may reach the top edge.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                        !Providers.getDMSSLocalDataProvider().isPadLayout())
                    topLimit = UIUtils.dp2px(context, 44.0F);
                else
                    topLimit = 0;
                // The screen size is read again for each gesture, so a rotation between drags is
                // taken into account.
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastRawX;
                int dy = rawY - lastRawY;
                // Horizontal clamp: with screenWidth 1080, width 480 and a computed left of 700,
                // right would be 1180, so left becomes 600 and right becomes 1080.
                int left = getLeft() + dx;
                left = left >= 0 ? left : 0;
                int right = left + getWidth();
                if (right > screenWidth) {
                    right = screenWidth;
                    left = screenWidth - getWidth();
                }

                int top = getTop() + dy;
                top = top >= topLimit ? top : topLimit;

                int bottom = top + getHeight();
                LogUtil.d(tag, "top:" + top + "--getHeight():" + getHeight() + "--bottom:" + bottom + "--mScreenHeight:" + screenHeight);
                // When the bottom passes the screen, top is derived from windowHeight and not from
                // getHeight().
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = screenHeight - windowHeight;
                }
                // In portrait the status bar height is also subtracted. For example, with
                // screenHeight 2000, windowHeight 270 and a 60 px status bar, any top above 1670
                // becomes 1670. In landscape only pad layouts subtract it.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if ((top + windowHeight + UIUtils.getStatusBarHeight(context)) > screenHeight) {
                        top = screenHeight - windowHeight - UIUtils.getStatusBarHeight(context);
                    }

                } else {
                    if (Providers.getDMSSLocalDataProvider().isPadLayout()) {
                        if ((top + windowHeight + UIUtils.getStatusBarHeight(context)) > screenHeight) {
                            top = screenHeight - windowHeight - UIUtils.getStatusBarHeight(context);
                            bottom = top + windowHeight;
                        }
                    } else {
                        if ((top + windowHeight) > screenHeight) {
                            top = screenHeight - windowHeight;
                            bottom = top + windowHeight;
                        }
                    }
                }


                LogUtil.d(tag, "layout left:" + left + "--top:" + top + "--right:" + right + "--bottom:" + bottom);
                // layout() moves the view only until the next layout pass; ACTION_UP turns the
                // position into margins so that it stays.
                layout(left, top, right, bottom);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // The dragged position is stored as margins before the drag test, so even a move
                // under the threshold stays where it ended.
                setLayoutParams(createLayoutParams(getLeft(), getTop(), 0, 0));
                if (Math.abs(event.getRawX() - downRawX) > 50 ||
                        Math.abs(event.getRawY() - downRawY) > 50) {
                    dragging = true;
                }
                if (dragging) {
                    snapToEdge();
                }
                break;
        }
        return dragging;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent baseEvent) {
        if (baseEvent instanceof ActionEvent) {
            final String action = baseEvent.getCode();
            if (ActionEvent.cloudPwdConfirmFloatWindowAction.equalsIgnoreCase(action) ||
                    ActionEvent.devPwdConfirmFloatWindowAction.equalsIgnoreCase(action)) {
                Bundle bundle = ((ActionEvent) baseEvent).getBundle();
                int winIndex = bundle.getInt("integer_param");
                String pwd = bundle.getString("Pwd");
                WindowInfo winInfo = presenter.getWindowInfo(winIndex);
                String encryptedPwd;
                // A password for a non-cloud camera passes through MD5Utility.encode. Cloud
                // cameras, and windows with no info, use it unchanged.
                if (winInfo != null && !winInfo.getCameraType().equals(WindowInfo.CameraType.cloud)) {
                    encryptedPwd = MD5Utility.encode(bundle.getString("Pwd"));
                } else {
                    encryptedPwd = pwd;
                }
                // Cloud confirmation: a cloud camera plays again with the password as given and
                // also uses it as the snapshot path, while any other camera saves a snapshot with
                // the MD5-encoded password. Either way changePlayPskAction is sent, the same code
                // that is handled further down in this method.
                if (ActionEvent.cloudPwdConfirmFloatWindowAction.equalsIgnoreCase(action)) {
                    if (winInfo != null) {
                        if (winInfo.getCameraType().equals(WindowInfo.CameraType.cloud)) {
                            presenter.playWithInfo(winInfo, encryptedPwd, true);
                            ((PlaybackWindowPresenter) presenter).setSnapshotPath(encryptedPwd);
                        } else {
                            presenter.saveSnapshot(Integer.parseInt(winInfo.getWindowIndex()), encryptedPwd, true);
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("integer_param", Integer.parseInt(winInfo.getWindowIndex()));
                        bundle1.putString("string_param", encryptedPwd);
                        PlayHelper.sendEventWithBundle(ActionEvent.changePlayPskAction, bundle1);
                    }
                    // The lock image is hidden even when no window info was found.
                    if (presenter.getCustomView(winIndex) != null) {
                        presenter.getCustomView(winIndex).showLockImage(false, 0);
                    }
                } else {
                    // Device confirmation uses the plain pwd, never the encoded one. Direct
                    // playback or real-time cameras announce it with changePlayPwdAction, start
                    // playback at once and close the dialog field if it is set; any other camera
                    // only stores the password on its window info.
                    if (winInfo != null) {
                        if (winInfo.getExtend().cameraParam instanceof DirectPBCamera || winInfo.getExtend().cameraParam instanceof DirectRTCamera) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("integer_param", Integer.parseInt(winInfo.getWindowIndex()));
                            bundle1.putString("string_param", pwd);
                            PlayHelper.sendEventWithBundle(ActionEvent.changePlayPwdAction, bundle1);
                            presenter.startPlayback(Integer.parseInt(winInfo.getWindowIndex()), pwd, true);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            presenter.setWindowInfo(winInfo, pwd);
                        }
                    }

                }
            } else if (ActionEvent.cloudPwdConfirmResultFloatWindowAction.equalsIgnoreCase(action)) {
                Bundle bundle = ((ActionEvent) baseEvent).getBundle();
                int result = bundle.getInt("result");
                // Only result 0 starts playback, using devPassword from the bundle; every other
                // result is ignored.
                if (result == 0) {//校验密码成功
                    int winIndex = bundle.getInt("integer_param");
                    WindowInfo winInfo = presenter.getWindowInfo(winIndex);
                    String pwd = bundle.getString("devPassword");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("integer_param", Integer.parseInt(winInfo.getWindowIndex()));
                    bundle1.putString("string_param", pwd);
                    PlayHelper.sendEventWithBundle(ActionEvent.changePlayPwdAction, bundle1);
                    presenter.startPlayback(Integer.parseInt(winInfo.getWindowIndex()), pwd, true);
                }
            } else if (ActionEvent.changePlayPskAction.equals(action)) {
                Bundle bundle = ((ActionEvent) baseEvent).getBundle();
                int winIndex = bundle.getInt("integer_param");
                String pwd = bundle.getString("string_param");
                presenter.saveSnapshot(winIndex, pwd, true);
            } else if (ActionEvent.changePlayPwdAction.equals(action)) {
                Bundle bundle = ((ActionEvent) baseEvent).getBundle();
                int winIndex = bundle.getInt("integer_param");
                String pwd = bundle.getString("string_param");
                presenter.startPlayback(winIndex, pwd, true);
            }
        }
    }

    /**
     * Stores the list and passes it to the presenter immediately; null clears only the stored
     * field.
     */
    public void setChannelIds(List<Integer> channelIds) {
        this.channelIds = channelIds;
        if (channelIds != null) {
            presenter.setChannels(channelIds);
        }
    }


    /**
     * Pausing and resuming only call refreshView and resetLayout; neither one changes the bus
     * registration or the destroyed flag.
     */
    public void pausePlay() {
        presenter.refreshView();
    }

    public void resumePlay() {
        presenter.resetLayout();
    }


    /**
     * Called by releasePlay after presenter.uninit and before destroyed is set; it is empty here,
     * and overriding it is the place to add cleanup at release.
     */
    public void onRelease() {

    }

}
