package app.common.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes {
    public static final int iv_cancel_relogin = R.id.iv_cancel_relogin;
    public static final int rlv_relogin = R.id.rlv_relogin;

    private IdRes() {
    }
}
