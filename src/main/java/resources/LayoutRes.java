/*
 * Holds layout ids read from the app's R class as static fields named exactly like their R
 * entries. The private constructor leaves the class with no instances.
 */
package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the layout ids its callers use, under their own names. */
public final class LayoutRes {
    public static final int activity_schedule_time_edit = R.layout.activity_schedule_time_edit;
    public static final int activity_schedule_time_list_new = R.layout.activity_schedule_time_list_new;
    public static final int device_module_device_function_awake_setting = R.layout.device_module_device_function_awake_setting;
    public static final int device_module_device_function_temp_password = R.layout.device_module_device_function_temp_password;
    public static final int device_module_solar_row_item = R.layout.device_module_solar_row_item;

    /**
     * Set apart from the others by a blank line, but it is an ordinary R.layout field like them.
     */
    public static final int page_arc_curtain = R.layout.page_arc_curtain;

    private LayoutRes() {
    }
}
