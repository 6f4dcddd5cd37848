package com.mm.android.mobilecommon.widget.recyclerview;

/** Builds the menus of a row of a SwipeRecyclerView. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
