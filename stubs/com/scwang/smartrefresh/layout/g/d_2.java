package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.e.j;

/** Stand-in for SmartRefreshLayout's OnRefreshListener under its minified name (see SmartRefreshLayout). */
public interface d_2 {
    /** onRefresh: the user pulled the layout down. */
    void ve(j refreshLayout);
}
