/*
 * Switches window 0 between an alarm's recording and the channel's live stream. dispatchBundleData
 * stores the alarm time, keeps window 0's channel and looks up the recording near the alarm, and
 * playRecord puts that recording into window 0. viewType records which of the two is showing, so
 * refreshWindow restarts the right one. Recording times arrive from the controller in milliseconds
 * and reach the view in seconds. Many members only pass through to StreamPresenter.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.entity.MessagePlaybackProgress;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.FishEyeController;
import com.mm.android.playmodule.helper.WindowInfo;

import java.util.List;

import app.manager.Providers;
import app.play.core.module.mvp.model.RecordModelImpl;
import app.play.view.PlaybackStateView;

/**
 * An alarm message's recording and the live view of its channel ("device", "channel_id"; the
 * alarm at "alarm_time", ms): the device's recording around the alarm plays in the window with
 * its time; "back to live" plays the channel live. The alarm messages of the channel are listed
 * under it.
 */
public class PlaybackPresenter<V extends PlaybackStateView> extends StreamPresenter<V> implements IMediaPlayListener {
    /** How far before and after the alarm its recording is looked for, in ms. */
    private static final long AROUND = 60000;
    /**
     * Stays playback until startPreview changes it; refreshWindow and getViewType read it.
     */
    private AppConstant.ViewType viewType = AppConstant.ViewType.playback;
    /**
     * The current time is used when the bundle has no alarm time.
     */
    private long alarmTime;
    /**
     * The recording found for the alarm, or null; every time that is shown or sought is taken from
     * its start and end.
     */
    private NET_RECORDFILE_INFO record;
    /** The message's channel, kept while its window is closed for the recording. */
    private WindowInfo channel;

    public PlaybackPresenter(V view, Context context) {
        super(view);
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }
        alarmTime = bundle.getLong("alarm_time", System.currentTimeMillis());
        // Read after super.dispatchBundleData has handled the bundle, so the channel is whatever
        // window 0 holds at that point.
        channel = getWindowInfo(0);
        V view = getView();
        if (view != null) {
            // The view gets a copy, so changes it makes do not reach this bundle.
            view.restorePlayback(true, new Bundle(bundle));
        }
        loadAlarmMessage(bundle.getString("msg"), bundle.getIntArray("linkChannelNums"));
    }

    @Override
    public void bindPlayWindow(int winId, int layoutId, PlayWindow window) {
        super.bindPlayWindow(winId, layoutId, window);
        // Makes this class's onFileTime, onPlayTime and onPlayFinished receive the controller's
        // events.
        controller.setMediaPlayListener(this);
    }

    /** Finds the channel's recording around the alarm and plays it. */
    public void loadAlarmMessage(String uuid, int[] linkChannels) {
        WindowInfo info = channel;
        record = null;
        // Without a channel nothing is looked up, and playRecord then reports that there is no
        // recording.
        if (info != null) {
            // Runs on the calling thread with record type -1 over the alarm time plus or minus
            // 60000 ms; an alarm at 12:00:00 searches 11:59:00 to 12:01:00. Only the first result
            // is played.
            List<NET_RECORDFILE_INFO> records = new RecordModelImpl().queryRecordFiles(info.getDevice(), info.getChannelNum(), -1,
                    alarmTime - AROUND, alarmTime + AROUND, false);
            record = records.isEmpty() ? null : records.get(0);
        }
        playRecord();
    }

    private void playRecord() {
        V view = getView();
        if (controller == null || view == null) {
            return;
        }
        // Window 0 is stopped whatever the outcome, so a live stream or an older recording never
        // keeps running.
        stopWindow(0);
        if (record == null) {
            // With no recording, the view is told through setPlaybackTime and the window stays
            // empty.
            view.setPlaybackTime(0, 201, 0);
            return;
        }
        // The window is marked as showing the recording before play starts, so a refresh replays
        // it.
        viewType = AppConstant.ViewType.playback;
        controller.addCameraToWindow(0, new DirectPBCamera(record.fileName, record.startTime, record.endTime));
        controller.playSingle(0);
        view.setPlaybackFile(record.fileName, true);
        view.setPlaybackIndex(0);
        view.setPlaybackWindow(0);
    }

    @Override
    public void onPlayStateChanged(int cell, int state) {
        super.onPlayStateChanged(cell, state);
        V view = getView();
        if (view != null && state == PlayWindow.STATE_PLAYING) {
            // On top of the base handling, a stream that has started is reported as code 1000; the
            // end is reported as 1002 in onPlayFinished.
            view.onSpeedChanged(cell, 1000);
        }
    }

    @Override
    public void onFileTime(int winIndex, long beginTime, long endTime) {
        V view = getView();
        if (view != null) {
            // Milliseconds become seconds, e.g. 90000 ms is shown as 90.
            view.onTimeRangeUpdate(winIndex, beginTime / 1000, endTime / 1000);
        }
    }

    @Override
    public void onPlayTime(int winIndex, long time) {
        V view = getView();
        if (view != null) {
            // The end stays the recording's end, or 0 when there is no recording.
            view.onTimeRangeUpdate(winIndex, time / 1000, record == null ? 0 : record.endTime / 1000);
        }
    }

    @Override
    public void onPlayFinished(int winIndex) {
        V view = getView();
        if (view != null) {
            view.onSpeedChanged(winIndex, 1002);
            view.onPlaybackStop();
        }
    }

    /** Seconds into the recording (the seek bar's position) at playedSeconds since 1970. */
    public float getProgress(long playedSeconds) {
        // A recording starting at 1000000 ms with playedSeconds 1030 gives 30; with no recording
        // the result is 0.
        return record == null ? 0 : playedSeconds - record.startTime / 1000;
    }

    public MessagePlaybackProgress getPlaybackProgress(int winIndex) {
        return record == null ? null : new MessagePlaybackProgress(record.startTime, record.endTime);
    }

    public void onSeekStart() {
        // Pauses window 0 while the bar is dragged, and seekTo resumes it; both calls need a bound
        // controller.
        controller.pausePlay(0);
    }

    /** Plays on from seconds (since 1970). */
    public void seekTo(long seconds) {
        // Seeks before resuming, so play continues from the new time.
        controller.seekByTime(0, seconds);
        controller.resumePlay(0);
    }

    public void finishQueryRecord(int winIndex) {
        V view = getView();
        if (view != null) {
            view.setLoading(false);
        }
    }

    /** The channel live, in place of the recording. */
    public void startPreview() {
        viewType = AppConstant.ViewType.preview;
        // Puts the saved channel back into window 0 before playing, because the recording took its
        // place there.
        windows.set(0, channel);
        play(0);
    }

    public void stopPreview() {
        stopWindow(0);
    }

    public void resumePreview() {
        play(0);
    }

    public void stopPlayback() {
        stopWindow(0);
        V view = getView();
        if (view != null) {
            view.onPlaybackStop();
        }
    }

    public void resumePlayback() {
        playRecord();
    }

    public void replay() {
        playRecord();
    }

    public void refreshWindow(int winIndex) {
        // In live view the window is stopped and played again; otherwise playRecord is called,
        // which stops the window itself.
        if (viewType == AppConstant.ViewType.preview) {
            stopWindow(winIndex);
            play(winIndex);
        } else {
            playRecord();
        }
    }

    /** Opens lock mode of the channel's device. */
    public void openDoor(int mode) {
        // Uses window 0's current info, not the saved channel.
        WindowInfo info = getWindowInfo(0);
        V view = getView();
        if (info == null || view == null) {
            return;
        }
        boolean opened;
        try {
            // Runs on the calling thread with a timeout argument of 15000; a BusinessException
            // counts as the door not opened.
            opened = Providers.getSaasProvider().setDeviceLock(info.getDevice().getUid(), info.getDevice().getPassWord(),
                    String.valueOf(info.getChannelNum()), mode, 15000);
        } catch (BusinessException e) {
            opened = false;
        }
        view.showToastInfo(opened ? R.string.open_door_success : R.string.open_door_failed);
    }

    /** The siren of the window's device on (enabled) or off. */
    public void switchSiren(int channel, boolean enabled) {
        setSirenSwitch(channel, !enabled);
    }

    public void setWindowSplit(int rows, int columns, PlayWindow window) {
        // Passes the window count rows times columns to initSplit, e.g. 2 by 2 gives 4.
        initSplit(rows * columns, 1, window);
    }

    /** The first window is the selected one; the controls are not built yet. */
    public void initWindowState(int windowCount, int selected) {
        selectedIndex = 0;
    }

    public void updatePlayState(int winIndex, boolean playing) {
        refreshPlayState();
    }

    public void resetControls() {
        resetLayout();
    }

    public void resetFishEye() {
        getFishEyeController().reset();
    }

    public FishEyeController getFishEyeHelper() {
        return getFishEyeController();
    }

    /** One window. */
    public int getLayoutStyle() {
        return 1;
    }

    public boolean isCompactLayout() {
        return false;
    }

    public int getTalkStatus() {
        return talking ? 1 : 0;
    }

    public AppConstant.ViewType getViewType() {
        return viewType;
    }

    public void setViewType(AppConstant.ViewType viewType) {
        this.viewType = viewType;
    }

    public BaseCustomView getWindowCell(int winIndex) {
        return getCustomView(winIndex);
    }

    public boolean isWindowPlaying(int winIndex) {
        return isStreamPlayed(winIndex);
    }
}
