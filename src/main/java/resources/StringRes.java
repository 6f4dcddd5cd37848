package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int device_moudle_clouddev_othershare = R.string.device_moudle_clouddev_othershare;
    public static final int device_moudle_clouddev_prefiex = R.string.device_moudle_clouddev_prefiex;

    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int text_output_type = R.string.text_output_type;
    public static final int alarm_type_fire = R.string.alarm_type_fire;
    public static final int alarm_type_gas = R.string.alarm_type_gas;
    public static final int alarm_type_intrusion = R.string.alarm_type_intrusion;
    public static final int alarm_type_medical = R.string.alarm_type_medical;
    public static final int alarm_type_panic = R.string.alarm_type_panic;
    public static final int arc_device_id = R.string.arc_device_id;
    public static final int common_close = R.string.common_close;
    public static final int common_open = R.string.common_open;
    public static final int defence_id = R.string.defence_id;
    public static final int device_function_ring_volume_config_high = R.string.device_function_ring_volume_config_high;
    public static final int device_function_ring_volume_config_low = R.string.device_function_ring_volume_config_low;
    public static final int device_function_upgrade_has_new = R.string.device_function_upgrade_has_new;
    public static final int device_function_upgrade_no_new = R.string.device_function_upgrade_no_new;
    public static final int enable_tip_value_close = R.string.enable_tip_value_close;
    public static final int enable_tip_value_exclude_dismantle = R.string.enable_tip_value_exclude_dismantle;
    public static final int enable_tip_value_open = R.string.enable_tip_value_open;
    public static final int enable_value_close = R.string.enable_value_close;
    public static final int enable_value_exclude_dismantle = R.string.enable_value_exclude_dismantle;
    public static final int enable_value_open = R.string.enable_value_open;
    public static final int fun_alarm_trigger_auto = R.string.fun_alarm_trigger_auto;
    public static final int input_type_sensor = R.string.input_type_sensor;
    public static final int input_type_tamper = R.string.input_type_tamper;
    private StringRes() {
    }
}
