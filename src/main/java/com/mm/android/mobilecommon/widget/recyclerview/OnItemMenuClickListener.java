package com.mm.android.mobilecommon.widget.recyclerview;

/** Told which menu item of which row was chosen. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
