/*
 * Holds the list, side and item position fixed at construction. The package-private constructor
 * means only this package creates bridges, and closeMenu hands off to the list.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

/** Which menu item of a row was tapped: its side (-1 right, 1 left) and position; closes the menu. */
public class SwipeMenuBridge {
    private final SwipeRecyclerView list;
    private final int direction;
    private final int position;

    SwipeMenuBridge(SwipeRecyclerView list, int direction, int position) {
        this.list = list;
        this.direction = direction;
        this.position = position;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        list.closeMenu();
    }
}
