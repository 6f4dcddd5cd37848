/*
 * Routes play, playback query, PTZ, record and stream-state requests for a window index to a
 * PlayControlListener, choosing PaasPlayMode or CommonPlayMode for that window. Most public
 * methods first call ensureModeForChannel or ensureModeByFlag, which replace currentMode only when
 * its type no longer matches, and then forward the request to currentMode. stop and stopPlay skip
 * this step and do nothing until some mode exists. Every mode is built from the view reference,
 * presenter, controller and model given to the constructor. modeCache records, per window index,
 * the mode created for it, and only the two switch methods read it back, resetting that cached
 * mode before replacing it.
 */
package app.play.control;

import android.content.Context;
import android.os.Handler;

import app.manager.Providers;
import app.playcontrol.PlayControlListener;
import app.play.model.DeviceModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 将播放、回放、录像、PTZ 控制等操作分派给当前播放模式（PaaS 模式或普通模式），
 * 并按窗口缓存所用的模式
 */
public class PlayModePresenter<T extends IBaseView, M extends DeviceModel> {

    /**
     * Held weakly and handed to each new mode, so the presenter does not keep the view reachable.
     */
    protected WeakReference<T> viewRef;

    /**
     * Taken from the app provider, not from the view; it is used for the PaaS camera check and
     * passed to onOpenUrl.
     */
    Context context;

    M model;

    IBasePresenter presenter;

    /**
     * One active mode serves all windows, so changing its type for one index changes it for every
     * later call, whatever index that call uses.
     */
    PlayControlListener currentMode;

    PlayController controller;

    /**
     * A window's entry is overwritten whenever a new mode is created for that index; the previous
     * mode is reset only on the switch paths.
     */
    Map<Integer, PlayControlListener> modeCache = new HashMap<>();

    /**
     * Built with the no-argument constructor, so posted work runs on the looper of the thread that
     * created this presenter.
     */
    Handler handler = new Handler();



    public PlayModePresenter(WeakReference<T> viewRef2, IBasePresenter presenter2, PlayController playController,M model) {
        this.controller = playController;
        context = Providers.getAppProvider().getAppContext();
        this.model = model;
        viewRef = viewRef2;
        presenter = presenter2;
    }

    /**
     * 检查录像条件
     */
    private int checkRecordCondition(int channelId, String url, boolean isTalkback) {
        // The checks run in order: no SD card gives 2002, too little free space gives 2003, and
        // then recording starts with file names built from url, where a nonzero result from
        // startRecording also gives 2003; 2000 is returned only after all three pass.
        if (!SDCardUtil.hasSDCardExist()) {
            return 2002;
        }

        if (!SDCardUtil.hasEnoughFreeSpace()) {
            return 2003;
        }
        String[] file = Providers.getDMSSMainProvider()
                .getStringArray(url, isTalkback);
        if (controller.startRecording(channelId, file, isTalkback) != 0) {
            return 2003;
        }
        return 2000;
    }

    /**
     * The PaaS decision comes from the window's camera parameters. A new mode is built only when
     * currentMode is null or of the other type, so windows of the same kind keep sharing one
     * instance and leave modeCache untouched for the new index.
     */
    private void ensureModeForChannel(int index) {
        if (PlayHelper.isPaasCamera(controller.getWindowChannelInfo(index).cameraParam, context)) {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof PaasPlayMode))) {
                currentMode = new PaasPlayMode(viewRef, presenter, controller,model);
                modeCache.put(index, currentMode);
            }
        } else if (currentMode == null || (currentMode != null && !(currentMode instanceof CommonPlayMode))) {
            currentMode = new CommonPlayMode(viewRef, presenter, controller,model);
            modeCache.put(index, currentMode);
        }
    }

    /**
     * Same replacement rule as ensureModeForChannel, but the caller supplies the PaaS decision
     * instead of the camera parameters.
     */
    private void ensureModeByFlag(int index, boolean isPaas) {
        if (isPaas) {
            if (currentMode == null || (currentMode != null && !(currentMode instanceof PaasPlayMode))) {
                currentMode = new PaasPlayMode(viewRef, presenter, controller,model);
                modeCache.put(index, currentMode);
            }
        } else if (currentMode == null || (currentMode != null && !(currentMode instanceof CommonPlayMode))) {
            currentMode = new CommonPlayMode(viewRef, presenter, controller,model);
            modeCache.put(index, currentMode);
        }
    }


    /**
     * WindowInfo is derived from the controller's channel info after the mode is settled, and is
     * then handed to onWindowFocus.
     */
    public void startPlay(final int index) {
        ensureModeForChannel(index);
        WindowInfo info = PlayHelper.getWindowInfo(controller.getWindowChannelInfo(index));
        currentMode.onWindowFocus(index, info);


    }

    public void stop() {
        if(currentMode!=null){
            currentMode.onReset();
        }
    }

    /**
     * controlCmd is used both as the index for mode selection and as the first argument of
     * onChannelChanged.
     */
    public void controlPlayback(final int controlCmd, final boolean isForward, final int speed, final boolean isUser) {
        ensureModeForChannel(controlCmd);
        currentMode.onChannelChanged(controlCmd, isForward, speed, isUser);
    }

    public void ptzControl(final int winIndex,
                           final PTZDispatcher.PtzOperationType type,
                           boolean start, final boolean bIsAngleSet, boolean isPTZOne) {
        ensureModeForChannel(winIndex);
        WindowInfo info = PlayHelper.getWindowInfo(controller.getWindowChannelInfo(winIndex));
        // isPTZOne selects onPtzOperation; otherwise onPtzOperationDone receives the same
        // arguments.
        if (isPTZOne) {
            currentMode.onPtzOperation(type, start, info, bIsAngleSet);
        } else {
            currentMode.onPtzOperationDone(type, start, info, bIsAngleSet);
        }
    }



    public void playRecordByTime(final int winIndex, final Date startTime, final Date endTime, final int recordType, final int mode) {
        // The cover update is posted while the record query below is sent at once, so when this
        // runs on the handler's thread the query is issued before the cover appears.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The window is marked PLAYING first; if it has no custom view, only this state
                // change happens.
                controller.updateWindowState(PlayHelper.WinState.PLAYING, winIndex);
                if (controller.getCustomView(winIndex) != null) {
                    WindowInfo info = PlayHelper.getWindowInfo(controller.getWindowChannelInfo(winIndex));
                    // An empty port is used when the window has no device.
                    String port = info.getDevice() != null ? String.valueOf(info.getDevice().getPort()) : "";
                    // The third argument is true when the numeric device id is 1000000 or more;
                    // parseInt throws if the id is not a number.
                    String frontPictUrl = PlayHelper.getSnapshotPath(info.getDeviceKey(),
                            info.getChannelId(), Integer.parseInt(info.getDeviceId()) >= 1000000,
                            PlayHelper.getDeviceType(info.getDevice()), port);
                    String finalFileName = "";
                    // When no snapshot file exists at the computed path, the cover path stays
                    // empty.
                    if (FileUtils.isExistFile(frontPictUrl)) {
                        finalFileName = frontPictUrl;
                    }
                    controller.getCustomView(winIndex).setCoverPath(finalFileName);
                    controller.getCustomView(winIndex).showCover();

                }
            }
        });
        // Unlike the other entry points, a mode is chosen here only when none exists yet, so an
        // existing mode of either type handles the query.
        if (currentMode == null) {
            ensureModeForChannel(winIndex);
        }
        currentMode.onRecordQuery(winIndex, startTime, endTime, recordType, mode);
    }

    public int startPlayTask(int index, WindowInfo info, String url, boolean isTalkback) {
        ensureModeForChannel(index);
        // The mode opens the URL stored in info, while the url argument only names the recording
        // files; the caller gets back checkRecordCondition's code.
        currentMode.onOpenUrl(info.getUrl(), info.getChannelId(), context);
        return checkRecordCondition(index, url, isTalkback);

    }

    public void stopPlay(int cellIndex) {
        if (currentMode != null)
            currentMode.onStateChanged(cellIndex);

    }

    public void playDevice(int index, Device currentDevice, int channelId, boolean isPaaS, int streamType, int streamIndex, String url) {
        // The PaaS choice comes from isPaaS rather than from the camera parameters.
        ensureModeByFlag(index, isPaaS);
        currentMode.onDeviceSelected(currentDevice, channelId, streamType, streamIndex, url);
    }

    public void playLiveStream(int index) {
        WindowInfo info = PlayHelper.getWindowInfo(controller.getWindowChannelInfo(index));
        // Returns without action when the window has no info or no device.
        if (info == null || info.getDevice() == null) {
            return;
        }
        int channelId = info.getDevice().getId();
        boolean isSupportPaas = false;
        Device currentDevice = null;
        boolean telentOpen = false;
        // Ids of 1000000 and above name cloud devices: 1000005 looks up cloud device 5, and a
        // platform value of 2 on that device selects PaaS mode.
        if (channelId >= 1000000) {
            int temp = channelId - 1000000;
            DeviceEntity deviceEntity = model.getCloudDevice(temp);
            telentOpen = PlayHelper.isTelnetOpen(deviceEntity);
            if (deviceEntity != null) {
                isSupportPaas = deviceEntity.getDevPlatform() == 2;
                currentDevice = deviceEntity.toDevice();
            }

        } else {
            isSupportPaas = false;
            currentDevice = model.getDevice(channelId);
        }
        // telentOpen is set only in the cloud branch, so a device id below 1000000 never reaches
        // onWindowUpdated.
        if (currentDevice != null && telentOpen) {
            ensureModeByFlag(index, isSupportPaas);
            currentMode.onWindowUpdated(info, isSupportPaas);
        }


    }

    public boolean isChannelOpen(int index) {
        return controller.isFishEyeStream(index);
    };


    public void switchToCommonMode(int index) {
        // Acts only when the current mode is not already common: the mode cached for this index is
        // reset first, then a new CommonPlayMode becomes current and is cached for the index.
        if (currentMode == null || (currentMode != null && !(currentMode instanceof CommonPlayMode))) {
            if (modeCache.get(index) != null) {
                modeCache.get(index).onReset();
                LogUtil.d("V1.99.300", "switchCommonMode clearQueryTask " + modeCache.get(Integer.valueOf(index)).getClass().getName());
            }
            currentMode = new CommonPlayMode(viewRef, presenter, controller,model);
            modeCache.put(index, currentMode);

        }
    }

    public void switchToPaasMode(int index) {
        // Same steps as switchToCommonMode, producing a PaasPlayMode.
        if (currentMode == null || (currentMode != null && !(currentMode instanceof PaasPlayMode))) {
            if (modeCache.get(index) != null) {
                modeCache.get(index).onReset();
                LogUtil.d("V1.99.300", "switchPaasMode clearQueryTask " + modeCache.get(Integer.valueOf(index)).getClass().getName());
            }
            currentMode = new PaasPlayMode(viewRef, presenter, controller,model);
            modeCache.put(index, currentMode);
        }
    }
}
