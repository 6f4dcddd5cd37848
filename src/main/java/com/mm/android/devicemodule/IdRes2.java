/*
 * View id constants copied from R under the same names; the class is only a holder and cannot be
 * instantiated.
 */
package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int fire_alarm_item_view = R.id.fire_alarm_item_view;
    public static final int sensitivity_item_view = R.id.sensitivity_item_view;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_image = R.id.title_right_image;
    public static final int title_right_text = R.id.title_right_text;

    public static final int container = R.id.container;

    /**
     * Private, so the class stays a holder of constants.
     */
    private IdRes2() {
    }
}
