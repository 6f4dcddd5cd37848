/*
 * Playback screen for one device channel; its record list title names the device's address and the
 * channel, counted from 1.
 */
package com.mm.android.playphone.playback.camera;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.playback.BasePlaybackFragment;

/**
 * Plays the records of a device channel: "device" (Device) and "channel_id" in the arguments.
 */
public class PlaybackFragment extends BasePlaybackFragment<IBasePresenter> {

    /**
     * A null bundle leaves the arguments unset.
     */
    public static PlaybackFragment newInstance(Bundle bundle) {
        PlaybackFragment fragment = new PlaybackFragment();
        // Without a bundle the arguments stay null, which getRecordTitle handles.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected String getRecordTitle() {
        Bundle args = getArguments();
        Object device = args == null ? null : args.getSerializable("device");
        String name = device instanceof Device ? ((Device) device).getIp() + " " : "";
        // Channels count from 1: a channel_id of 2 gives "CH3", and a missing key or bundle gives
        // "CH1". The address and a space come first only when "device" holds a Device.
        return name + "CH" + ((args == null ? 0 : args.getInt("channel_id")) + 1);
    }
}
