/*
 * Re-exports view ids from R.id under identical names, in three groups separated by blank lines,
 * and each field equals the R entry it names. Classes with the same simple name in
 * app.device.common.resources and app.device.module.res hold different ids, so the import decides
 * which fields a caller can reach. Of these fields only title appears in another of those classes,
 * and there too it reads R.id.title.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    /**
     * First group, in alphabetical order. A view lookup with one of these ids returns null when
     * the inflated layout has no view with that id, so each id must match the layout it is used
     * with.
     */
    public static final int animal_img = R.id.animal_img;
    public static final int area_control = R.id.area_control;
    public static final int area_panic = R.id.area_panic;
    public static final int cancelTv = R.id.cancelTv;
    public static final int device_module_phone_manage_line = R.id.device_module_phone_manage_line;
    public static final int device_module_phone_manage_text = R.id.device_module_phone_manage_text;
    public static final int device_module_time_defence_icon = R.id.device_module_time_defence_icon;
    public static final int device_module_time_defence_line = R.id.device_module_time_defence_line;
    public static final int device_module_time_defence_text = R.id.device_module_time_defence_text;
    public static final int gate_area_item = R.id.gate_area_item;
    public static final int gate_area_line = R.id.gate_area_line;
    public static final int gate_area_name = R.id.gate_area_name;
    public static final int gate_area_select = R.id.gate_area_select;
    public static final int item_line = R.id.item_line;
    public static final int item_name_tv = R.id.item_name_tv;
    public static final int item_root = R.id.item_root;
    public static final int item_select_iv = R.id.item_select_iv;
    public static final int iv_control = R.id.iv_control;
    public static final int iv_panic = R.id.iv_panic;
    public static final int iv_selected = R.id.iv_selected;
    public static final int root_view = R.id.root_view;
    public static final int test_status_text = R.id.test_status_text;
    public static final int time_defence_time = R.id.time_defence_time;
    public static final int title = R.id.title;
    public static final int tv_area_name = R.id.tv_area_name;

    /**
     * Second group. The alphabetical order starts over here, so a name is only found by scanning
     * the group it belongs to.
     */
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

    /**
     * item_name and item_select read different R.id entries from item_name_tv and item_select_iv
     * above, so the two pairs are not interchangeable.
     */
    public static final int item_name = R.id.item_name;
    public static final int item_select = R.id.item_select;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private IdRes2() {
    }
}
