package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int device_function_temp_password_end_time = R.id.device_function_temp_password_end_time;
    public static final int device_function_temp_password_end_time_arrow = R.id.device_function_temp_password_end_time_arrow;
    public static final int device_function_temp_password_end_time_value = R.id.device_function_temp_password_end_time_value;
    public static final int device_function_temp_password_start_time = R.id.device_function_temp_password_start_time;
    public static final int device_function_temp_password_start_time_arrow = R.id.device_function_temp_password_start_time_arrow;
    public static final int device_function_temp_password_start_time_value = R.id.device_function_temp_password_start_time_value;
    public static final int device_module_wifi_config_icon = R.id.device_module_wifi_config_icon;
    public static final int device_module_wifi_config_lock = R.id.device_module_wifi_config_lock;
    public static final int device_module_wifi_config_text = R.id.device_module_wifi_config_text;
    public static final int recreate_temp_password = R.id.recreate_temp_password;
    public static final int recreate_temp_password_rl = R.id.recreate_temp_password_rl;
    public static final int select_end_time_tv = R.id.select_end_time_tv;
    public static final int select_start_time_tv = R.id.select_start_time_tv;
    public static final int temp_password_rl = R.id.temp_password_rl;
    public static final int temp_password_tv = R.id.temp_password_tv;
    public static final int time_expired_tv = R.id.time_expired_tv;
    public static final int tip = R.id.tip;
    public static final int title = R.id.title;

    private IdRes2() {
    }
}
