/*
 * Drives recording playback in one window. dispatchBundleData picks the source, initPlayWindow
 * builds the PlayController on the bound PlayWindow, and startPlay opens the source and plays it.
 * The controller calls back into onFileTime, onPlayTime and onPlayFinished, the window calls back
 * into onPlayStateChanged, and these forward times and states to the view. Until initPlayWindow
 * has run, the play calls only store values. filePath, or records with recordIndex, names the
 * current source, and playNeighbour moves through it.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;

import com.android.dahua.dhplaycomponent.IMediaPlayListener;
import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.FishEyeController;
import com.mm.android.playmodule.helper.PlayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.manager.Providers;
import app.play.control.PlayController;
import app.play.view.PlayWindowView;
import app.play.view.ReplayView;

/**
 * Plays recordings in one window through a PlayController: a local video file ("file_path"), a
 * message's recording by its address ("url", "message_record_end_time"), or one of a device's
 * recordings ("pos" in the list handed over under "PLAYBACK_RECORD_INFOS_PLAY"). The files of the
 * same folder, or the other recordings of the list, are its last/next neighbours. Play results
 * reach the view as onSpeedChanged(window, code): 1002 when a recording ends, 1003 when it cannot
 * be opened.
 */
public class PlayPresenter<V extends PlayWindowView> extends BasePresenter<V>
        implements PlaySpeedPresenter, PlayWindow.PlayStateListener, IMediaPlayListener {
    public static final String ARG_FILE_PATH = "file_path";

    /**
     * The single window that everything plays in; 0 unless a subclass sets it.
     */
    protected int windowIndex;
    /**
     * Never read in this class; it is only handed out by getPlayMode.
     */
    protected int playMode;
    private final FishEyeController fishEyeController = new FishEyeController();
    private PlayController controller;
    private PlayWindow playWindow;
    /**
     * Overlay added to a cell on first use by getWindowView; it is dropped when a new window is
     * bound.
     */
    private BaseCustomView windowView;
    private String filePath;
    /**
     * Either a private copy of the list that was handed over, or a one-item list for a message
     * recording; null while a local file plays.
     */
    private List<NET_RECORDFILE_INFO> records;
    /**
     * Position in records of the recording that plays; playNeighbour only moves it within range.
     */
    private int recordIndex;
    private String recordTitle;
    /**
     * beginTime and duration both come from onFileTime; progress and seeks are counted relative to
     * beginTime.
     */
    private long beginTime;
    private long duration;
    private boolean horizontal = true;
    /**
     * Set only by a pause through playOrPause and cleared by every start and stop. It tells a
     * user's pause apart from a stop, because isPlaying is false in both cases, and it makes
     * restartPlay leave a pause alone.
     */
    private boolean paused;
    /**
     * Applied again on every start, so a chosen speed carries over to the next recording.
     */
    private float playRate = 1f;
    private PlayHelper.ScreenMode screenMode = PlayHelper.ScreenMode.port;

    /**
     * width by height is the picture expected until the recording tells its own. Window 0 plays.
     */
    public PlayPresenter(V view, int width, int height) {
        super(view);
        // Equal sides count as horizontal, e.g. 720 by 720.
        horizontal = width >= height;
    }

    private V getView() {
        return mView == null ? null : mView.get();
    }

    private ReplayView replayView() {
        V view = getView();
        return view instanceof ReplayView ? (ReplayView) view : null;
    }

    /**
     * Takes what to play; it plays once the window is there.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Read before the branches, but only used when the bundle also has "pos".
        Object list = WeakDataHolder.getInstance().getData(PlayBackRecordPresenter.RECORDS_KEY);
        // A file path wins over the other two sources, and only one source is taken.
        if (bundle.getString(ARG_FILE_PATH) != null) {
            filePath = bundle.getString(ARG_FILE_PATH);
        } else if (bundle.containsKey("pos") && list instanceof List) {
            // Copied so that clearing the record screen's list leaves this player's list intact.
            records = new ArrayList<>((List<NET_RECORDFILE_INFO>) list);
            recordIndex = bundle.getInt("pos");
            Device device = (Device) bundle.getSerializable("devSN");
            // The title prefixes each recording's name, e.g. a device named Cam with channelId 0
            // gives "Cam CH1".
            recordTitle = (device == null ? "" : device.getDeviceName()) + " CH" + (bundle.getInt("channelId") + 1);
        } else if (bundle.getString("url") != null) {
            long end = bundle.getLong("message_record_end_time");
            records = new ArrayList<>();
            // A one-item list, so a message recording takes the same records path in startPlay,
            // and playNeighbour finds no neighbours for it.
            records.add(new NET_RECORDFILE_INFO(0, 1, end, end, bundle.getString("url")));
            recordTitle = bundle.getString("message_record_device_name", "");
        }
        // If no window is bound yet, nothing starts here; the source waits for a later start.
        if (playWindow != null) {
            startPlay();
        }
    }

    /**
     * Must run before anything can play. It creates the controller with a 1 by 1 play manager and
     * sends the window's state changes and the controller's media events to this presenter.
     */
    public void initPlayWindow(int rows, int columns, PlayWindow window) {
        playWindow = window;
        window.setSplit(rows, columns);
        window.addPlayStateListener(this);
        controller = new PlayController(window.getContext(), window);
        controller.initPlayManager(1, 1);
        controller.setMediaPlayListener(this);
        // The old overlay sat on the previous window's cell, so getWindowView builds a new one.
        windowView = null;
    }

    public void setFreezeMode(boolean freeze) {
        if (controller != null) {
            controller.setFreezeMode(freeze);
        }
    }

    public int getSelectedWinIndex() {
        return windowIndex;
    }

    public int getPlayMode() {
        return playMode;
    }

    /** Plays the local video file at path. */
    public void playFile(String path) {
        filePath = path;
        records = null;
        startPlay();
    }

    /**
     * Opens what is to play in the window: the file, or the recording of the list. A file that
     * cannot be opened is reported as error 1003.
     */
    private void startPlay() {
        V view = getView();
        // With no controller or nothing to play, it returns without touching any state.
        if (controller == null || (filePath == null && records == null)) {
            return;
        }
        // A fresh start is never paused.
        paused = false;
        BaseCustomView customView = getWindowView(windowIndex);
        if (customView != null) {
            customView.resetView();
        }
        // A record list takes precedence over filePath.
        if (records != null) {
            // An index out of range, e.g. pos 5 in a list of three recordings, plays nothing and
            // reports nothing.
            if (recordIndex < 0 || recordIndex >= records.size()) {
                return;
            }
            NET_RECORDFILE_INFO record = records.get(recordIndex);
            controller.addCameraToWindow(windowIndex, new DirectPBCamera(recordTitle + " " + record.fileName, record.startTime, record.endTime));
        } else if (controller.appendRecFile(windowIndex, filePath) != 0) {
            if (view != null) {
                view.onSpeedChanged(windowIndex, 1003);
            }
            return;
        }
        // The speed is set before playSingle, so the new recording starts at the chosen rate.
        controller.setPlaySpeed(windowIndex, playRate);
        controller.playSingle(windowIndex);
    }

    @Override
    public void onFileTime(int winIndex, long begin, long end) {
        beginTime = begin;
        // A negative length is clamped to 0: begin 1000 and end 61000 give 60000, and an end
        // before the begin gives 0.
        duration = Math.max(0, end - begin);
        V view = getView();
        if (view != null) {
            view.onTimeRangeUpdate(winIndex, begin, end);
            // The view gets the absolute range first, then the progress from 0 out of the
            // duration.
            view.onFileTime(winIndex, 0, duration);
        }
        if (replayView() != null) {
            // The view receives the rate cast to an int, e.g. 2.0 arrives as 2.
            replayView().onSpeedChange((int) playRate);
        }
    }

    @Override
    public void onPlayTime(int winIndex, long time) {
        V view = getView();
        if (view != null) {
            // Position relative to the recording's start: begin 1000 and time 31000 give 30000 of
            // 60000.
            view.onFileTime(winIndex, time - beginTime, duration);
        }
    }

    /** The recording ended: the view hears 1002. */
    @Override
    public void onPlayFinished(int winIndex) {
        V view = getView();
        if (view != null) {
            view.onSpeedChanged(winIndex, 1002);
        }
    }

    @Override
    public void onPlayStateChanged(int winIndex, int state) {
        V view = getView();
        ReplayView replay = replayView();
        if (view == null) {
            return;
        }
        // Loading shows the spinner. Playing hides it, tells a replay view that play started and
        // is unpaused, and enables recording. Stopped hides the spinner and disables recording. A
        // pause only matters to a replay view.
        if (state == PlayWindow.STATE_LOADING) {
            view.setLoading(true);
        } else if (state == PlayWindow.STATE_PLAYING) {
            view.setLoading(false);
            if (replay != null) {
                replay.onPlayStart();
                replay.setPausedState(false);
            }
            view.setRecordEnabled(true);
        } else if (state == PlayWindow.STATE_PAUSED && replay != null) {
            replay.setPausedState(true);
        } else if (state == PlayWindow.STATE_STOPPED) {
            view.setLoading(false);
            view.setRecordEnabled(false);
        }
    }

    public boolean getPlayButtonState() {
        return isPlaying();
    }

    public boolean isPlaying() {
        return isWindowPlaying(windowIndex);
    }

    /**
     * False before initPlayWindow, since there is no controller yet.
     */
    public boolean isWindowPlaying(int window) {
        return controller != null && controller.isStreamPlayed(window);
    }

    /**
     * Pauses a playing recording, resumes a paused one and starts a stopped one.
     */
    public void playOrPause() {
        if (controller == null) {
            return;
        }
        // The paused flag decides between resuming and a fresh start from the source.
        if (isPlaying()) {
            paused = true;
            controller.pausePlay(windowIndex);
        } else if (paused) {
            paused = false;
            controller.resumePlay(windowIndex);
        } else {
            startPlay();
        }
    }

    public void setBeginTime(long time) {
        beginTime = time;
    }

    /**
     * The recording reached its end: the window stops and the next play starts from the beginning.
     */
    public void handlePlayFinished(int window) {
        // stopPlay clears paused, so the next playOrPause opens the recording anew instead of
        // resuming it.
        stopPlay(window);
    }

    public BaseCustomView getWindowView(int window) {
        // Built once, on the cell of the first window asked for, and kept until the next
        // initPlayWindow.
        if (windowView == null && playWindow != null) {
            CellWindow cell = playWindow.getCell(window);
            if (cell != null) {
                windowView = new BaseCustomView(cell.getContext());
                cell.addView(windowView);
            }
        }
        // Any window other than windowIndex gets null.
        return window == windowIndex ? windowView : null;
    }

    public String getFinishTip() {
        V view = getView();
        // Returns an empty string when there is no view or no context.
        return view == null || view.getContextInfo() == null ? "" : view.getContextInfo().getString(R.string.play_file_finished);
    }

    public void stopPlay(int window) {
        // Cleared before stopping, so a stopped window is not later taken for a paused one.
        paused = false;
        if (controller != null) {
            controller.stopSingleWindow(window);
        }
    }

    public void stopAllPlay() {
        stopPlay(windowIndex);
    }

    /**
     * Retry after an error.
     */
    public void refreshWindow(int window) {
        // Stopping first lets startPlay reopen the same source in a clean window.
        stopPlay(window);
        startPlay();
    }

    /**
     * Plays the finished recording again.
     */
    public void replay() {
        if (replayView() != null) {
            replayView().onReplayStart();
        }
        startPlay();
    }

    /**
     * Back on screen: a recording that was playing starts again.
     */
    public void restartPlay() {
        // A user's pause is kept; otherwise the source is stopped and opened again.
        if (!paused) {
            stopPlay(windowIndex);
            startPlay();
        }
    }

    /**
     * True when the video is wider than tall.
     */
    public boolean isHorizontal() {
        return horizontal;
    }

    /** The picture of window is width by height. */
    public void onResolutionUpdate(int window, int width, int height) {
        horizontal = width >= height;
    }

    public boolean isWindowBlocked(int window) {
        // Only the playing window's overlay can report a lock, and any non-zero lock error code
        // counts as blocked.
        BaseCustomView view = window == windowIndex ? windowView : null;
        return view != null && view.getLockErrorCode() != 0;
    }

    /** Recordings play at other speeds; nothing here is live. */
    public boolean isSpeedEnabled() {
        return isPlaying();
    }

    public boolean isLive() {
        return false;
    }

    public FishEyeController getFishEyeController() {
        return fishEyeController;
    }

    public void setScreenMode(PlayHelper.ScreenMode mode) {
        screenMode = mode;
    }

    public PlayHelper.ScreenMode getScreenMode() {
        return screenMode;
    }

    @Override
    public void setPlayRate(float rate) {
        playRate = rate;
        if (controller != null) {
            // Both the play speed and the playback speed of the window are set.
            controller.setPlaySpeed(windowIndex, rate);
            controller.setPlaybackSpeed(windowIndex, 0, rate);
        }
        if (replayView() != null) {
            replayView().onSpeedChange((int) rate);
        }
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    /**
     * Plays the recording before (-1) or after (+1) this one, if there is one.
     */
    public void playNeighbour(int step) {
        if (records != null) {
            // A step out of range does nothing: at index 0 a step of -1 is ignored. In list mode
            // the folder is never consulted.
            if (recordIndex + step >= 0 && recordIndex + step < records.size()) {
                stopPlay(windowIndex);
                recordIndex += step;
                startPlay();
            }
            return;
        }
        List<File> files = folderVideos();
        // File equality compares paths, so the current file must be listed under the same path. If
        // it is not there, index -1 stops the move.
        int index = files.indexOf(filePath == null ? null : new File(filePath));
        int target = index + step;
        if (index >= 0 && target >= 0 && target < files.size()) {
            stopPlay(windowIndex);
            // playFile clears records and makes this file the new source, so the next neighbour is
            // found from it.
            playFile(files.get(target).getPath());
        }
    }

    private List<File> folderVideos() {
        List<File> result = new ArrayList<>();
        // No path, no parent folder or a folder that cannot be listed all give an empty list.
        File folder = filePath == null ? null : new File(filePath).getParentFile();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return result;
        }
        // Sorted by path, so last and next follow name order.
        Arrays.sort(files);
        for (File file : files) {
            // Extensions are matched regardless of case; folders and other files are skipped.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".dav") || name.endsWith(".avi"))) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Seeks the playing recording to position (ms from its start).
     */
    public void seekTo(long position) {
        if (controller != null) {
            // The position is clamped to between 0 and duration, moved onto the recording's own
            // timeline and turned into seconds. For example, beginTime 1000000, position 90000 and
            // duration 60000 seek to 1060.
            controller.seekByTime(windowIndex, (beginTime + Math.max(0, Math.min(position, duration))) / 1000);
        }
    }

    /**
     * Saves a picture of the playing recording in the snapshot folder; the view tells whether it
     * was saved.
     */
    public void snapshot() {
        V view = getView();
        if (view == null || controller == null) {
            return;
        }
        String path = Providers.getDMSSMainProvider().getSnapshotPath("");
        // When nothing is playing, this counts as a failure without calling the controller;
        // otherwise only a result of 0 counts as saved.
        boolean saved = isPlaying() && controller.takeSnapShot(windowIndex, path, true) == 0;
        view.showToastInfo(saved ? R.string.play_snapshot_saved : R.string.play_snapshot_failed);
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            // The play manager is released before the base presenter's own teardown.
            controller.releasePlayManager();
        }
        super.onDestroy();
    }
}
