/*
 * Serializable, so lists of rows can be put into an Intent or Bundle.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import java.io.Serializable;

/** One row of a settings choice list: its title and id, whether it is chosen and shown. */
public class CommonSpinnerItem implements Serializable {
    public String title;
    public int id;
    public boolean isChecked;
    /**
     * Rows start shown and unchosen, since isChecked defaults to false.
     */
    public boolean isVisible = true;

    public CommonSpinnerItem() {
    }

    public CommonSpinnerItem(String title, int id) {
        this.title = title;
        this.id = id;
    }
}
