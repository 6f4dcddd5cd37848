package com.mm.android.playmodule.mvp.presenter;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.FishEyeController;
import com.mm.android.playmodule.helper.PlayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.play.view.ExtraPlayView;

/**
 * Plays one local video file in a single window. The other video files of the same folder are
 * its last/next neighbours. Play errors reach the view as onSpeedChanged(window, code): 1002 when
 * a file ends, 1003 when it cannot be opened.
 */
public class FilePlayPresenter<V extends ExtraPlayView> extends BasePresenter<V>
        implements PlaySpeedPresenter, PlayWindow.PlayStateListener {
    public static final String ARG_FILE_PATH = "file_path";

    private final int windowIndex;
    private final int playMode;
    private final FishEyeController fishEyeController = new FishEyeController();
    private PlayWindow playWindow;
    private BaseCustomView windowView;
    private String filePath;
    private long beginTime;
    private long duration;
    private boolean horizontal = true;
    private boolean paused;
    private boolean freezeMode;
    private float playRate = 1f;
    private PlayHelper.ScreenMode screenMode = PlayHelper.ScreenMode.port;

    /**
     * windowIndex is the window that plays; playMode 1 keeps window messages on screen even while
     * nothing plays.
     */
    public FilePlayPresenter(V view, int windowIndex, int playMode) {
        super(view);
        this.windowIndex = windowIndex;
        this.playMode = playMode;
    }

    private V getView() {
        return mView == null ? null : mView.get();
    }

    /**
     * Takes the file under "file_path"; it plays once the window is there.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        if (bundle == null || bundle.getString(ARG_FILE_PATH) == null) {
            return;
        }
        filePath = bundle.getString(ARG_FILE_PATH);
        if (playWindow != null) {
            playFile(filePath);
        }
    }

    public void initPlayWindow(int rows, int columns, PlayWindow window) {
        playWindow = window;
        window.setSplit(rows, columns);
        window.addPlayStateListener(this);
        windowView = null;
    }

    public void setFreezeMode(boolean freeze) {
        freezeMode = freeze;
    }

    public int getSelectedWinIndex() {
        return windowIndex;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Reads the length and shape of the file, then starts it. A missing file is reported as
     * error 1003.
     */
    public void playFile(String path) {
        filePath = path;
        V view = getView();
        if (path == null || !new File(path).isFile()) {
            if (view != null) {
                view.onSpeedChanged(windowIndex, 1003);
            }
            return;
        }
        readFileInfo(path);
        if (view != null) {
            view.onTimeRangeUpdate(windowIndex, beginTime, beginTime + duration);
            view.onFileTime(windowIndex, 0, duration);
            view.onSpeedChange((int) playRate);
        }
        startPlay();
    }

    private void readFileInfo(String path) {
        duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            duration = length == null ? 0 : Long.parseLong(length);
            if (width != null && height != null) {
                horizontal = Integer.parseInt(width) >= Integer.parseInt(height);
            }
        } catch (RuntimeException e) {
            // Not a readable video: it plays with unknown length.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }

    private void startPlay() {
        if (playWindow == null || filePath == null) {
            return;
        }
        paused = false;
        BaseCustomView view = getWindowView(windowIndex);
        if (view != null) {
            view.resetView();
        }
        playWindow.play(windowIndex, new File(filePath).getName());
    }

    @Override
    public void onPlayStateChanged(int winIndex, int state) {
        V view = getView();
        if (view == null) {
            return;
        }
        if (state == PlayWindow.STATE_LOADING) {
            view.setLoading(true);
        } else if (state == PlayWindow.STATE_PLAYING) {
            view.setLoading(false);
            view.onPlayStart();
            view.setPausedState(false);
            view.setRecordEnabled(true);
        } else if (state == PlayWindow.STATE_PAUSED) {
            view.setPausedState(true);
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

    public boolean isWindowPlaying(int window) {
        return playWindow != null && playWindow.isPlaying(window);
    }

    /**
     * Pauses a playing file, resumes a paused one and starts a stopped one.
     */
    public void playOrPause() {
        if (playWindow == null) {
            return;
        }
        if (isPlaying()) {
            paused = true;
            playWindow.pause(windowIndex);
        } else if (paused) {
            paused = false;
            playWindow.resume(windowIndex);
        } else {
            startPlay();
        }
    }

    public void setBeginTime(long time) {
        beginTime = time;
    }

    /**
     * The file reached its end: the window stops and the next play starts from the beginning.
     */
    public void handlePlayFinished(int window) {
        paused = false;
        if (playWindow != null) {
            playWindow.stop(window);
        }
    }

    public BaseCustomView getWindowView(int window) {
        if (windowView == null && playWindow != null) {
            CellWindow cell = playWindow.getCell(window);
            if (cell != null) {
                windowView = new BaseCustomView(cell.getContext());
                cell.addView(windowView);
            }
        }
        return window == windowIndex ? windowView : null;
    }

    public String getFinishTip() {
        V view = getView();
        return view == null || view.getContextInfo() == null ? "" : view.getContextInfo().getString(R.string.play_file_finished);
    }

    public void stopPlay(int window) {
        paused = false;
        if (playWindow != null) {
            playWindow.stop(window);
        }
    }

    public void stopAllPlay() {
        stopPlay(windowIndex);
    }

    /**
     * Retry after an error.
     */
    public void refreshWindow(int window) {
        stopPlay(window);
        startPlay();
    }

    /**
     * Plays the finished file again.
     */
    public void replay() {
        V view = getView();
        if (view != null) {
            view.onReplayStart();
        }
        startPlay();
    }

    /**
     * Back on screen: a file that was playing starts again.
     */
    public void restartPlay() {
        if (filePath != null && !paused) {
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

    public boolean isWindowBlocked(int window) {
        BaseCustomView view = window == windowIndex ? windowView : null;
        return view != null && view.getLockErrorCode() != 0;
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
        V view = getView();
        if (view != null) {
            view.onSpeedChange((int) rate);
        }
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    /**
     * Plays the video before (-1) or after (+1) this one in its folder, if there is one.
     */
    public void playNeighbour(int step) {
        List<File> files = folderVideos();
        int index = files.indexOf(filePath == null ? null : new File(filePath));
        int target = index + step;
        if (index < 0 || target < 0 || target >= files.size()) {
            return;
        }
        stopPlay(windowIndex);
        playFile(files.get(target).getPath());
    }

    private List<File> folderVideos() {
        List<File> result = new ArrayList<>();
        File folder = filePath == null ? null : new File(filePath).getParentFile();
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".dav") || name.endsWith(".avi"))) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Seeks the playing file to position (ms from its start); the stand-in player restarts.
     */
    public void seekTo(long position) {
        V view = getView();
        if (view != null) {
            view.onFileTime(windowIndex, Math.max(0, Math.min(position, duration)), duration);
        }
    }
}
