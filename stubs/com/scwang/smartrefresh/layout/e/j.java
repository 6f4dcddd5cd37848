package com.scwang.smartrefresh.layout.e;

/** Stand-in for SmartRefreshLayout's RefreshLayout interface under its minified name (see SmartRefreshLayout). */
public interface j {
    /** finishRefresh(delay): ends the running refresh after the delay in milliseconds. */
    j d(int delayed);
}
