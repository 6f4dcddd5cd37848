/*
 * Finds the device and channel named by the arguments, loads that channel's motion regions from
 * the device into the view, plays the channel and writes the edited grid back. dispatchBundleData
 * must come first: play and save do nothing while no channel was found, and motionInfo needs the
 * device and channel it sets. The view's mask array is the only state shared with the screen:
 * setMaskData loads it, the screen edits it, and getMaskData reads it back on save.
 */
package com.mm.android.playphone.area;

import android.os.Bundle;

import com.android.dahua.dhplaycomponent.camera.RTCamera.DirectRTCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.company.NetSDK.CFG_MOTION_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.manager.Providers;
import app.play.control.PlayController;
import app.play.view.DetectRegionView;

/**
 * The motion detection area of a channel ("channel_id"): the channel plays behind its grid of 18
 * rows of 22 cells, each set (1) where motion is detected, read from the channel's motion detection
 * configuration on the device; saving sets the grid there as its regions.
 */
public class DetectAreaPresenter<V extends DetectRegionView> extends BasePresenter<V> {
    /**
     * Size of the empty grid, used both at load and on reset.
     */
    static final int ROWS = 18;
    static final int COLUMNS = 22;
    private Device device;
    private Channel channel;
    private PlayController controller;

    public DetectAreaPresenter(V view) {
        super(view);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        // A missing bundle or a missing key gives -1, which matches no channel.
        int channelId = bundle == null ? -1 : bundle.getInt("channel_id", -1);
        // Scans device types 0 to 4 and stops after the first type that has the channel. Within
        // that type every device is still scanned, so the last match wins.
        for (int type = 0; type <= 4 && channel == null; type++) {
            for (Device candidate : DeviceManager.instance().getAllDevice(type)) {
                for (Channel one : candidate.getChannelList()) {
                    if (one.getId() == channelId) {
                        device = candidate;
                        channel = one;
                    }
                }
            }
        }
        V view = mView.get();
        if (view == null) {
            return;
        }
        // When the device returns no regions (null), an empty 18 by 22 grid is shown instead.
        byte[][] regions = channel == null ? null : motionInfo().regions;
        // Without a channel the grid is shown but disabled.
        view.setMotionEnabled(channel != null);
        view.setMaskData(regions != null ? regions : new byte[ROWS][COLUMNS], false);
    }

    /** The channel's motion detection configuration, as the device keeps it. */
    private CFG_MOTION_INFO motionInfo() {
        return INetSDK.GetConfig(device.getIp(), channel.getNum(), new CFG_MOTION_INFO());
    }

    /** Plays the channel in window. */
    public void play(PlayWindow window) {
        if (channel == null) {
            return;
        }
        // One window with one camera, named after the device and the channel counted from 1
        // (channel number 0 gives "CH1"), played in window 0.
        controller = new PlayController(window.getContext(), window);
        controller.initPlayManager(1, 0);
        controller.addCameraToWindow(0, new DirectRTCamera(device.getDeviceName() + " CH" + (channel.getNum() + 1), 1));
        controller.playSingle(0);
    }

    /** Clears every cell. */
    public void reset() {
        V view = mView.get();
        if (view != null) {
            view.setMaskData(new byte[ROWS][COLUMNS], false);
            view.onRegionReset();
        }
    }

    /** Sets the grid shown as the channel's motion detection regions on the device. */
    public void save() {
        V view = mView.get();
        if (view == null || channel == null) {
            return;
        }
        // Reads the current configuration first, so only its regions are replaced and its other
        // settings are written back unchanged.
        CFG_MOTION_INFO info = motionInfo();
        info.regions = view.getMaskData();
        INetSDK.SetConfig(device.getIp(), channel.getNum(), info);
        // The written configuration is also passed on, with the mask, to the main provider under
        // "seria_param".
        Bundle bundle = new Bundle();
        bundle.putSerializable("seria_param", info);
        Providers.getDMSSMainProvider().setPayload(bundle, view.getMaskData());
        view.showToastInfo(com.mm.android.playmodule.R.string.play_area_saved);
    }

    @Override
    public void onDestroy() {
        // Set only once play has run with a channel.
        if (controller != null) {
            controller.releasePlayManager();
        }
        super.onDestroy();
    }
}
