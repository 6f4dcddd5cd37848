/*
 * View ids for the detector settings pages, so code finds views through one class. The fields
 * prefixed arc_part_ belong together, and the rest name single items such as delete, scene setting
 * and temp alarm. Each is an R.id and must match an id in a layout the page inflates.
 */
package app.res.module.device;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes {

    /**
     * Tip texts and switch image views.
     */
    public static final int arc_part_enable_tip_tv = R.id.arc_part_enable_tip_tv;
    public static final int arc_part_iv_alarm_linkage_signal_switch = R.id.arc_part_iv_alarm_linkage_signal_switch;
    public static final int arc_part_iv_alarm_linkage_video_switch = R.id.arc_part_iv_alarm_linkage_video_switch;
    public static final int arc_part_iv_led_indicator_switch = R.id.arc_part_iv_led_indicator_switch;
    public static final int arc_part_iv_stop_alarm_switch = R.id.arc_part_iv_stop_alarm_switch;
    public static final int arc_part_led_tip_tv = R.id.arc_part_led_tip_tv;
    /**
     * Rows named ll_ and their value texts named tv_ follow the same arc_part_ pattern.
     */
    public static final int arc_part_ll_allocation_area = R.id.arc_part_ll_allocation_area;
    public static final int arc_part_ll_cloud_upgrade = R.id.arc_part_ll_cloud_upgrade;
    public static final int arc_part_ll_edit = R.id.arc_part_ll_edit;
    public static final int arc_part_ll_electricity = R.id.arc_part_ll_electricity;
    public static final int arc_part_ll_enabled = R.id.arc_part_ll_enabled;
    public static final int arc_part_ll_launch_power = R.id.arc_part_ll_launch_power;
    public static final int arc_part_ll_output_mode = R.id.arc_part_ll_output_mode;
    public static final int arc_part_ll_output_type = R.id.arc_part_ll_output_type;
    public static final int arc_part_ll_video_channel = R.id.arc_part_ll_video_channel;
    public static final int arc_part_rl_single_intensity_check = R.id.arc_part_rl_single_intensity_check;
    public static final int arc_part_tv_cloud_upgrade_value = R.id.arc_part_tv_cloud_upgrade_value;
    public static final int arc_part_tv_edit_value = R.id.arc_part_tv_edit_value;
    public static final int arc_part_tv_enabled_value = R.id.arc_part_tv_enabled_value;
    public static final int arc_part_tv_launch_power_value = R.id.arc_part_tv_launch_power_value;
    /**
     * This defence_id is an R.id; StringRes has a defence_id that is an R.string, so the two hold
     * different numbers.
     */
    public static final int defence_id = R.id.defence_id;
    public static final int device_function_delete = R.id.device_function_delete;
    public static final int gateway_user_manual = R.id.gateway_user_manual;
    public static final int scene_setting = R.id.scene_setting;
    public static final int temp_alarm = R.id.temp_alarm;
    /**
     * Placed after the fields, but still private, so there are no instances.
     */
    private IdRes() {
    }
}
