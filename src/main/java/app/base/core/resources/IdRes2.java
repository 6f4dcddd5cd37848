/*
 * Aliases the app's R.id view ids as static int constants so callers can find views without
 * importing R. Every field is a plain copy of its R.id field, so a value from here and the R field
 * it names are equal and can be used in place of each other, in findViewById or when matching a
 * clicked view's id. The class keeps no state beyond these constants, and the private constructor
 * blocks instances.
 */
package app.base.core.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {

    /**
     * The arc_part_ ids run in alphabetical order, grouped by their second prefix (iv, ll, rl, tv)
     * rather than by screen position; a new id of this family keeps that order, and each one must
     * exist in R.id or this class stops compiling.
     */
    public static final int arc_part_chime_mode_tip = R.id.arc_part_chime_mode_tip;
    public static final int arc_part_control_tip = R.id.arc_part_control_tip;
    public static final int arc_part_control_tv = R.id.arc_part_control_tv;
    public static final int arc_part_defence_tip = R.id.arc_part_defence_tip;
    public static final int arc_part_enable_tip = R.id.arc_part_enable_tip;
    public static final int arc_part_enable_tip_tv = R.id.arc_part_enable_tip_tv;
    public static final int arc_part_home_mode_start_tip = R.id.arc_part_home_mode_start_tip;
    public static final int arc_part_home_mode_tip = R.id.arc_part_home_mode_tip;
    /**
     * The arc_part_iv_ ids form one block; a caller comparing a view's id against these gets the
     * same result as against R.id, because the ints are identical.
     */
    public static final int arc_part_iv_alarm_linkage_signal_switch = R.id.arc_part_iv_alarm_linkage_signal_switch;
    public static final int arc_part_iv_alarm_linkage_video_switch = R.id.arc_part_iv_alarm_linkage_video_switch;
    public static final int arc_part_iv_chime_mode_switch = R.id.arc_part_iv_chime_mode_switch;
    public static final int arc_part_iv_defence_setting_switch = R.id.arc_part_iv_defence_setting_switch;
    public static final int arc_part_iv_defence_switch = R.id.arc_part_iv_defence_switch;
    public static final int arc_part_iv_external_detector_access_switch = R.id.arc_part_iv_external_detector_access_switch;
    public static final int arc_part_iv_home_mode_switch = R.id.arc_part_iv_home_mode_switch;
    public static final int arc_part_iv_led_indicator_switch = R.id.arc_part_iv_led_indicator_switch;
    public static final int arc_part_iv_mode_home_start_switch = R.id.arc_part_iv_mode_home_start_switch;
    public static final int arc_part_iv_sos_alarm_switch = R.id.arc_part_iv_sos_alarm_switch;
    public static final int arc_part_led_tip = R.id.arc_part_led_tip;
    /**
     * The arc_part_ll_ block, alphabetical like the rest; the two video_channel entries are
     * separate resource names and so hold different ids.
     */
    public static final int arc_part_ll_alarm_duration = R.id.arc_part_ll_alarm_duration;
    public static final int arc_part_ll_allocation_area = R.id.arc_part_ll_allocation_area;
    public static final int arc_part_ll_cloud_upgrade = R.id.arc_part_ll_cloud_upgrade;
    public static final int arc_part_ll_control_authority = R.id.arc_part_ll_control_authority;
    public static final int arc_part_ll_delayed_time = R.id.arc_part_ll_delayed_time;
    public static final int arc_part_ll_edit = R.id.arc_part_ll_edit;
    public static final int arc_part_ll_enabled = R.id.arc_part_ll_enabled;
    public static final int arc_part_ll_external_input = R.id.arc_part_ll_external_input;
    public static final int arc_part_ll_launch_power = R.id.arc_part_ll_launch_power;
    public static final int arc_part_ll_sensitivity = R.id.arc_part_ll_sensitivity;
    public static final int arc_part_ll_video_channel = R.id.arc_part_ll_video_channel;
    public static final int arc_part_ll_video_channel_tip = R.id.arc_part_ll_video_channel_tip;
    public static final int arc_part_ll_voice_setting = R.id.arc_part_ll_voice_setting;
    public static final int arc_part_rl_alarm_linkage_signal = R.id.arc_part_rl_alarm_linkage_signal;
    public static final int arc_part_rl_alarm_linkage_video = R.id.arc_part_rl_alarm_linkage_video;
    public static final int arc_part_rl_alarm_single_check = R.id.arc_part_rl_alarm_single_check;
    public static final int arc_part_rl_chime_mode = R.id.arc_part_rl_chime_mode;
    public static final int arc_part_rl_defence = R.id.arc_part_rl_defence;
    public static final int arc_part_rl_defence_setting = R.id.arc_part_rl_defence_setting;
    public static final int arc_part_rl_detector_test = R.id.arc_part_rl_detector_test;
    public static final int arc_part_rl_external_detector_access = R.id.arc_part_rl_external_detector_access;
    public static final int arc_part_rl_home_mode = R.id.arc_part_rl_home_mode;
    public static final int arc_part_rl_led_indicator = R.id.arc_part_rl_led_indicator;
    public static final int arc_part_rl_mode_home_start = R.id.arc_part_rl_mode_home_start;
    public static final int arc_part_rl_single_intensity_check = R.id.arc_part_rl_single_intensity_check;
    public static final int arc_part_rl_sos_alarm = R.id.arc_part_rl_sos_alarm;
    public static final int arc_part_sos_alarm_tip = R.id.arc_part_sos_alarm_tip;
    /**
     * The arc_part_tv_ ids ending in _value alias R.id only, so they identify views, not the text
     * those views show.
     */
    public static final int arc_part_tv_alarm_duration_value = R.id.arc_part_tv_alarm_duration_value;
    public static final int arc_part_tv_cloud_upgrade_value = R.id.arc_part_tv_cloud_upgrade_value;
    public static final int arc_part_tv_edit_value = R.id.arc_part_tv_edit_value;
    public static final int arc_part_tv_enabled_value = R.id.arc_part_tv_enabled_value;
    public static final int arc_part_tv_launch_power_value = R.id.arc_part_tv_launch_power_value;
    public static final int arc_part_tv_sensitivity_value = R.id.arc_part_tv_sensitivity_value;
    /**
     * This is an R.id value; the core StringRes holder has a field of the same name that aliases
     * R.string.defence_id, a different resource type with a different int, so the two must not be
     * swapped.
     */
    public static final int defence_id = R.id.defence_id;
    public static final int device_function_delete = R.id.device_function_delete;
    public static final int dialog_msg = R.id.dialog_msg;
    public static final int gateway_user_manual = R.id.gateway_user_manual;
    public static final int knowTv = R.id.knowTv;
    public static final int temp_alarm = R.id.temp_alarm;
    /**
     * title_center and title_left_image are also aliased by the common module's IdRes; both copies
     * hold the same R.id value, so either holder finds the same view.
     */
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    /**
     * No instances: the class serves only as a namespace for the constants above.
     */
    private IdRes2() {
    }
}
