/*
 * Aliases string ids from the generated R class for this package. The values are ids for
 * getString, so the text itself comes from the app's string resources at run time.
 */
package app.module.device.common;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int add_card = R.string.add_card;
    public static final int add_device_please_select = R.string.add_device_please_select;
    /**
     * common_cancel and common_confirm hold the same ids as the fields of those names in
     * app.module.common.resources.StringRes, since both read them from R.
     */
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_del_confirm = R.string.common_msg_del_confirm;
    public static final int common_save = R.string.common_save;
    public static final int defence_is_setting_please_dis = R.string.defence_is_setting_please_dis;
    public static final int device_arc_area_setting = R.string.device_arc_area_setting;
    public static final int device_function_control_failed = R.string.device_function_control_failed;
    public static final int device_soft_ap_step8_device_name_null = R.string.device_soft_ap_step8_device_name_null;
    public static final int emap_save_failed = R.string.emap_save_failed;
    public static final int emap_save_success = R.string.emap_save_success;
    public static final int mobile_common_bec_device_offline = R.string.mobile_common_bec_device_offline;
    public static final int request_card_error = R.string.request_card_error;

    /**
     * Holds constants only.
     */
    private StringRes() {
    }
}
