package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int activity_arc_part_edit_2 = R.layout.activity_arc_part_edit_2;
    private LayoutRes() {
    }
}
