package com.mm.android.mobilecommon.widget.recyclerview;

/** The open menu a chosen item belongs to: its side (-1 right, 1 left) and how to close it. */
public class SwipeMenuBridge {
    private final SwipeRecyclerView recyclerView;
    private final int direction;

    SwipeMenuBridge(SwipeRecyclerView recyclerView, int direction) {
        this.recyclerView = recyclerView;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }
}
