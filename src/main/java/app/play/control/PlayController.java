/*
 * Drives a grid of video play windows by joining two objects: the PlayManagerProxy made in the
 * constructor, which handles streams, cameras, recording, audio, fisheye, paging and split layout,
 * and the PlayWindow passed in, which handles toolbar icons, per-cell flags, cell buttons and
 * rendering. Most methods forward to one of the two, but several combine them: starting or
 * stopping a recording also starts or stops the record button's flashing, stopping a window
 * re-sizes its icons, and updateWindowState leaves at most one of the wait progress, refresh,
 * replay or open controls visible on a cell. Both objects share the same window indexes, and the
 * toolbar-flash and state helpers turn PlayConstants.SELECTED_WINDOW into the selected window's
 * index. Custom views fetched through getCustomView are bound back to this controller each time.
 */
package app.play.control;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.IOperationListener;
import com.android.dahua.dhplaycomponent.IPTZListener;
import com.android.dahua.dhplaycomponent.PlayManagerProxy;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DirectRTCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.playManagerInner.WindowChannelInfo;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.FlashMode;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.lechange.common.log.Logger;
import com.lechange.common.play.PlayManager;
import com.mm.android.mobilecommon.mm.db.TcpRelayCache;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;

import app.manager.Providers;
import app.res.PlaybackIcons;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class PlayController {
    /**
     * Created once in the constructor and not reassigned anywhere in this class, so every stream,
     * camera, recording and paging call shares one proxy.
     */
    PlayManagerProxy playManagerProxy;
    /**
     * Supplied by the caller; resizeWindowIcons, updateWindowState, addWindowFlag, setEffectMode
     * and getWindowHeight guard against it being null, while the other methods call it directly.
     */
    PlayWindow playWindow;
    Context context;


    public PlayController(Context context, PlayWindow playWindow){
        this.context=context;
        this.playManagerProxy=new PlayManagerProxy();
        this.playWindow=playWindow;
        // The SDK and Logger log settings below are applied only when the main provider reports
        // isDcloudDev; otherwise both keep whatever levels they already had.
        if(Providers.getDMSSMainProvider().isDcloudDev()) {
            this.playWindow.setPlaySDKLog(0, 6);
            Logger.setLogLevel(5, "");
        }
    }

    /**
     * True when the window's position falls inside the current page's slice of positions, [page *
     * cellCount, (page + 1) * cellCount); for example with 4 cells per page and page 1, positions
     * 4 to 7 pass and position 8 does not.
     */
    private boolean isWindowOnCurrentPage(int winIndex)
    {
        int position = getWindowPosition(winIndex);
        int page = getCurrentPage();
        int cellCount = getPageCellNumber();
        if ((position >= page * cellCount) && (position < cellCount * (page + 1))) {
            return true;
        }
        return false;
    }

    public int getPlayerStatus(int windowIndex){
        return playWindow.getPlayerStatus(windowIndex);
    }

    public void showToolbarImage(int windowIndex, int toolbar, String imageSource){
        playWindow.showToolbarImage(windowIndex, toolbar, imageSource);
    }

    public float getScale(int windowIndex){
        return playWindow.getScale(windowIndex);
    }

    public int takeSnapShot(int winIndex, String fileName, boolean paramBoolean){
        return playManagerProxy.snapShot(winIndex,fileName,paramBoolean);
    }

    public  int getSelectedWindowIndex(){
        return playManagerProxy.getSelectedWindowIndex();
    }

    public void startFishEye(int windowindex,float x,float y) {
        playManagerProxy.startFishEye(windowindex, x, y);
    }

    public int getSplitMode()
    {
        return playManagerProxy.getSpliteMode();
    }

    /**
     * Starts the record button flashing and stores the snapshot path before asking the proxy to
     * record; the proxy's result is returned as is, and neither step is undone here if it reports
     * failure.
     */
    public int startRecording(int winIndex, String[] fileNames, boolean paramBoolean){
        startToolbarFlash(winIndex, PlayHelper.FlashBtn.record.ordinal(), FlashMode.Normal);
        // Reads fileNames[1], so the array must hold at least two names; that second entry is kept
        // as the window's "recordSnapshotPath" flag for later lookup with getWindowFlag.
        playWindow.addFlag(winIndex, "recordSnapshotPath", fileNames[1]);
        PlayManager.RECORD_TYPE type =null;
        // paramBoolean picks the container: true records DAV, false records MP4, and the chosen
        // enum's ordinal is what the proxy receives.
        if (paramBoolean) {
            type = PlayManager.RECORD_TYPE.RECORDER_TYPE_DAV;
        } else {
            type = PlayManager.RECORD_TYPE.RECORDER_TYPE_MP4;
        }
        return playManagerProxy.startRecord(winIndex,fileNames,type.ordinal());
    }

    /**
     * Scans only windows on the current page and returns the first whose login handle equals the
     * argument, or -1 if none does. The one-element arrays are out-parameters that
     * getPlayAndLoginHandle overwrites on each pass.
     */
    public int findWindowByLoginHandle(long loginHandle)
    {
        long[] playHandles = new long[1];
        long[] loginHandles = new long[1];

        // The window list comes from the proxy, and windows on other pages are skipped before any
        // handle lookup.
        for (WindowChannelInfo channelInfo : getAllWindowChannelInfos()) {
            int winIndex = channelInfo.winIndex;
            if (!isWindowOnCurrentPage(winIndex)) {
                continue;
            }
            playManagerProxy.getPlayAndLoginHandle( winIndex, playHandles, loginHandles);
            if (loginHandles[0] == loginHandle) {
                return winIndex;
            }
        }
        return -1;
    }

    /**
     * SELECTED_WINDOW is resolved through the PlayWindow's own selection, whereas
     * updateWindowState resolves it through the proxy.
     */
    public void startToolbarFlash(int winIndex, int btn, FlashMode mode)
    {
        int index = winIndex;
        if (index == PlayConstants.SELECTED_WINDOW) {
            index = playWindow.getSelectedWindowIndex();
        }
        playWindow.startToolbarBtnFlash(index, btn, mode);
    }

    public int getWindowIndexByPosition(int position)
    {
        return playManagerProxy.getWindowIndexByPosition(position);
    }

    public void stopAllWindows()
    {
        playManagerProxy.stopAll();
    }

    public int getWindowPosition(int winIndex){
        return playWindow.getWinPosition(winIndex);

    }
    /**
     * Icons are re-sized after the stop so the cell's refresh and open buttons match the current
     * split layout and maximized state.
     */
    public void stopSingleWindow(int winIndex)
    {
        playManagerProxy.stopSingle(winIndex);
        resizeWindowIcons(winIndex);
    }

    public WindowChannelInfo getWindowChannelInfo(int winIndex)
    {
        return playManagerProxy.getWindowChannelInfo(winIndex);
    }


    /**
     * Stops the proxy's recording first, then stops the record button flash that startRecording
     * began, passing Shining as the mode rather than the Normal mode used to start it.
     */
    public void stopRecording(int winIndex)
    {
        playManagerProxy.stopRecord(winIndex);
        stopToolbarFlash(winIndex, PlayHelper.FlashBtn.record.ordinal(), FlashMode.Shining);
    }

    /**
     * Binds the proxy to the context, preview count and type and this controller's PlayWindow,
     * then sets a request timeout of 40 and turns the proxy's progress display off.
     */
    public void initPlayManager(int previewCount, int previewType)
    {
        playManagerProxy.init(context, previewCount, previewType, playWindow);
        playManagerProxy.setRequestTimeOut(40);
        playManagerProxy.setShowProgress(false);
    }

    public void stopToolbarFlash(int winIndex, int btn, FlashMode mode)
    {
        int index = winIndex;
        if (index == PlayConstants.SELECTED_WINDOW) {
            index = playWindow.getSelectedWindowIndex();
        }
        playWindow.stopToolbarBtnFlash(index, btn, mode);
    }

    public boolean isAudioOpen(int winIndex)
    {
        return playManagerProxy.isOpenAudio(winIndex);
    }

    /**
     * Releases the proxy before un-initialising the window it was bound to in initPlayManager.
     */
    public void releasePlayManager()
    {
        playManagerProxy.unitPlayManager();
        playWindow.uninit();
    }

    public boolean isFishEyeStream(int winIndex)
    {
        return playManagerProxy.isFishEyeStream(winIndex);
    }

    /**
     * Makes the speed badge visible first, then either hides it again for normal speed or
     * registers the matching drawable name with its resource id and shows it; the values 0 and 8
     * are Android's View.VISIBLE and View.GONE.
     */
    public void setPlaybackSpeed(int windownIndex, int toolbar, float speed) {
        setToolbarImageVisible(windownIndex, toolbar, 0);
        // Speeds are compared exactly; 0.5, 0.25, 0.125, 2, 4 and 8 are exact binary fractions, so
        // they match when passed as literals, e.g. 0.25F shows "R.drawable.playback_1_4x_h". Any
        // other speed leaves the badge visible with whatever image it already had.
        if (speed == 1.0F) {
            setToolbarImageVisible(windownIndex, toolbar, 8);
        } else if (speed == 0.5F) {
            setToolbarImage("R.drawable.playback_1_2x_h", PlaybackIcons.playback_1_2x_h);
            showToolbarImage(windownIndex, toolbar, "R.drawable.playback_1_2x_h");
        } else if (speed == 0.25F) {
            setToolbarImage("R.drawable.playback_1_4x_h", PlaybackIcons.playback_1_4x_h);
            showToolbarImage(windownIndex, toolbar, "R.drawable.playback_1_4x_h");
        } else if (speed == 0.125F) {
            setToolbarImage("R.drawable.playback_1_8x_h", PlaybackIcons.playback_1_8x_h);
            showToolbarImage(windownIndex, toolbar, "R.drawable.playback_1_8x_h");
        } else if (speed == 2.0F) {
            setToolbarImage("R.drawable.playback_2x_h", PlaybackIcons.playback_2x_h);
            showToolbarImage(windownIndex, toolbar, "R.drawable.playback_2x_h");
        } else if (speed == 4.0F) {
            setToolbarImage("R.drawable.playback_4x_h", PlaybackIcons.playback_4x_h);
            showToolbarImage(windownIndex,toolbar, "R.drawable.playback_4x_h");
        } else if (speed == 8.0F) {
            setToolbarImage("R.drawable.playback_8x_h", PlaybackIcons.playback_8x_h);
            showToolbarImage(windownIndex, toolbar, "R.drawable.playback_8x_h");
        }
    }


    public boolean isOperationHandleOk(int win_index , String recordSnapshotPath) {
        return playWindow.isOptHandleOK(win_index,recordSnapshotPath);
    }

    public boolean isRecording(int window) {
        return playManagerProxy.isRecording(window);
    }

    public boolean isStreamPlayed(int windowIndex) {
        return playManagerProxy.isStreamPlayed(windowIndex);
    }

    public boolean isWindowMaximized(int windowindex) {
        return playManagerProxy.isWindowMax(windowindex);
    }

    public void maximizeWindow(int window) {
        playManagerProxy.maximizeWindow(window);
    }

    public void notifyPtzEvent(int windowindex, Direction direction) {
        playWindow.notifyPTZEvent(windowindex,direction);
    }

    public void updateCameraInfo(int windowindex, Camera camera) {
        playManagerProxy.onlyUpdateCameraInfo(windowindex,camera);
    }


    /**
     * Opens audio, then applies the stored denoise setting shifted down by one as the enhance
     * mode, so a stored value of 1 becomes mode 0.
     */
    public void startAudio(int window) {
        playManagerProxy.openAudio(window);
        setSEnhanceMode(window,Providers.getDMSSLocalDataProvider().getDenoise()-1);
    }

    public void pausePlay(int window) {
        playManagerProxy.pauseAsync(window);
    }

    /**
     * Re-arms direct cameras before playing: the custom view is deactivated, and for a
     * DirectRTCamera the TCP relay flag is refreshed from TcpRelayCache by device id before the
     * camera and extended attributes are added again.
     */
    public void playSingle(int window) {
        // getCustomView is called twice here, and each call also rebinds the view's window index
        // and controller.
        if (getCustomView(window)!=null) {
            getCustomView(window).setActive(false);
        }
        WindowInfo windowInfo = PlayHelper.getWindowInfo(getWindowChannelInfo(window));
        if (windowInfo != null)
        {
            Camera camera = windowInfo.getExtend().cameraParam;
            if (camera != null)
            {
                // Only DirectRTCamera instances are refreshed; other camera types, or a window
                // with no WindowInfo or camera, go straight to the proxy's playSingle below.
                if ((camera instanceof DirectRTCamera))
                {
                    LogUtil.d("1.99.400", "play setTcpRelay = " + TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(String.valueOf(windowInfo.getDeviceId())));
                    ((DirectRTCamera)camera).getCameraParam().getLoginExtInfo().setIsTcpRelay(TcpRelayCache.newInstance().getTcpRelayInfoByDeviceId(windowInfo.getDeviceId()));
                    // Re-adding the camera also re-applies the decode engine chosen in
                    // addCameraToWindow.
                    addCameraToWindow(window, camera);
                    addExtendAttributes(windowInfo.getExtendAttributes());
                }
            }
        }
        // Runs in every case, whether or not the camera was refreshed above.
        playManagerProxy.playSingle(window);
    }

    public void playContinuousFrame(int window) {
        playWindow.playContinuousFrame(window);
    }

    public void playCurrentPage() {
        playManagerProxy.playCurpage();
    }

    public void playNextFrame(int window) {
        playWindow.playNextFrame(window);
    }

    public void releaseCustomView(int window) {
        playManagerProxy.releaseCutomView(window);
    }

    /**
     * After adding the camera, selects decode engine 1 when the local data provider has hardware
     * decoding on and 0 otherwise.
     */
    public void addCameraToWindow(int windowindex,Camera camera) {
        playManagerProxy.addCamera(windowindex,camera);
        setDecodeEngine(windowindex, Providers.getDMSSLocalDataProvider().isHardDecoding() ? 1 : 0);
    }

    /**
     * Sizes the cell's refresh and open icons to their drawable's intrinsic size divided by a
     * scale factor; returns early when the PlayWindow or the cell for the index is missing.
     */
    public void resizeWindowIcons(int winIndex)
    {
        if ((playWindow == null) || (playWindow.getWindow(winIndex) == null)){
            return;
        }

        // Base scale is 1.5 on tablets and 1.0 otherwise; the 9 and 16 split case below raises it
        // to 1.5 on any device.
        float scale= Providers.getDMSSCompatibleProvider().isTablet() ? 1.5F : 1.0F;
        final int splitMode = getSplitMode();
        // a maximized window keeps the base scale; 9 and 16 split layouts use the small icons
        if (!isWindowMaximized(winIndex) && ((splitMode == 9) || (splitMode == 16))) {
            scale= 1.5F;
        }
        final ImageView refreshView  = playWindow.getWindow(winIndex).getRefreshView();
        // Nothing is resized when the view has no background drawable, since the size is taken
        // from that drawable; the layout params are cast to FrameLayout.LayoutParams, so the
        // view's parent must give it that type.
        if (refreshView.getBackground() != null)
        {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)refreshView.getLayoutParams();
            // Sizes are truncated to int: a 96x96 drawable at scale 1.5 gives 64x64, and at scale
            // 1.0 stays 96x96.
            layoutParams.height = ((int)(refreshView.getBackground().getIntrinsicHeight() / scale));
            layoutParams.width = ((int)(refreshView.getBackground().getIntrinsicWidth() / scale));
            refreshView.setLayoutParams(layoutParams);
        }
        final ImageView openView = this.playWindow.getWindow(winIndex).getOpenView();
        // Copied into a final local because the anonymous Runnable can only capture effectively
        // final variables, and scale is reassigned above.
        final float finalScale = scale;
        // The open view is resized from a Runnable posted to its message queue, so unlike the
        // refresh view it changes after this method has returned.
        openView.post(new Runnable() {

            @Override
            public void run() {
                if (openView.getBackground() != null)
                {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)openView.getLayoutParams();
                    layoutParams.height = ((int)(openView.getBackground().getIntrinsicHeight() / finalScale));
                    layoutParams.width = ((int)(openView.getBackground().getIntrinsicWidth() / finalScale));
                    openView.setLayoutParams(layoutParams);
                }
            }
        });
    }


    public void addCameras(List<Camera> vChannels) {
        playManagerProxy.addCameras(vChannels);
    }

    /**
     * The window's resumeAsync runs only when the proxy's resume returns 1; any other result
     * leaves the window untouched.
     */
    public void resumePlay(int window) {
        if (playManagerProxy.resume(window) == 1)
        {
            playWindow.resumeAsync(window);
        }
    }

    public void setCustomView(int window, BaseCustomView customView, int... split) {
        playManagerProxy.setCustomView(window,customView,split);
    }

    public void resumeWindow(int window) {
        playManagerProxy.resumeWindow(window);
    }

    public  void addExtendAttributes(HashMap<Integer, Hashtable<String, Object>> attributes) {
        playManagerProxy.addExtandAttributeInfo(attributes);
    }

    public void rewake(int window) {
        if (playManagerProxy!=null){
            playManagerProxy.rewake(window);
        }
    }

    public void addWindowFlag(int win,Object key, Object value){
        if (playWindow != null) {
            playWindow.addFlag(win, key, value);
        }
    }

    /**
     * Used only for the seek log line below; its pattern turns epoch milliseconds into local date
     * and time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * 按时间回放
     *
     * @param window
     * @param seconds
     */
    public void seekByTime(int window, long seconds)
    {
        // SimpleDateFormat.format treats the Long as milliseconds since the epoch, so seconds is
        // multiplied by 1000 for the log while the proxy receives the unscaled seconds.
        LogUtil.d("v1.99.410", " seek time = " + seconds + " , timestamp = " + this.timeFormat.format(Long.valueOf(1000L * seconds)));
        this.playManagerProxy.seekByTime(window, seconds);
    }

    public int appendRecFile(int windowIndex, String localFile) {
        return playManagerProxy.appendRecFile(windowIndex,localFile);
    }

    public void setDecodeEngine(int windowindex, int decodeEngine) {
        playWindow.setDecodeEngine(windowindex,decodeEngine);
    }

    /**
     * Audio on all windows is closed before the cameras are removed from the proxy.
     */
    public void removeAllCameras() {
        playWindow.closeAllAudio();
        playManagerProxy.removeAllCamera();
    }

    public void setEZoomEnable(int windowindex,boolean open) {
        playManagerProxy.setEZoomEnable(windowindex,open);

    }

    public void closeAllAudio() {
        playWindow.closeAllAudio();
    }

    /**
     * Skipped when there is no PlayWindow; note the parameter order is mode then window, while the
     * PlayWindow call takes the same two values in that order too.
     */
    public void setEffectMode(int mode,int windowindex) {
        if (playWindow != null) {
            LogUtil.d("V1.99.400", "\u8bbe\u7f6e\u6ee4\u955c\u6a21\u5f0f \u300b mode = " + mode);
            playWindow.setEffectMode(mode,windowindex);
        }
    }

    public void closeAudio(int window) {
        playManagerProxy.closeAudio(window);
    }

    public void setFormat(int window,int format) {
        playManagerProxy.setFormat(window,format);
    }

    /**
     * Tears a window down in a fixed order: stop the stream (which re-sizes icons), stop recording
     * (which stops the record flash), remove the camera, stop its audio, show the NORMAL state,
     * then reset the custom view if one exists.
     */
    public void stopAndReset(int window) {
        stopSingleWindow(window);
        stopRecording(window);
        playManagerProxy.removeCamera(window);
        playWindow.stopAudio(window);
        updateWindowState(PlayHelper.WinState.NORMAL, window);
        if (getCustomView(window)!=null) {
            getCustomView(window).reset();
        }
    }

    public void setFreezeMode(boolean b) {
        playManagerProxy.setFreezeMode(b);
    }

    public void disableFishEye(int window) {
        playManagerProxy.disableFishEye(window);
    }

    /**
     * Sets which of the cell's controls and its render surface are visible for a play state;
     * nothing happens when the PlayWindow or the cell is missing.
     */
    public void updateWindowState(PlayHelper.WinState state, int window) {
        int realWindow = window;
        // SELECTED_WINDOW is resolved through the proxy's selected window before the cell is
        // looked up.
        if (window == PlayConstants.SELECTED_WINDOW) {
            realWindow = getSelectedWindowIndex();
        }
        if ((playWindow != null) && (playWindow.getWindow(realWindow) != null))
        {
            switch (state)
            {
                // Any state without its own case gets the NORMAL layout (open button shown, render
                // hidden) but without the icon resize.
                default:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.getWindow(realWindow).showOpenBtn();
                    playWindow.hidePlayRander(realWindow);
                    break;
                case NORMAL:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.getWindow(realWindow).showOpenBtn();
                    playWindow.hidePlayRander(realWindow);
                    resizeWindowIcons(realWindow);
                    break;
                // The refresh button is shown only when the window has WindowInfo and it does not
                // ask to hide refresh; otherwise the refresh button's visibility is left unchanged
                // while the render surface is still shown.
                case REFRESH:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    WindowInfo windowInfo = PlayHelper.getWindowInfo(getWindowChannelInfo(realWindow));
                    if ((windowInfo != null) && (!windowInfo.isHideRefresh())) {
                        playWindow.getWindow(realWindow).showRefreshBtn();
                    }
                    playWindow.showPlayRander(realWindow);
                    resizeWindowIcons(realWindow);
                    break;
                case REPLAY:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.getWindow(realWindow).showReplayBtn();
                    playWindow.showPlayRander(realWindow);
                    resizeWindowIcons(realWindow);
                    break;
                case SLEEP:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.hidePlayRander(realWindow);
                    resizeWindowIcons(realWindow);
                    break;
                // PROGRESS and PLAYING show the render surface without re-sizing icons, since
                // neither leaves the refresh or open icon visible.
                case PROGRESS:
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.getWindow(realWindow).showWaitProgress();
                    playWindow.showPlayRander(realWindow);
                    break;
                case PLAYING:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.showPlayRander(realWindow);
                    break;
                // NONE hides every control and the render surface, like SLEEP, but skips the icon
                // resize.
                case  NONE:
                    playWindow.getWindow(realWindow).hideWaitProgress();
                    playWindow.getWindow(realWindow).hideRefreshBtn();
                    playWindow.getWindow(realWindow).hideReplayBtn();
                    playWindow.getWindow(realWindow).hideOpenBtn();
                    playWindow.hidePlayRander(realWindow);
                    break;
            }
        }
    }


    public void doFishEye(int winIndex, float rotateX, float rotateY) {
        playManagerProxy.doingFishEye(winIndex, rotateX, rotateY);
    }


    public void setIdentity(int window) {
        playWindow.setIdentity(window);
    }

    /**
     * Tries fisheye first and falls back to enabling electronic zoom only when the proxy refuses
     * fisheye; the returned value tells the caller which mode is now active.
     */
    public boolean enableFishEyeOrEZoom(int windowindex) {
        boolean enableFishEye=playManagerProxy.enableFishEye(windowindex);
        if (!enableFishEye){
            playWindow.enableEZoom(windowindex);
        }
        return enableFishEye;
    }

    public void setMediaPlayListener(IMediaPlayListener IMediaPlayListener) {
        playManagerProxy.setOnMediaPlayListener(IMediaPlayListener);
    }

    public void endFishEye(int window) {
        playManagerProxy.endFisEye(window);
    }

    public void setOperationListener(IOperationListener operationListener) {
        playManagerProxy.setOnOperationListener(operationListener);
    }

    public boolean setFishEyeOptInfo(int windowIndex, int option, int value) {
        return playManagerProxy.fishEyeSetOptInfo(windowIndex,option,value);
    }

    public void setPTZListener(IPTZListener ptzListener) {
        playManagerProxy.setOnPTZListener(ptzListener);
    }

    public List<WindowChannelInfo> getAllWindowChannelInfos() {
        return playManagerProxy.getAllWindowChannelInfos();
    }

    public void setPlaySpeed(int window,float speed) {
        playManagerProxy.setPlaySpeed(window, speed);
    }

    /**
     * Reports 1 while the PlayWindow has a maximized window, since one cell fills the view then;
     * otherwise the proxy's split mode.
     */
    public int getEffectiveSplitMode() {
        return playWindow.isWindowMaximized() ? 1 : getSplitMode();
    }

    public void setPTZEnable(int window, boolean b) {
        playManagerProxy.setPTZEnable(window,b);
    }
    /**
     * Casts the selected cell to CellWindow, so it assumes the PlayWindow's cells are of that
     * type.
     */
    public CellWindow getSelectedCellWindow() {
        return (CellWindow) playWindow.getWindow(playWindow.getSelectedWindowIndex());
    }

    /**
     * Passes the caller's window and mode together with the fixed values 255 and 3000, and returns
     * the PlayWindow's result.
     */
    public long setRealPlayPolicy(int win, int mode) {
        return playWindow.setRealPlayPolicy(win,255,mode,3000);
    }


    public int getCurrentPage() {
        return playManagerProxy.getCurrentPage();
    }
    public void setResumeFlag(int window, boolean resume){
        if (playManagerProxy!=null){
            playManagerProxy.setResumeFlag(window, resume);
        }
    }

    /**
     * Returns the proxy's custom view for the window, or null; a found view is rebound to that
     * window index and to this controller on every call.
     */
    public BaseCustomView getCustomView(int i)
    {
        BaseCustomView customView = (BaseCustomView)playManagerProxy.getCustomView(i);
        if (customView != null)
        {
            customView.setWinIndex(i);
            customView.setPlayManager(this);
        }
        return customView;
    }

    public void setSEnhanceMode(int window,int playSDKMode)
    {
        playWindow.setSEnhanceMode(window, playSDKMode);
    }

    public Object getWindowFlag(int winIndex, Object key)
    {
        return playWindow.getFlag(winIndex, key);
    }


    /**
     * Always passes 0 as the first argument, so callers choose only the split mode.
     */
    public void setSplitMode( int splitMode)
    {
        playManagerProxy.setSplitMode(0, splitMode);
    }

    public PlayManagerProxy getPlayManagerProxy(){
        return playManagerProxy;
    }

    public void setStreamPlayed(int index, boolean played){
        playManagerProxy.setStreamPlayed(index, played);
    }

    public int getPageCellNumber(){
        return playManagerProxy.getPageCellNumber();
    }

    public void setToolbarImage(String name,int resId){
        playWindow.setToolbarImage(name, resId);
    }

    public int getPageCount(){
        return playManagerProxy.getPageCount();
    }

    public void  setToolbarImageVisible(int index, int btn, int visible){
        playWindow.setToolbarImageVisible(index, btn, visible);
    }

    public float getPlaySpeed(int window){
        return playManagerProxy.getPlaySpeed(window);
    }

    public void setEncryptKey(int index, String playKey){
        playManagerProxy.setEncryptKey(index, playKey);
    }


    /**
     * Returns 0 when there is no PlayWindow; otherwise its last measured height, which is 0 before
     * the first layout pass.
     */
    public int getWindowHeight(){
        return playWindow !=null?playWindow.getMeasuredHeight():0;
    }

    public void setViewProportion(int winIndex,int width,int height){
        playManagerProxy.setViewProportion(winIndex, width, height);
    }
}
