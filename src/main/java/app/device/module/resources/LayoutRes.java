/*
 * Re-exports layout ids from R.layout under identical names, in three groups, and each field
 * equals the R entry it names. common_select_item and layout_select_item are separate R entries
 * with separate ids, so swapping one for the other inflates a different layout.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the device screens, under the name the callers import. */
public final class LayoutRes {
    public static final int activity_operate_mode = R.layout.activity_operate_mode;
    public static final int common_select_item = R.layout.common_select_item;
    public static final int device_module_asc_open_door_record = R.layout.device_module_asc_open_door_record;
    public static final int dialog_manual_test = R.layout.dialog_manual_test;

    public static final int activity_motion_area = R.layout.activity_motion_area;
    public static final int activity_network_setting = R.layout.activity_network_setting;
    public static final int device_module_awake_time_quantun_setting = R.layout.device_module_awake_time_quantun_setting;
    public static final int device_module_awake_time_schedule_item = R.layout.device_module_awake_time_schedule_item;
    public static final int device_module_device_function_video_frame_rate = R.layout.device_module_device_function_video_frame_rate;

    public static final int layout_select_item = R.layout.layout_select_item;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private LayoutRes() {
    }
}
