/*
 * Holds three layout ids from the app's R class under their R names. The private constructor keeps
 * the class a namespace only.
 */
package lib.mobile.core.res;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_arc_area_detail = R.layout.activity_arc_area_detail;
    public static final int adapter_device_arc_sensor = R.layout.adapter_device_arc_sensor;
    public static final int device_module_arc_more_pop = R.layout.device_module_arc_more_pop;

    private LayoutRes() {
    }
}
