package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the layout ids its callers use, under their own names. */
public final class LayoutRes {
    public static final int activity_frie_alarm = R.layout.activity_frie_alarm;

    private LayoutRes() {
    }
}
