/*
 * Aliases eighteen R.string ids for the hub screens' messages; each holds the same int as its R
 * field, and common_cancel here equals the core holder's common_cancel.
 */
package app.client.core.device;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int area_is_max = R.string.area_is_max;
    public static final int arm_arming = R.string.arm_arming;
    public static final int common_cancel = R.string.common_cancel;
    public static final int countdown_tip = R.string.countdown_tip;
    public static final int defence_is_setting_please_dis = R.string.defence_is_setting_please_dis;
    public static final int deposit_time_hint = R.string.deposit_time_hint;
    public static final int mobile_common_bec_device_offline = R.string.mobile_common_bec_device_offline;
    public static final int permission_forever = R.string.permission_forever;
    /**
     * The four telrilor_state_ entries are distinct ids kept under the exact R names, spelling
     * included, because each field must match an R.string field to compile.
     */
    public static final int telrilor_state_arm_failed = R.string.telrilor_state_arm_failed;
    public static final int telrilor_state_disarm_failed = R.string.telrilor_state_disarm_failed;
    public static final int telrilor_state_indoor_failed_new = R.string.telrilor_state_indoor_failed_new;
    public static final int telrilor_state_outdoor_failed = R.string.telrilor_state_outdoor_failed;
    /**
     * The text_arc_set_mode_ entries are four separate ids, so a dialog showing them loads each
     * piece by its own constant.
     */
    public static final int text_arc_set_mode_detail_error = R.string.text_arc_set_mode_detail_error;
    public static final int text_arc_set_mode_error_dialog_arm = R.string.text_arc_set_mode_error_dialog_arm;
    public static final int text_arc_set_mode_error_dialog_check = R.string.text_arc_set_mode_error_dialog_check;
    public static final int text_arc_set_mode_error_dialog_title = R.string.text_arc_set_mode_error_dialog_title;
    public static final int text_get_failed = R.string.text_get_failed;
    public static final int text_wired_network_setting_gateway = R.string.text_wired_network_setting_gateway;

    private StringRes() {
    }
}
