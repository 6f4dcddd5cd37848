/*
 * Aliases two R.layout ids, each the same int as its R.layout field, for inflating those layouts.
 */
package app.common.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the layout ids its callers use, under their own names. */
public final class LayoutRes {
    public static final int activity_leave_word = R.layout.activity_leave_word;
    public static final int dialog_relogin_account = R.layout.dialog_relogin_account;

    private LayoutRes() {
    }
}
