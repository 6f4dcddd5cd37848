package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int communication_error = R.string.communication_error;
    public static final int communication_normal = R.string.communication_normal;
    public static final int device_function_open_door_record_no = R.string.device_function_open_door_record_no;
    public static final int device_module_i_know = R.string.device_module_i_know;
    public static final int emap_save_failed = R.string.emap_save_failed;
    public static final int exit_test = R.string.exit_test;
    public static final int manual_test_tv = R.string.manual_test_tv;
    public static final int operate_mode = R.string.operate_mode;
    public static final int telrilor_state_disarm = R.string.telrilor_state_disarm;
    public static final int telrilor_state_indoor = R.string.telrilor_state_indoor;
    public static final int telrilor_state_outdoor = R.string.telrilor_state_outdoor;
    public static final int text_get_failed = R.string.text_get_failed;
    public static final int under_test = R.string.under_test;

    private StringRes() {
    }
}
