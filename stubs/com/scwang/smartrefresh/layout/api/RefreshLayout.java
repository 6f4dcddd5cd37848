package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.e.j;

/** Stand-in for SmartRefreshLayout's RefreshLayout (not served): the refresh layout under its real name. */
public interface RefreshLayout extends j {
}
