/*
 * Pairs a display name with an int id, both fixed at construction, and is Serializable so an item
 * can be stored and passed on as one serialized value.
 */
package com.mm.android.mobilecommon.widget;

import java.io.Serializable;

/** One choice of the CommonSpinnerActivity picker: the name shown and the id of what it stands for. */
public class CommonSpinnerItem implements Serializable {
    private final String name;
    private final int id;

    public CommonSpinnerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
