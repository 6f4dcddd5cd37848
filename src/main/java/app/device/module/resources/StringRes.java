package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int device_function_open_door_record_no = R.string.device_function_open_door_record_no;
    public static final int text_get_failed = R.string.text_get_failed;
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_save = R.string.common_save;
    public static final int common_title_del = R.string.common_title_del;
    public static final int device_function_awake_setting_time_quantum = R.string.device_function_awake_setting_time_quantum;
    public static final int device_function_motion_area = R.string.device_function_motion_area;
    public static final int device_module_awake_time_quantum_save_tip = R.string.device_module_awake_time_quantum_save_tip;
    public static final int device_module_awake_time_quantum_set = R.string.device_module_awake_time_quantum_set;
    public static final int device_module_set_awake_time_quantum_tip = R.string.device_module_set_awake_time_quantum_tip;
    public static final int device_module_video_frame_rate = R.string.device_module_video_frame_rate;
    public static final int emap_save_failed = R.string.emap_save_failed;
    public static final int emap_save_success = R.string.emap_save_success;
    public static final int message_message_deletemsg = R.string.message_message_deletemsg;
    public static final int mobile_common_bec_common_ok = R.string.mobile_common_bec_common_ok;
    public static final int motion_area_save_failed = R.string.motion_area_save_failed;
    public static final int pb_time_restrict = R.string.pb_time_restrict;
    public static final int schedule_time_delete_item_tip = R.string.schedule_time_delete_item_tip;
    public static final int solar_getdata_error = R.string.solar_getdata_error;
    public static final int text_network_setting = R.string.text_network_setting;
    public static final int time_defence_no_select_repeat = R.string.time_defence_no_select_repeat;
}
