/*
 * Drawable id constant copied from R, so callers refer to the id through this class.
 */
package com.mm.android.devicemodule;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the drawable ids its callers use, under their own names. */
public final class DrawableRes {
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;

    private DrawableRes() {
    }
}
