package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int device_function_motion_area = R.string.device_function_motion_area;
    public static final int device_module_video_frame_rate = R.string.device_module_video_frame_rate;
    public static final int mobile_common_bec_common_ok = R.string.mobile_common_bec_common_ok;
    public static final int motion_area_save_failed = R.string.motion_area_save_failed;
    public static final int text_network_setting = R.string.text_network_setting;

    private StringRes() {
    }
}
