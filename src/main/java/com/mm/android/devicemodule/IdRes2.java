package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {

    public static final int container = R.id.container;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    private IdRes2() {
    }
}
