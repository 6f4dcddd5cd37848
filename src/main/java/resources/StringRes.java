/*
 * Collects string ids from the app's R class as static fields named exactly like their R entries,
 * so StringRes.x always equals R.string.x. The class only groups ids and has no instances or
 * behaviour.
 */
package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    /**
     * device_moudle_clouddev_othershare and device_moudle_clouddev_prefiex are used as they are
     * spelled in R. Correcting the spelling here alone would break the reference to R.
     */
    public static final int device_moudle_clouddev_othershare = R.string.device_moudle_clouddev_othershare;
    public static final int device_moudle_clouddev_prefiex = R.string.device_moudle_clouddev_prefiex;
    /**
     * The from and to strings are two independent ids. Nothing here pairs them, so a caller shows
     * each one itself.
     */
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
    /**
     * The start-time and end-time selection strings are separate fields, as are the two interval
     * tips below them.
     */
    public static final int device_module_door_access_select_end_time = R.string.device_module_door_access_select_end_time;
    public static final int device_module_door_access_select_start_time = R.string.device_module_door_access_select_start_time;
    public static final int device_module_door_access_temp_password_time_interval_max_30_tip = R.string.device_module_door_access_temp_password_time_interval_max_30_tip;
    public static final int device_module_door_access_temp_password_time_interval_mim_tip = R.string.device_module_door_access_temp_password_time_interval_mim_tip;
    public static final int device_module_door_access_temporary_password = R.string.device_module_door_access_temporary_password;
    public static final int device_module_select_date_time = R.string.device_module_select_date_time;
    public static final int device_module_time_pick_start_date_tips = R.string.device_module_time_pick_start_date_tips;
    /**
     * Like every field here, this is only an id. Any limit a tip's wording describes is enforced
     * by its caller, not by this class.
     */
    public static final int device_schedule_time_limit_six_tip = R.string.device_schedule_time_limit_six_tip;
    public static final int motion_area_save_failed = R.string.motion_area_save_failed;
    public static final int motion_area_save_succeed = R.string.motion_area_save_succeed;
    public static final int pb_time_restrict = R.string.pb_time_restrict;
    public static final int schedule_time_delete_item_tip = R.string.schedule_time_delete_item_tip;
    public static final int schedule_time_repeat_tip = R.string.schedule_time_repeat_tip;
    public static final int time_defence_add = R.string.time_defence_add;

    /**
     * The fields after the blank line form a second group with no structural difference: each is
     * still a single R.string id.
     */
    public static final int text_output_type = R.string.text_output_type;
    /**
     * The five alarm_type_ strings are independent ids, not an ordered list, so code mapping a
     * type value to a label must choose the field itself.
     */
    public static final int alarm_type_fire = R.string.alarm_type_fire;
    public static final int alarm_type_gas = R.string.alarm_type_gas;
    public static final int alarm_type_intrusion = R.string.alarm_type_intrusion;
    public static final int alarm_type_medical = R.string.alarm_type_medical;
    public static final int alarm_type_panic = R.string.alarm_type_panic;
    public static final int arc_device_id = R.string.arc_device_id;
    public static final int common_close = R.string.common_close;
    public static final int common_open = R.string.common_open;
    public static final int defence_id = R.string.defence_id;
    /**
     * The high and low volume strings are two separate ids, with no value attached to either.
     */
    public static final int device_function_ring_volume_config_high = R.string.device_function_ring_volume_config_high;
    public static final int device_function_ring_volume_config_low = R.string.device_function_ring_volume_config_low;
    public static final int device_function_upgrade_has_new = R.string.device_function_upgrade_has_new;
    public static final int device_function_upgrade_no_new = R.string.device_function_upgrade_no_new;
    /**
     * The enable_tip_value_ and enable_value_ fields come in matching open, close and
     * exclude_dismantle names, yet each is a distinct R entry, so a caller must pick from the
     * right family.
     */
    public static final int enable_tip_value_close = R.string.enable_tip_value_close;
    public static final int enable_tip_value_exclude_dismantle = R.string.enable_tip_value_exclude_dismantle;
    public static final int enable_tip_value_open = R.string.enable_tip_value_open;
    public static final int enable_value_close = R.string.enable_value_close;
    public static final int enable_value_exclude_dismantle = R.string.enable_value_exclude_dismantle;
    public static final int enable_value_open = R.string.enable_value_open;
    public static final int fun_alarm_trigger_auto = R.string.fun_alarm_trigger_auto;
    /**
     * The sensor and tamper input-type strings are two more independent ids, read from R like the
     * rest.
     */
    public static final int input_type_sensor = R.string.input_type_sensor;
    public static final int input_type_tamper = R.string.input_type_tamper;
    private StringRes() {
    }
}
