package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.j;
import com.scwang.smartrefresh.layout.g.b;
import com.scwang.smartrefresh.layout.g.d_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served), with the members callers use under their minified
 * names: a vertical layout (header above content) that reports a downward pull made while its content
 * is scrolled to the top as a refresh, until the refresh is finished, and an upward pull made at the
 * content's end as a load of more, until that is finished.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore = true;
    private boolean refreshing;
    private d_2 refreshListener;
    private b loadMoreListener;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** setEnableRefresh */
    public SmartRefreshLayout f(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout b(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** setEnableAutoLoadMore */
    public SmartRefreshLayout G(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout J(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout I(b listener) {
        loadMoreListener = listener;
        return this;
    }

    /** finishLoadMore */
    public SmartRefreshLayout r() {
        loading = false;
        return this;
    }

    /** autoRefreshAnimationOnly: shows the refreshing state without asking the listener. */
    public boolean o() {
        refreshing = true;
        return true;
    }

    /** autoRefresh: shows the refreshing state; the callers load themselves. */
    public boolean q() {
        return o();
    }

    /** finishRefresh */
    public SmartRefreshLayout w() {
        refreshing = false;
        return this;
    }

    @Override
    public j d(int delayed) {
        postDelayed(() -> refreshing = false, Math.max(0, delayed));
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !contentCanScrollUp()) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.ve(this);
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && loadMoreEnabled && !loading && loadMoreListener != null
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !contentCanScrollDown()) {
            loading = true;
            loadMoreListener.Tc(this);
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
