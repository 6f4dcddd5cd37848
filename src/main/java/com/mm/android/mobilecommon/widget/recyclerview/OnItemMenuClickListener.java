/*
 * Callback for a menu item tap, given its bridge and the row's adapter position.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

/** A row's menu item was tapped; the bridge tells which one. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
