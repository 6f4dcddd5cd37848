// Stand-in for the DH play component's PlayWindow: a grid of CellWindows that shows a plain
// placeholder instead of decoded video and reports play states, and taps on a cell's buttons (an
// empty cell shows its open button), to its listeners. It also keeps what the play component sets
// on its cells: flags, audio, the selected cell, toolbar badges, the record mark, the PTZ direction.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.android.dahua.dhplaycomponent.IOperationListener;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.FlashMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Video window split into rows x columns cells. play() marks a cell as playing and tells every
 * listener, first STATE_LOADING and then, on the next message loop pass, STATE_PLAYING. One cell
 * can be maximized to fill the whole window.
 */
public class PlayWindow extends ViewGroup {
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_STOPPED = 4;

    /**
     * Receives the state of each cell as it changes.
     */
    public interface PlayStateListener {
        void onPlayStateChanged(int winIndex, int state);
    }

    private final List<CellWindow> cells = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    private final List<PlayStateListener> listeners = new ArrayList<>();
    private int rows = 1;
    private int columns = 1;
    private int maximizedIndex = -1;
    private int selectedIndex;
    private final Map<Integer, Map<Object, Object>> flags = new HashMap<>();
    private final Set<Integer> audioCells = new HashSet<>();
    private final Map<String, Integer> toolbarImages = new HashMap<>();
    private IOperationListener operationListener;

    public PlayWindow(Context context) {
        super(context);
        setSplit(1, 1);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSplit(1, 1);
    }

    /**
     * Rebuilds the grid; every cell starts stopped and a maximized cell is restored.
     */
    public void setSplit(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        removeAllViews();
        cells.clear();
        states.clear();
        maximizedIndex = -1;
        selectedIndex = 0;
        for (int i = 0; i < this.rows * this.columns; i++) {
            CellWindow cell = new CellWindow(getContext(), i);
            cell.showOpenBtn();
            cells.add(cell);
            states.add(STATE_STOPPED);
            addView(cell);
        }
        requestLayout();
    }

    public int getCellCount() {
        return cells.size();
    }

    public CellWindow getCell(int index) {
        return index >= 0 && index < cells.size() ? cells.get(index) : null;
    }

    public void addPlayStateListener(PlayStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Shows title in the cell and reports loading, then playing. An index outside the grid is ignored.
     */
    public void play(final int index, String title) {
        CellWindow cell = getCell(index);
        if (cell == null) {
            return;
        }
        cell.setPlaceholderText(title);
        cell.hideOpenBtn();
        setState(index, STATE_LOADING);
        post(new Runnable() {
            @Override
            public void run() {
                if (getState(index) == STATE_LOADING) {
                    setState(index, STATE_PLAYING);
                }
            }
        });
    }

    public void pause(int index) {
        if (getState(index) == STATE_PLAYING) {
            setState(index, STATE_PAUSED);
        }
    }

    public void resume(int index) {
        if (getState(index) == STATE_PAUSED) {
            setState(index, STATE_PLAYING);
        }
    }

    public void stop(int index) {
        CellWindow cell = getCell(index);
        if (cell != null && getState(index) != STATE_STOPPED) {
            cell.setPlaceholderText(null);
            cell.showOpenBtn();
            setState(index, STATE_STOPPED);
        }
    }

    /** Taps on a cell's open, refresh or replay button go to this listener. */
    public void setOperationListener(IOperationListener listener) {
        operationListener = listener;
    }

    void onCellButton(int index, int button) {
        if (operationListener != null) {
            operationListener.onWindowClick(index, button);
        }
    }

    public int getState(int index) {
        return index >= 0 && index < states.size() ? states.get(index) : STATE_STOPPED;
    }

    public boolean isPlaying(int index) {
        return getState(index) == STATE_PLAYING;
    }

    /**
     * -1 restores the grid.
     */
    public void maximizeWindow(int index) {
        maximizedIndex = getCell(index) != null ? index : -1;
        requestLayout();
    }

    public boolean isWindowMaximized() {
        return maximizedIndex >= 0;
    }

    public int getMaximizedIndex() {
        return maximizedIndex;
    }

    private void setState(int index, int state) {
        states.set(index, state);
        for (PlayStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(index, state);
        }
    }

    // ---- what the play component sets on the cells ----

    public CellWindow getWindow(int index) {
        return getCell(index);
    }

    public int getPlayerStatus(int index) {
        return getState(index);
    }

    /** The stand-in has no SDK log to raise. */
    public void setPlaySDKLog(int logType, int level) {
    }

    public int getSelectedWindowIndex() {
        return selectedIndex;
    }

    public void setSelectedWindowIndex(int index) {
        if (getCell(index) != null) {
            selectedIndex = index;
        }
    }

    /** Cells keep their places: a cell's position is its index. */
    public int getWinPosition(int index) {
        return index;
    }

    public void addFlag(int index, Object key, Object value) {
        Map<Object, Object> cellFlags = flags.get(index);
        if (cellFlags == null) {
            cellFlags = new HashMap<>();
            flags.put(index, cellFlags);
        }
        cellFlags.put(key, value);
    }

    public Object getFlag(int index, Object key) {
        Map<Object, Object> cellFlags = flags.get(index);
        return cellFlags == null ? null : cellFlags.get(key);
    }

    /** True while the cell is playing and holds the flag for this record snapshot path. */
    public boolean isOptHandleOK(int index, String recordSnapshotPath) {
        return isPlaying(index) && recordSnapshotPath != null && recordSnapshotPath.equals(getFlag(index, "recordSnapshotPath"));
    }

    /** Button 0 (record) flashing shows the record mark on the cell. */
    public void startToolbarBtnFlash(int index, int btn, FlashMode mode) {
        CellWindow cell = getCell(index);
        if (cell != null && btn == 0) {
            cell.setMark("REC");
        }
    }

    public void stopToolbarBtnFlash(int index, int btn, FlashMode mode) {
        CellWindow cell = getCell(index);
        if (cell != null && btn == 0) {
            cell.setMark(null);
        }
    }

    /** Registers the drawable shown for a toolbar image name. */
    public void setToolbarImage(String name, int resId) {
        toolbarImages.put(name, resId);
    }

    public void showToolbarImage(int index, int toolbar, String name) {
        CellWindow cell = getCell(index);
        Integer resId = toolbarImages.get(name);
        if (cell != null && resId != null) {
            cell.setBadge(resId, VISIBLE);
        }
    }

    public void setToolbarImageVisible(int index, int toolbar, int visibility) {
        CellWindow cell = getCell(index);
        if (cell != null) {
            cell.setBadge(0, visibility);
        }
    }

    /** Shows the direction the PTZ turns the cell's camera, null when it stops. */
    public void notifyPTZEvent(int index, Direction direction) {
        CellWindow cell = getCell(index);
        if (cell != null) {
            cell.setMark(direction == null ? null : "PTZ " + direction.name());
        }
    }

    public void showPlayRander(int index) {
        CellWindow cell = getCell(index);
        if (cell != null) {
            cell.setRenderVisible(true);
        }
    }

    public void hidePlayRander(int index) {
        CellWindow cell = getCell(index);
        if (cell != null) {
            cell.setRenderVisible(false);
        }
    }

    public void resumeAsync(int index) {
        resume(index);
    }

    /** Steps one frame: the stand-in holds the picture. */
    public void playNextFrame(int index) {
        pause(index);
    }

    public void playContinuousFrame(int index) {
        resume(index);
    }

    public void openAudio(int index) {
        audioCells.add(index);
    }

    public void stopAudio(int index) {
        audioCells.remove(index);
    }

    public void closeAllAudio() {
        audioCells.clear();
    }

    public boolean isAudioOpen(int index) {
        return audioCells.contains(index);
    }

    /** Digital zoom: the stand-in shows the whole picture, scale 1. */
    public float getScale(int index) {
        return 1f;
    }

    public void enableEZoom(int index) {
    }

    public void setIdentity(int index) {
    }

    /** The stand-in decodes nothing: decode engine, effect and enhance modes change nothing it shows. */
    public void setDecodeEngine(int index, int engine) {
    }

    public void setEffectMode(int mode, int index) {
    }

    public void setSEnhanceMode(int index, int mode) {
    }

    /** The stand-in plays every stream the same way; the policy handle is the cell's index. */
    public long setRealPlayPolicy(int index, int type, int mode, int time) {
        return index;
    }

    /** Stops every cell. */
    public void uninit() {
        for (int i = 0; i < cells.size(); i++) {
            stop(i);
        }
        closeAllAudio();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < cells.size(); i++) {
            int w = maximizedIndex >= 0 ? width : width / columns;
            int h = maximizedIndex >= 0 ? height : height / rows;
            cells.get(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < cells.size(); i++) {
            CellWindow cell = cells.get(i);
            if (maximizedIndex >= 0) {
                cell.setVisibility(i == maximizedIndex ? View.VISIBLE : View.GONE);
                cell.layout(0, 0, width, height);
            } else {
                cell.setVisibility(View.VISIBLE);
                int w = width / columns;
                int h = height / rows;
                int x = (i % columns) * w;
                int y = (i / columns) * h;
                cell.layout(x, y, x + w, y + h);
            }
        }
    }
}
