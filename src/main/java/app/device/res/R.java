package app.device.res;

/** The app's resources under the names the alarm hub part screens use, in nested holders. */
public final class R {
    private R() {
    }

    public static final class IdRes {
        public static final int arc_part_enable_tip = com.mm.android.MVSPROPlus.R.id.arc_part_enable_tip;
        public static final int arc_part_enable_tip_tv = com.mm.android.MVSPROPlus.R.id.arc_part_enable_tip_tv;
        public static final int arc_part_iv_alarm_linkage_signal_switch = com.mm.android.MVSPROPlus.R.id.arc_part_iv_alarm_linkage_signal_switch;
        public static final int arc_part_iv_alarm_linkage_video_switch = com.mm.android.MVSPROPlus.R.id.arc_part_iv_alarm_linkage_video_switch;
        public static final int arc_part_iv_led_indicator_switch = com.mm.android.MVSPROPlus.R.id.arc_part_iv_led_indicator_switch;
        public static final int arc_part_led_tip = com.mm.android.MVSPROPlus.R.id.arc_part_led_tip;
        public static final int arc_part_led_tip_tv = com.mm.android.MVSPROPlus.R.id.arc_part_led_tip_tv;
        public static final int arc_part_ll_alarm_type = com.mm.android.MVSPROPlus.R.id.arc_part_ll_alarm_type;
        public static final int arc_part_ll_allocation_area = com.mm.android.MVSPROPlus.R.id.arc_part_ll_allocation_area;
        public static final int arc_part_ll_cloud_upgrade = com.mm.android.MVSPROPlus.R.id.arc_part_ll_cloud_upgrade;
        public static final int arc_part_ll_edit = com.mm.android.MVSPROPlus.R.id.arc_part_ll_edit;
        public static final int arc_part_ll_enabled = com.mm.android.MVSPROPlus.R.id.arc_part_ll_enabled;
        public static final int arc_part_ll_launch_power = com.mm.android.MVSPROPlus.R.id.arc_part_ll_launch_power;
        public static final int arc_part_ll_led_brightness = com.mm.android.MVSPROPlus.R.id.arc_part_ll_led_brightness;
        public static final int arc_part_ll_operate_mode = com.mm.android.MVSPROPlus.R.id.arc_part_ll_operate_mode;
        public static final int arc_part_ll_prevent_pressing = com.mm.android.MVSPROPlus.R.id.arc_part_ll_prevent_pressing;
        public static final int arc_part_ll_video_channel = com.mm.android.MVSPROPlus.R.id.arc_part_ll_video_channel;
        public static final int arc_part_ll_video_channel_tip = com.mm.android.MVSPROPlus.R.id.arc_part_ll_video_channel_tip;
        public static final int arc_part_peripheral_match = com.mm.android.MVSPROPlus.R.id.arc_part_peripheral_match;
        public static final int arc_part_rl_alarm_linkage_signal = com.mm.android.MVSPROPlus.R.id.arc_part_rl_alarm_linkage_signal;
        public static final int arc_part_rl_alarm_linkage_video = com.mm.android.MVSPROPlus.R.id.arc_part_rl_alarm_linkage_video;
        public static final int arc_part_rl_emergency_check = com.mm.android.MVSPROPlus.R.id.arc_part_rl_emergency_check;
        public static final int arc_part_rl_led_indicator = com.mm.android.MVSPROPlus.R.id.arc_part_rl_led_indicator;
        public static final int arc_part_rl_single_intensity_check = com.mm.android.MVSPROPlus.R.id.arc_part_rl_single_intensity_check;
        public static final int arc_part_tv_alarm_type_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_alarm_type_value;
        public static final int arc_part_tv_cloud_upgrade_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_cloud_upgrade_value;
        public static final int arc_part_tv_edit_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_edit_value;
        public static final int arc_part_tv_enabled_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_enabled_value;
        public static final int arc_part_tv_launch_power_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_launch_power_value;
        public static final int arc_part_tv_led_brightness_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_led_brightness_value;
        public static final int arc_part_tv_operate_mode_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_operate_mode_value;
        public static final int arc_part_tv_prevent_pressing_value = com.mm.android.MVSPROPlus.R.id.arc_part_tv_prevent_pressing_value;
        public static final int defence_id = com.mm.android.MVSPROPlus.R.id.defence_id;
        public static final int device_function_delete = com.mm.android.MVSPROPlus.R.id.device_function_delete;
        public static final int gateway_user_manual = com.mm.android.MVSPROPlus.R.id.gateway_user_manual;
        public static final int scene_setting = com.mm.android.MVSPROPlus.R.id.scene_setting;
    }

    public static final class LayoutRes {
        public static final int page_arc_repeater = com.mm.android.MVSPROPlus.R.layout.page_arc_repeater;
        public static final int page_arc_single_button = com.mm.android.MVSPROPlus.R.layout.page_arc_single_button;
    }

    public static final class StringRes {
        public static final int Solar_Load_Off = com.mm.android.MVSPROPlus.R.string.Solar_Load_Off;
        public static final int alarm_type_fire = com.mm.android.MVSPROPlus.R.string.alarm_type_fire;
        public static final int alarm_type_gas = com.mm.android.MVSPROPlus.R.string.alarm_type_gas;
        public static final int alarm_type_intrusion = com.mm.android.MVSPROPlus.R.string.alarm_type_intrusion;
        public static final int alarm_type_medical = com.mm.android.MVSPROPlus.R.string.alarm_type_medical;
        public static final int alarm_type_panic = com.mm.android.MVSPROPlus.R.string.alarm_type_panic;
        public static final int arc_device_id = com.mm.android.MVSPROPlus.R.string.arc_device_id;
        public static final int defence_id = com.mm.android.MVSPROPlus.R.string.defence_id;
        public static final int device_function_ring_volume_config_high = com.mm.android.MVSPROPlus.R.string.device_function_ring_volume_config_high;
        public static final int device_function_ring_volume_config_low = com.mm.android.MVSPROPlus.R.string.device_function_ring_volume_config_low;
        public static final int device_function_upgrade_has_new = com.mm.android.MVSPROPlus.R.string.device_function_upgrade_has_new;
        public static final int device_function_upgrade_no_new = com.mm.android.MVSPROPlus.R.string.device_function_upgrade_no_new;
        public static final int double_press = com.mm.android.MVSPROPlus.R.string.double_press;
        public static final int enable_tip_value_close = com.mm.android.MVSPROPlus.R.string.enable_tip_value_close;
        public static final int enable_tip_value_exclude_dismantle = com.mm.android.MVSPROPlus.R.string.enable_tip_value_exclude_dismantle;
        public static final int enable_tip_value_open = com.mm.android.MVSPROPlus.R.string.enable_tip_value_open;
        public static final int enable_value_close = com.mm.android.MVSPROPlus.R.string.enable_value_close;
        public static final int enable_value_exclude_dismantle = com.mm.android.MVSPROPlus.R.string.enable_value_exclude_dismantle;
        public static final int enable_value_open = com.mm.android.MVSPROPlus.R.string.enable_value_open;
        public static final int fun_alarm_trigger_auto = com.mm.android.MVSPROPlus.R.string.fun_alarm_trigger_auto;
        public static final int led_tip_description = com.mm.android.MVSPROPlus.R.string.led_tip_description;
        public static final int long_press = com.mm.android.MVSPROPlus.R.string.long_press;
        public static final int preview_flashlight_off = com.mm.android.MVSPROPlus.R.string.preview_flashlight_off;
        public static final int text_mode_control = com.mm.android.MVSPROPlus.R.string.text_mode_control;
        public static final int text_mode_panic = com.mm.android.MVSPROPlus.R.string.text_mode_panic;
    }
}
