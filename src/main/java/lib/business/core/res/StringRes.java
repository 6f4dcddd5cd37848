/*
 * Gathers string ids from the app's R class as static fields, each holding the R.string value of
 * the same name. The class has no instances and no other members.
 */
package lib.business.core.res;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids the device settings code uses, under their own names. */
public final class StringRes {
    /**
     * common_cancel, common_confirm and common_msg_wait also appear in other holders. All of them
     * read the same R fields, so the values agree.
     */
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_get_cfg_failed = R.string.common_msg_get_cfg_failed;
    public static final int common_msg_save_cfg_failed = R.string.common_msg_save_cfg_failed;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int confirm_restart_check = R.string.confirm_restart_check;
    public static final int defence_is_setting_please_dis = R.string.defence_is_setting_please_dis;
    public static final int device_function_share_be_shared = R.string.device_function_share_be_shared;
    public static final int device_function_share_has_share = R.string.device_function_share_has_share;
    public static final int device_restart_success = R.string.device_restart_success;
    public static final int mobile_common_bec_operate_fail = R.string.mobile_common_bec_operate_fail;

    private StringRes() {
    }
}
