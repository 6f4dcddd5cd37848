package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int device_moudle_clouddev_othershare = R.string.device_moudle_clouddev_othershare;
    public static final int device_moudle_clouddev_prefiex = R.string.device_moudle_clouddev_prefiex;
    public static final int cloud_add_device_summer_time_from = R.string.cloud_add_device_summer_time_from;
    public static final int cloud_add_device_summer_time_to = R.string.cloud_add_device_summer_time_to;
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_save = R.string.common_save;
    public static final int common_title_del = R.string.common_title_del;
    public static final int detect_time_title = R.string.detect_time_title;
    public static final int device_function_awake_setting = R.string.device_function_awake_setting;
    public static final int device_function_awake_up_tip = R.string.device_function_awake_up_tip;
    public static final int device_module_awake_time_quantum_set = R.string.device_module_awake_time_quantum_set;
    public static final int device_module_door_access_select_end_time = R.string.device_module_door_access_select_end_time;
    public static final int device_module_door_access_select_start_time = R.string.device_module_door_access_select_start_time;
    public static final int device_module_door_access_temp_password_time_interval_max_30_tip = R.string.device_module_door_access_temp_password_time_interval_max_30_tip;
    public static final int device_module_door_access_temp_password_time_interval_mim_tip = R.string.device_module_door_access_temp_password_time_interval_mim_tip;
    public static final int device_module_door_access_temporary_password = R.string.device_module_door_access_temporary_password;
    public static final int device_module_select_date_time = R.string.device_module_select_date_time;
    public static final int device_module_time_pick_start_date_tips = R.string.device_module_time_pick_start_date_tips;
    public static final int device_schedule_time_limit_six_tip = R.string.device_schedule_time_limit_six_tip;
    public static final int motion_area_save_failed = R.string.motion_area_save_failed;
    public static final int motion_area_save_succeed = R.string.motion_area_save_succeed;
    public static final int pb_time_restrict = R.string.pb_time_restrict;
    public static final int schedule_time_delete_item_tip = R.string.schedule_time_delete_item_tip;
    public static final int schedule_time_repeat_tip = R.string.schedule_time_repeat_tip;
    public static final int time_defence_add = R.string.time_defence_add;

    private StringRes() {
    }
}
