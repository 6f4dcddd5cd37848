package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served), under its real name. */
public interface OnLoadMoreListener {
    /** The user pulled the layout up at the content's end. */
    void onLoadMore(RefreshLayout refreshLayout);
}
