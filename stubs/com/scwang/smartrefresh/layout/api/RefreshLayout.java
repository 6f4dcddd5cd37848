package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface (not served), under its real name. */
public interface RefreshLayout {
    /** Ends the running refresh after the delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
