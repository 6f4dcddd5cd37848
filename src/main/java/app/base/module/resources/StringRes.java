/*
 * Aliases three R.string ids; common_msg_wait here equals the field of that name in the other
 * string holders, so messages from any of them load the same text.
 */
package app.base.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int common_msg_get_cfg_failed = R.string.common_msg_get_cfg_failed;
    public static final int common_msg_save_cfg_success = R.string.common_msg_save_cfg_success;
    public static final int common_msg_wait = R.string.common_msg_wait;

    private StringRes() {
    }
}
