/*
 * Called with both menus and the row's view type, so menus can differ by type.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

/** Adds a row's menu items (swiped in from the left or the right). */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
