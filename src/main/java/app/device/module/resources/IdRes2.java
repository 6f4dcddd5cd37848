package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int dbtv_network_setting_cellular = R.id.dbtv_network_setting_cellular;
    public static final int dbtv_network_setting_mtu = R.id.dbtv_network_setting_mtu;
    public static final int dbtv_network_setting_wifi = R.id.dbtv_network_setting_wifi;
    public static final int dbtv_wired_network_setting = R.id.dbtv_wired_network_setting;
    public static final int device_function_motion_area = R.id.device_function_motion_area;
    public static final int device_function_person_motion_area = R.id.device_function_person_motion_area;
    public static final int frame_rate_25fps_item = R.id.frame_rate_25fps_item;
    public static final int frame_rate_25fps_select = R.id.frame_rate_25fps_select;
    public static final int frame_rate_30fps_item = R.id.frame_rate_30fps_item;
    public static final int frame_rate_30fps_select = R.id.frame_rate_30fps_select;
    public static final int network_setting_title = R.id.network_setting_title;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_motion_area = R.id.title_motion_area;
    public static final int title_right_text = R.id.title_right_text;

    private IdRes2() {
    }
}
