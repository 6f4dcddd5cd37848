package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for PullToRefresh's base view (not served), with the members callers use: it holds one
 * refreshable view and reports a pull down made at its top (and, in mode BOTH, a pull up made at
 * its end) or a setRefreshing call to its listener, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Lacks the library's DISABLED and MANUAL_REFRESH_ONLY modes.
     */
    public enum Mode { PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh from the start, as a pull down would. */
    public void setRefreshing(boolean doScroll) {
        if (!refreshing && mode != Mode.PULL_FROM_END) {
            refresh(true);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Refreshes once the move passes the touch slop, with no header or release; the
            // library refreshes only when a pull past its header is let go.
            if (dy > slop && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
                refresh(true);
            } else if (-dy > slop && mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1)) {
                refresh(false);
            }
        }
        return false;
    }

    private void refresh(boolean fromStart) {
        refreshing = true;
        // Both listeners can fire here; in the library each setter clears the other listener.
        if (listener != null) {
            listener.onRefresh(this);
        }
        if (listener2 != null) {
            if (fromStart) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        }
    }
}
