// Stand-in for the DH play component's PlayWindow: a grid of CellWindows that shows a plain
// placeholder instead of decoded video and reports play states to its listeners.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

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
        for (int i = 0; i < this.rows * this.columns; i++) {
            CellWindow cell = new CellWindow(getContext(), i);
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
            setState(index, STATE_STOPPED);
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
