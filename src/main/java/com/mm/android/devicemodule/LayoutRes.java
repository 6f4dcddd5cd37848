/*
 * Layout id constants copied from R under the same names, for callers that set these layouts.
 */
package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the layout ids its callers use, under their own names. */
public final class LayoutRes {
    public static final int activity_frie_alarm = R.layout.activity_frie_alarm;

    public static final int activity_arc_part_edit_2 = R.layout.activity_arc_part_edit_2;

    private LayoutRes() {
    }
}
