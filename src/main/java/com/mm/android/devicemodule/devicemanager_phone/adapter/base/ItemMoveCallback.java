package com.mm.android.devicemodule.devicemanager_phone.adapter.base;

/** A list whose rows can be dragged to another place or swiped away. */
public interface ItemMoveCallback {
    void removeItem(int position);

    /** True when the row moved. */
    boolean moveItem(int fromPosition, int toPosition);
}
