/*
 * Builds the door station list from the local channel store, fetches locks and opens doors with
 * direct calls that either return or throw BusinessException, and runs a talk whose start is
 * reported back through a main-thread Handler. Methods that update the view read it from mView
 * first and return early if it is gone. The talking flag is the only shared state. Only the
 * handler sets it true; stopTalk, init and a refused start clear it. startTalk ends an active talk
 * before asking the model for a new one.
 */
package com.mm.android.playmodule.preview.p_vth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.VTOInfo;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.helper.PlayHelper;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Door stations of an indoor monitor (its channels in the channel store), their locks and doors
 * through the cloud, and a talk with one of them: a talk starts once the monitor is seen to talk
 * (AudioTalkV1), and at most one goes on.
 */
public class VthAreaPresenter<V extends VthAreaView, M extends VthPreviewImpl> extends BasePresenter<V> {
    /**
     * Created with the presenter and used for both the lock query and the talk request.
     */
    private final VthPreviewImpl model = new VthPreviewImpl();
    /**
     * Guards stopTalk, so the view hears of a stop at most once for each talk the handler marked
     * as started.
     */
    private boolean talking;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            V view = mView.get();
            // Only messages with what 1 are talk results. Other codes, and any result that arrives
            // after the view is gone, are dropped without touching talking.
            if (msg.what != 1 || view == null) {
                return;
            }
            // Anything but Boolean.TRUE, including a null obj, counts as a failed start: the flag
            // is cleared and the not-supported toast is shown.
            talking = Boolean.TRUE.equals(msg.obj);
            if (talking) {
                // The hang-up state (true, device mode) is reported before onTalkStarted; stopTalk
                // keeps the same order with false.
                view.onHangUpStateChanged(true, true, PlayHelper.TalkMode.device);
                view.onTalkStarted();
            } else {
                view.showToastInfo(R.string.livepreview_function_paas_not_support);
            }
        }
    };

    public VthAreaPresenter(V view) {
        super(view);
    }

    /** A new list starts with no talk going on. */
    public void init() {
        // Only resets the flag: nothing is sent to the model and the view is not told, so it does
        // not end a running talk.
        talking = false;
    }

    /** The door stations of the monitor, in channel order. */
    public void getVtoList(DeviceEntity device) {
        V view = mView.get();
        if (view == null) {
            return;
        }
        List<VTOInfo> list = new ArrayList<>();
        // Channels come from the ChannelDao instance for the app context and account username,
        // filtered by the device serial number; each becomes one VTOInfo.
        for (ChannelEntity channel : ChannelDao.getInstance(Providers.getAppProvider().getAppContext(),
                Providers.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(device.getSn())) {
            list.add(new VTOInfo(channel));
        }
        // Sorted ascending by unique channel, so channels 2, 0, 1 come out as 0, 1, 2.
        list.sort((a, b) -> Integer.compare(a.getUniqueChannel(), b.getUniqueChannel()));
        // The list handed over is never null. It is set before updateEmptyView, so the empty state
        // is judged on the new data.
        view.showVtoInfoList(list);
        view.updateEmptyView();
    }

    /** The locks of the door station on channel; the view offers them to unlock. */
    public void getLockList(int channel, DeviceEntity device) {
        V view = mView.get();
        if (view == null) {
            return;
        }
        try {
            // The model is called directly, so the caller waits for the lock list; the device id
            // goes over as a decimal string.
            List<VTOLock> locks = model.getVtoLockList(channel, device.getSn(), device.getPassWord(), String.valueOf(device.getId()));
            // The progress dialog is hidden on both the success and the error path, before the
            // popup or the message appears.
            view.hideProgressDialog();
            view.showUnlockPopup(locks);
        } catch (BusinessException e) {
            view.hideProgressDialog();
            view.showErrorMessage(e.getMessage());
        }
    }

    /** Opens the door of lock accessControlChannel of the door station on channelId. */
    public void openDoor(int channelId, int accessControlChannel, DeviceEntity device) {
        V view = mView.get();
        if (view == null) {
            return;
        }
        boolean opened;
        try {
            opened = Providers.getSaasProvider().setDeviceLock(device.getSn(), device.getPassWord(),
                    String.valueOf(channelId), accessControlChannel, 15000);
        } catch (BusinessException e) {
            // A BusinessException is folded into a plain failure, so the view cannot tell a
            // refused unlock from a failed request.
            opened = false;
        }
        view.hideProgressDialog();
        // The error text is always null here, even on failure.
        view.onOpenDoorResult(opened, null);
    }

    /** Talks with the door station on channel of the monitor with serial number sn (id as played). */
    public void startTalk(int deviceId, String sn, int channel, boolean isLocal) {
        if (talking) {
            // At most one talk: the current one ends (the view is told) before the next starts.
            stopTalk();
        }
        // isLocal maps to 1 or 0. The handler goes along with the request, and only a what-1
        // message carrying Boolean.TRUE on it marks the talk as started.
        model.notifyAudioTalk(channel, sn, true, isLocal ? 1 : 0, handler);
    }

    public void stopTalk() {
        V view = mView.get();
        // With no active talk this returns at once, so repeated calls notify the view only once.
        if (!talking || view == null) {
            return;
        }
        // The flag is cleared before the view callbacks, so a stopTalk reached from inside them
        // returns immediately.
        talking = false;
        view.onHangUpStateChanged(false, true, PlayHelper.TalkMode.device);
        view.onTalkStopped();
    }
}
