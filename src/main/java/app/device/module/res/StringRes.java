package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_del_confirm = R.string.common_msg_del_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_no_project = R.string.common_no_project;
    public static final int device_module_vth_name = R.string.device_module_vth_name;
    public static final int device_module_web_asc_door = R.string.device_module_web_asc_door;
    public static final int device_module_web_asc_open_door_record = R.string.device_module_web_asc_open_door_record;
    public static final int remote_type_account = R.string.remote_type_account;
    public static final int text_get_failed = R.string.text_get_failed;

    private StringRes() {
    }
}
