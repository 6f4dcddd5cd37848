package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int device_arrow = R.id.device_arrow;
    public static final int device_icon = R.id.device_icon;
    public static final int device_image_icon = R.id.device_image_icon;
    public static final int device_item_desc = R.id.device_item_desc;
    public static final int device_item_desc_ex = R.id.device_item_desc_ex;
    public static final int device_left_arrow = R.id.device_left_arrow;
    public static final int item_left_icon = R.id.item_left_icon;
    public static final int item_right_icon = R.id.item_right_icon;
    public static final int item_title = R.id.item_title;
    public static final int line = R.id.line;
    public static final int link_channel_line = R.id.link_channel_line;
    public static final int link_channel_name_tv = R.id.link_channel_name_tv;
    public static final int online_status = R.id.online_status;
    public static final int root = R.id.root;
    public static final int share_area_item = R.id.share_area_item;
    public static final int share_device_name = R.id.share_device_name;
    public static final int share_select = R.id.share_select;

    public static final int arc_part_enable_tip = R.id.arc_part_enable_tip;
    public static final int arc_part_enable_tip_tv = R.id.arc_part_enable_tip_tv;
    public static final int arc_part_iv_alarm_linkage_signal_switch = R.id.arc_part_iv_alarm_linkage_signal_switch;
    public static final int arc_part_iv_alarm_linkage_video_switch = R.id.arc_part_iv_alarm_linkage_video_switch;
    public static final int arc_part_iv_defence_switch = R.id.arc_part_iv_defence_switch;
    public static final int arc_part_iv_home_mode_switch = R.id.arc_part_iv_home_mode_switch;
    public static final int arc_part_iv_led_indicator_switch = R.id.arc_part_iv_led_indicator_switch;
    public static final int arc_part_iv_mode_home_start_switch = R.id.arc_part_iv_mode_home_start_switch;
    public static final int arc_part_led_tip = R.id.arc_part_led_tip;
    public static final int arc_part_ll_alarm_type = R.id.arc_part_ll_alarm_type;
    public static final int arc_part_ll_allocation_area = R.id.arc_part_ll_allocation_area;
    public static final int arc_part_ll_cloud_upgrade = R.id.arc_part_ll_cloud_upgrade;
    public static final int arc_part_ll_delayed_time = R.id.arc_part_ll_delayed_time;
    public static final int arc_part_ll_edit = R.id.arc_part_ll_edit;
    public static final int arc_part_ll_enabled = R.id.arc_part_ll_enabled;
    public static final int arc_part_ll_launch_power = R.id.arc_part_ll_launch_power;
    public static final int arc_part_ll_sensor_type = R.id.arc_part_ll_sensor_type;
    public static final int arc_part_ll_type = R.id.arc_part_ll_type;
    public static final int arc_part_ll_video_channel = R.id.arc_part_ll_video_channel;
    public static final int arc_part_rl_defence = R.id.arc_part_rl_defence;
    public static final int arc_part_rl_detector_test = R.id.arc_part_rl_detector_test;
    public static final int arc_part_rl_external_input = R.id.arc_part_rl_external_input;
    public static final int arc_part_rl_home_mode = R.id.arc_part_rl_home_mode;
    public static final int arc_part_rl_led_indicator = R.id.arc_part_rl_led_indicator;
    public static final int arc_part_rl_mode_home_start = R.id.arc_part_rl_mode_home_start;
    public static final int arc_part_rl_single_intensity_check = R.id.arc_part_rl_single_intensity_check;
    public static final int arc_part_tv_alarm_type_value = R.id.arc_part_tv_alarm_type_value;
    public static final int arc_part_tv_cloud_upgrade_value = R.id.arc_part_tv_cloud_upgrade_value;
    public static final int arc_part_tv_edit_value = R.id.arc_part_tv_edit_value;
    public static final int arc_part_tv_enabled_value = R.id.arc_part_tv_enabled_value;
    public static final int arc_part_tv_sensor_type_value = R.id.arc_part_tv_sensor_type_value;
    public static final int arc_part_tv_type_value = R.id.arc_part_tv_type_value;
    public static final int arc_part_tv_wireless_type_value = R.id.arc_part_tv_wireless_type_value;
    public static final int defence_id = R.id.defence_id;
    public static final int device_function_delete = R.id.device_function_delete;
    public static final int temp_alarm = R.id.temp_alarm;
    private IdRes2() {
    }
}
