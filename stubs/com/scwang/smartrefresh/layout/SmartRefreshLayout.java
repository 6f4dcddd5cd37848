package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served), with the members callers use under their real
 * names: a vertical layout (header above content) that reports a downward pull made while its content
 * is scrolled to the top as a refresh, until the refresh is finished, and an upward pull made at the
 * content's end as a load of more, until that is finished.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /**
     * Stored but never read, so unlike the library, reaching the content's end never starts a load
     * by itself.
     */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Shows the refreshing state without asking the listener. */
    public boolean autoRefreshAnimationOnly() {
        refreshing = true;
        return true;
    }

    /** Shows the refreshing state; the callers load themselves. */
    public boolean autoRefresh() {
        // The library's autoRefresh goes on to call the OnRefreshListener; this one never does.
        return autoRefreshAnimationOnly();
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, Math.max(0, delayed));
        return this;
    }

    /**
     * A refresh or load starts as soon as the finger passes the touch slop, and the gesture is
     * never taken, so nothing moves; the library drags the content with the finger and starts a
     * refresh on release past its trigger distance.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !contentCanScrollUp()) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && loadMoreEnabled && !loading && loadMoreListener != null
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !contentCanScrollDown()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        return false;
    }

    private boolean contentCanScrollDown() {
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        return content != null && content.canScrollVertically(1);
    }

    private boolean contentCanScrollUp() {
        View content = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        return content != null && content.canScrollVertically(-1);
    }
}
