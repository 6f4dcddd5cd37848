/*
 * Re-exports string ids from R.string under identical names, in three groups, and each field
 * equals the R entry it names. A field gives text only once resolved through a Context or
 * Resources, in the current locale. common_cancel, common_confirm, common_msg_wait and
 * text_get_failed also appear in app.device.module.res.StringRes with the same values, so code
 * importing either class shows the same text for them.
 */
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

    public static final int common_cancel = R.string.common_cancel;
    public static final int common_save = R.string.common_save;
    public static final int common_title_del = R.string.common_title_del;
    public static final int device_function_awake_setting_time_quantum = R.string.device_function_awake_setting_time_quantum;
    /**
     * IdRes2.device_function_motion_area in this package has the same name but reads R.id, not
     * R.string, so the two ints differ and cannot stand in for each other.
     */
    public static final int device_function_motion_area = R.string.device_function_motion_area;
    public static final int device_module_awake_time_quantum_save_tip = R.string.device_module_awake_time_quantum_save_tip;
    public static final int device_module_awake_time_quantum_set = R.string.device_module_awake_time_quantum_set;
    public static final int device_module_set_awake_time_quantum_tip = R.string.device_module_set_awake_time_quantum_tip;
    public static final int device_module_video_frame_rate = R.string.device_module_video_frame_rate;
    public static final int emap_save_success = R.string.emap_save_success;
    public static final int message_message_deletemsg = R.string.message_message_deletemsg;
    public static final int mobile_common_bec_common_ok = R.string.mobile_common_bec_common_ok;
    public static final int motion_area_save_failed = R.string.motion_area_save_failed;
    public static final int pb_time_restrict = R.string.pb_time_restrict;
    public static final int schedule_time_delete_item_tip = R.string.schedule_time_delete_item_tip;
    public static final int solar_getdata_error = R.string.solar_getdata_error;
    public static final int text_network_setting = R.string.text_network_setting;
    public static final int time_defence_no_select_repeat = R.string.time_defence_no_select_repeat;

    /**
     * mon, tue, wed, thu, fri, sat and sun sit here in alphabetical order among the other names.
     * Code that needs them in another sequence must list them itself rather than follow the order
     * in this file.
     */
    public static final int fav_select_all = R.string.fav_select_all;
    public static final int fri = R.string.fri;
    public static final int link_area = R.string.link_area;
    public static final int mon = R.string.mon;
    public static final int sat = R.string.sat;
    public static final int subscribe_clear = R.string.subscribe_clear;
    public static final int sun = R.string.sun;
    public static final int text_repetition = R.string.text_repetition;
    public static final int thu = R.string.thu;
    public static final int tue = R.string.tue;
    public static final int wed = R.string.wed;
    public static final int whole_all = R.string.whole_all;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private StringRes() {
    }
}
