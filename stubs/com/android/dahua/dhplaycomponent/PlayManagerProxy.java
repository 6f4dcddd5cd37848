// Stand-in for the DH play component's PlayManagerProxy: plays the cameras added to the windows of a
// PlayWindow stand-in (live ones and those of unknown length until stopped, recordings and recorded
// files from their begin to their end, a second of recording a second of play times the speed), writes snapshots of a cell
// as a JPEG and recordings as a small file of its own (a header line, the title, the begin time and
// the length in ms), which appendRecFile reads back.
package com.android.dahua.dhplaycomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.android.dahua.dhplaycomponent.camera.PBCamera.DirectPBCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.playManagerInner.WindowChannelInfo;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class PlayManagerProxy {
    /** First line of a recording the stand-in writes. */
    public static final String RECORD_HEADER = "DHPLAY-STANDIN-RECORD";
    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Camera> cameras = new HashMap<>();
    private final Map<Integer, Hashtable<String, Object>> attributes = new HashMap<>();
    private final Map<Integer, Object> customViews = new HashMap<>();
    private final Map<Integer, Recording> recordings = new HashMap<>();
    private final Map<Integer, Playback> playbacks = new HashMap<>();
    private final Map<Integer, Float> speeds = new HashMap<>();
    private PlayWindow playWindow;
    private IMediaPlayListener mediaPlayListener;
    private int currentPage;

    public void init(Context context, int count, int type, PlayWindow window) {
        playWindow = window;
    }

    public void setRequestTimeOut(int seconds) {
    }

    public void setShowProgress(boolean show) {
    }

    public void unitPlayManager() {
        stopAll();
        cameras.clear();
    }

    // ---- cameras ----

    public void addCamera(int window, Camera camera) {
        cameras.put(window, camera);
    }

    public void addCameras(List<Camera> list) {
        for (int i = 0; i < list.size(); i++) {
            addCamera(i, list.get(i));
        }
    }

    public void onlyUpdateCameraInfo(int window, Camera camera) {
        cameras.put(window, camera);
    }

    public void removeCamera(int window) {
        cameras.remove(window);
        attributes.remove(window);
    }

    public void removeAllCamera() {
        stopAll();
        cameras.clear();
        attributes.clear();
    }

    public void addExtandAttributeInfo(HashMap<Integer, Hashtable<String, Object>> attrs) {
        if (attrs != null) {
            attributes.putAll(attrs);
        }
    }

    public WindowChannelInfo getWindowChannelInfo(int window) {
        return new WindowChannelInfo(window, cameras.get(window), attributes.get(window));
    }

    public List<WindowChannelInfo> getAllWindowChannelInfos() {
        List<WindowChannelInfo> infos = new ArrayList<>();
        for (Integer window : cameras.keySet()) {
            infos.add(getWindowChannelInfo(window));
        }
        return infos;
    }

    /**
     * A recording the stand-in wrote: it plays from its begin time for its length. Another file
     * plays with unknown length. Returns -1 for a missing file.
     */
    public int appendRecFile(int window, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return -1;
        }
        String title = file.getName();
        long begin = file.lastModified();
        long length = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            if (RECORD_HEADER.equals(reader.readLine())) {
                title = reader.readLine();
                begin = Long.parseLong(reader.readLine().trim());
                length = Long.parseLong(reader.readLine().trim());
            }
        } catch (IOException | RuntimeException e) {
            // not a recording of the stand-in: unknown length
        }
        cameras.put(window, new DirectPBCamera(title, begin, begin + length));
        return 0;
    }

    // ---- play ----

    /** Plays the window's camera; a recording reports its time range, then its progress. */
    public void playSingle(int window) {
        Camera camera = cameras.get(window);
        if (camera == null || playWindow == null) {
            return;
        }
        stopPlayback(window);
        playWindow.play(window, camera.getTitle());
        if (camera instanceof DirectPBCamera) {
            DirectPBCamera record = (DirectPBCamera) camera;
            if (mediaPlayListener != null) {
                mediaPlayListener.onFileTime(window, record.getBeginTime(), record.getEndTime());
            }
            if (record.getEndTime() <= record.getBeginTime()) {
                return;
            }
            Playback playback = new Playback(window, record);
            playbacks.put(window, playback);
            handler.postDelayed(playback, tickDelay(window));
        }
    }

    public void playCurpage() {
        int cells = getPageCellNumber();
        for (Integer window : new ArrayList<>(cameras.keySet())) {
            if (window / Math.max(1, cells) == currentPage) {
                playSingle(window);
            }
        }
    }

    public void stopSingle(int window) {
        stopPlayback(window);
        stopRecord(window);
        if (playWindow != null) {
            playWindow.stop(window);
        }
    }

    public void stopAll() {
        for (Integer window : new ArrayList<>(cameras.keySet())) {
            stopSingle(window);
        }
    }

    public void pauseAsync(int window) {
        if (playWindow != null) {
            playWindow.pause(window);
        }
    }

    /** 1 when the window was paused and plays on. */
    public int resume(int window) {
        return playWindow != null && playWindow.getState(window) == PlayWindow.STATE_PAUSED ? 1 : 0;
    }

    public void resumeWindow(int window) {
        if (resume(window) == 1) {
            playWindow.resume(window);
        }
    }

    /** A sleeping window plays again. */
    public void rewake(int window) {
        if (!isStreamPlayed(window)) {
            playSingle(window);
        }
    }

    public void setResumeFlag(int window, boolean resume) {
    }

    public boolean isStreamPlayed(int window) {
        return playWindow != null && playWindow.isPlaying(window);
    }

    public void setStreamPlayed(int window, boolean played) {
        if (!played) {
            stopSingle(window);
        }
    }

    public void setPlaySpeed(int window, float speed) {
        speeds.put(window, speed);
    }

    public float getPlaySpeed(int window) {
        Float speed = speeds.get(window);
        return speed == null ? 1f : speed;
    }

    /** Jumps a playing recording to seconds (since 1970). */
    public void seekByTime(int window, long seconds) {
        Playback playback = playbacks.get(window);
        if (playback != null) {
            playback.position = Math.max(0, Math.min(seconds * 1000 - playback.record.getBeginTime(), playback.length()));
            if (mediaPlayListener != null) {
                mediaPlayListener.onPlayTime(window, playback.record.getBeginTime() + playback.position);
            }
        }
    }

    public void getPlayAndLoginHandle(int window, long[] playHandles, long[] loginHandles) {
        playHandles[0] = isStreamPlayed(window) ? window + 1 : 0;
        loginHandles[0] = cameras.containsKey(window) ? window + 1 : 0;
    }

    private long tickDelay(int window) {
        return (long) (TICK / Math.max(0.125f, getPlaySpeed(window)));
    }

    private void stopPlayback(int window) {
        Playback playback = playbacks.remove(window);
        if (playback != null) {
            handler.removeCallbacks(playback);
        }
    }

    private class Playback implements Runnable {
        final int window;
        final DirectPBCamera record;
        long position;

        Playback(int window, DirectPBCamera record) {
            this.window = window;
            this.record = record;
        }

        long length() {
            return Math.max(0, record.getEndTime() - record.getBeginTime());
        }

        @Override
        public void run() {
            if (playWindow == null || playWindow.getState(window) == PlayWindow.STATE_STOPPED) {
                playbacks.remove(window);
                return;
            }
            if (playWindow.isPlaying(window)) {
                position = Math.min(position + TICK, length());
                if (mediaPlayListener != null) {
                    mediaPlayListener.onPlayTime(window, record.getBeginTime() + position);
                }
            }
            if (position >= length()) {
                playbacks.remove(window);
                playWindow.stop(window);
                if (mediaPlayListener != null) {
                    mediaPlayListener.onPlayFinished(window);
                }
            } else {
                handler.postDelayed(this, tickDelay(window));
            }
        }
    }

    // ---- snapshot and record ----

    /** Writes the picture of a playing window to path as a JPEG; 0 when written, -1 otherwise. */
    public int snapShot(int window, String path, boolean fromUser) {
        CellWindow cell = playWindow == null ? null : playWindow.getCell(window);
        if (cell == null || !isStreamPlayed(window) || path == null) {
            return -1;
        }
        int width = cell.getWidth() > 0 ? cell.getWidth() : 320;
        int height = cell.getHeight() > 0 ? cell.getHeight() : 240;
        // This stub takes the picture by drawing the cell's view onto a bitmap, 320×240 when the
        // cell has no size yet. The play component instead captures the decoded video frame.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Records a playing window into fileNames[0]; fileNames[1], when given, gets its picture.
     * 0 when started, -1 otherwise.
     */
    public int startRecord(int window, String[] fileNames, int type) {
        if (!isStreamPlayed(window) || fileNames == null || fileNames.length == 0 || recordings.containsKey(window)) {
            return -1;
        }
        Recording recording = new Recording(new File(fileNames[0]), cameras.get(window));
        if (!recording.write(0)) {
            return -1;
        }
        if (fileNames.length > 1) {
            snapShot(window, fileNames[1], false);
        }
        recordings.put(window, recording);
        return 0;
    }

    public void stopRecord(int window) {
        Recording recording = recordings.remove(window);
        if (recording != null) {
            recording.write(SystemClock.uptimeMillis() - recording.started);
        }
    }

    public boolean isRecording(int window) {
        return recordings.containsKey(window);
    }

    private static class Recording {
        final File file;
        final String title;
        final long begin = System.currentTimeMillis();
        final long started = SystemClock.uptimeMillis();

        Recording(File file, Camera camera) {
            this.file = file;
            this.title = camera == null ? file.getName() : camera.getTitle();
        }

        boolean write(long length) {
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(RECORD_HEADER + "\n" + title + "\n" + begin + "\n" + length + "\n");
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    // ---- audio ----

    public void openAudio(int window) {
        if (playWindow != null) {
            playWindow.openAudio(window);
        }
    }

    public void closeAudio(int window) {
        if (playWindow != null) {
            playWindow.stopAudio(window);
        }
    }

    public boolean isOpenAudio(int window) {
        return playWindow != null && playWindow.isAudioOpen(window);
    }

    // ---- layout ----

    public int getSelectedWindowIndex() {
        return playWindow == null ? 0 : playWindow.getSelectedWindowIndex();
    }

    public int getSpliteMode() {
        return getPageCellNumber();
    }

    /** Splits into count cells (1, 4, 9 or 16). */
    public void setSplitMode(int unused, int count) {
        int side = (int) Math.round(Math.sqrt(Math.max(1, count)));
        if (playWindow != null) {
            playWindow.setSplit(side, side);
        }
    }

    public int getPageCellNumber() {
        return playWindow == null ? 1 : playWindow.getCellCount();
    }

    public int getPageCount() {
        int last = 0;
        for (Integer window : cameras.keySet()) {
            last = Math.max(last, window);
        }
        return last / Math.max(1, getPageCellNumber()) + 1;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getWindowIndexByPosition(int position) {
        return position;
    }

    public void maximizeWindow(int window) {
        if (playWindow != null) {
            playWindow.maximizeWindow(isWindowMax(window) ? -1 : window);
        }
    }

    public boolean isWindowMax(int window) {
        return playWindow != null && playWindow.getMaximizedIndex() == window;
    }

    /** Puts view over the window's cell; null removes the one there. */
    public void setCustomView(int window, View view, int... split) {
        releaseCutomView(window);
        CellWindow cell = playWindow == null ? null : playWindow.getCell(window);
        if (view != null && cell != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            cell.addView(view);
            customViews.put(window, view);
        }
    }

    public Object getCustomView(int window) {
        return customViews.get(window);
    }

    public void releaseCutomView(int window) {
        Object view = customViews.remove(window);
        if (view instanceof View && ((View) view).getParent() instanceof ViewGroup) {
            ((ViewGroup) ((View) view).getParent()).removeView((View) view);
        }
    }

    public void setViewProportion(int window, int width, int height) {
    }

    public void setFreezeMode(boolean freeze) {
    }

    public void setFormat(int window, int format) {
    }

    public void setEncryptKey(int window, String key) {
    }

    // ---- PTZ, zoom and fisheye: the stand-in's cameras are plain, none is a fisheye ----

    public void setPTZEnable(int window, boolean enable) {
    }

    /** Turns the camera of window to a preset (1 to 300); its cell names the preset it stands at. */
    public void goToPreset(int window, int preset) {
        CellWindow cell = playWindow == null ? null : playWindow.getCell(window);
        if (cell != null) {
            cell.setMark("Preset " + preset);
        }
    }

    /** Steps the lens of window's camera (function 1 zoom, 2 focus, 3 aperture); its cell names the step. */
    public void stepLens(int window, int function, boolean plus) {
        CellWindow cell = playWindow == null ? null : playWindow.getCell(window);
        if (cell != null) {
            cell.setMark((function == 2 ? "Focus " : function == 3 ? "Aperture " : "Zoom ") + (plus ? "+" : "-"));
        }
    }

    public void setEZoomEnable(int window, boolean enable) {
    }

    public boolean isFishEyeStream(int window) {
        // Fixed to false in this stub, so no stream is ever treated as fisheye. The play component
        // reports this from the stream being played.
        return false;
    }

    public boolean enableFishEye(int window) {
        return false;
    }

    public void startFishEye(int window, float x, float y) {
    }

    public void doingFishEye(int window, float x, float y) {
    }

    public void endFisEye(int window) {
    }

    public void disableFishEye(int window) {
    }

    public boolean fishEyeSetOptInfo(int window, int option, int value) {
        return false;
    }

    // ---- listeners ----

    public void setOnMediaPlayListener(IMediaPlayListener listener) {
        mediaPlayListener = listener;
    }

    public void setOnOperationListener(IOperationListener listener) {
        if (playWindow != null) {
            playWindow.setOperationListener(listener);
        }
    }

    public void setOnPTZListener(IPTZListener listener) {
    }
}
