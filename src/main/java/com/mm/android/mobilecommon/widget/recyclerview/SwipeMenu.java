/*
 * Collects menu items in the order added; items stays package-private for the list to read.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's menu. */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
