package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.e.j;

/** Stand-in for SmartRefreshLayout's OnLoadMoreListener under its minified name (see SmartRefreshLayout). */
public interface b {
    /** onLoadMore: the user pulled the layout up at the content's end. */
    void Tc(j refreshLayout);
}
