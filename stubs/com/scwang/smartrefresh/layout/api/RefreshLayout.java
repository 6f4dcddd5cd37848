package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.e.j;

/** Stand-in for SmartRefreshLayout's RefreshLayout under its own name (the minified one is j). */
public interface RefreshLayout extends j {
}
