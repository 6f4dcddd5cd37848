/*
 * Holds only the index, read through getIndex; it starts at 0.
 */
package com.mm.android.mobilecommon.entity;

/** One entry of the home menu strip, by its index (0 live preview ... 6 access, -10 more). */
public class NewMenuItem {
    private int index;

    public int getIndex() {
        return index;
    }
}
