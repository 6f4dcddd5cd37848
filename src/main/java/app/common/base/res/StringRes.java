/*
 * Aliases one R.string id, equal to the common_msg_save_cfg_success field of the module string
 * holder.
 */
package app.common.base.res;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int common_msg_save_cfg_success = R.string.common_msg_save_cfg_success;

    private StringRes() {
    }
}
