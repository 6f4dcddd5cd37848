package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's OnRefreshListener under its own name (the minified one is d_2). */
public interface OnRefreshListener {
    /** The user pulled the layout down. */
    void onRefresh(RefreshLayout refreshLayout);
}
