package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int device_arrow = R.id.device_arrow;
    public static final int device_function_awake_time_interval_ll = R.id.device_function_awake_time_interval_ll;
    public static final int device_function_awake_time_quantum_ll = R.id.device_function_awake_time_quantum_ll;
    public static final int device_function_temp_password_end_time = R.id.device_function_temp_password_end_time;
    public static final int device_function_temp_password_end_time_arrow = R.id.device_function_temp_password_end_time_arrow;
    public static final int device_function_temp_password_end_time_value = R.id.device_function_temp_password_end_time_value;
    public static final int device_function_temp_password_start_time = R.id.device_function_temp_password_start_time;
    public static final int device_function_temp_password_start_time_arrow = R.id.device_function_temp_password_start_time_arrow;
    public static final int device_function_temp_password_start_time_value = R.id.device_function_temp_password_start_time_value;
    public static final int device_icon = R.id.device_icon;
    public static final int device_image_icon = R.id.device_image_icon;
    public static final int device_item_desc = R.id.device_item_desc;
    public static final int device_item_desc_ex = R.id.device_item_desc_ex;
    public static final int device_left_arrow = R.id.device_left_arrow;
    public static final int device_module_wifi_config_icon = R.id.device_module_wifi_config_icon;
    public static final int device_module_wifi_config_lock = R.id.device_module_wifi_config_lock;
    public static final int device_module_wifi_config_text = R.id.device_module_wifi_config_text;
    public static final int item_left_icon = R.id.item_left_icon;
    public static final int item_right_icon = R.id.item_right_icon;
    public static final int item_title = R.id.item_title;
    public static final int line = R.id.line;
    public static final int link_channel_line = R.id.link_channel_line;
    public static final int link_channel_name_tv = R.id.link_channel_name_tv;
    public static final int ll_fri = R.id.ll_fri;
    public static final int ll_mon = R.id.ll_mon;
    public static final int ll_sat = R.id.ll_sat;
    public static final int ll_sun = R.id.ll_sun;
    public static final int ll_thu = R.id.ll_thu;
    public static final int ll_tue = R.id.ll_tue;
    public static final int ll_wed = R.id.ll_wed;
    public static final int online_status = R.id.online_status;
    public static final int recreate_temp_password = R.id.recreate_temp_password;
    public static final int recreate_temp_password_rl = R.id.recreate_temp_password_rl;
    public static final int root = R.id.root;
    public static final int schedule_view_fri = R.id.schedule_view_fri;
    public static final int schedule_view_mon = R.id.schedule_view_mon;
    public static final int schedule_view_sat = R.id.schedule_view_sat;
    public static final int schedule_view_sun = R.id.schedule_view_sun;
    public static final int schedule_view_thu = R.id.schedule_view_thu;
    public static final int schedule_view_tue = R.id.schedule_view_tue;
    public static final int schedule_view_wed = R.id.schedule_view_wed;
    public static final int select_end_time_tv = R.id.select_end_time_tv;
    public static final int select_start_time_tv = R.id.select_start_time_tv;
    public static final int share_area_item = R.id.share_area_item;
    public static final int share_device_name = R.id.share_device_name;
    public static final int share_select = R.id.share_select;
    public static final int solar_id = R.id.solar_id;
    public static final int solar_id_label = R.id.solar_id_label;
    public static final int solar_item_line = R.id.solar_item_line;
    public static final int solar_name = R.id.solar_name;
    public static final int solar_rightarrow = R.id.solar_rightarrow;
    public static final int solar_status = R.id.solar_status;
    public static final int temp_password_rl = R.id.temp_password_rl;
    public static final int temp_password_tv = R.id.temp_password_tv;
    public static final int time_expired_tv = R.id.time_expired_tv;
    public static final int tip = R.id.tip;
    public static final int title = R.id.title;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_image = R.id.title_right_image;
    public static final int title_right_text = R.id.title_right_text;

    private IdRes2() {
    }
}
