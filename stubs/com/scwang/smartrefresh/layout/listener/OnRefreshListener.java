package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout's OnRefreshListener (not served), under its real name. */
public interface OnRefreshListener {
    /** The user pulled the layout down. */
    void onRefresh(RefreshLayout refreshLayout);
}
