/*
 * Re-exports four layout ids from R.layout under identical names. A layout that is removed or
 * renamed in the resources stops this class from compiling, rather than failing later at runtime.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the device screens, under the name the callers import. */
public final class LayoutRes {
    public static final int activity_arc_user_manager = R.layout.activity_arc_user_manager;
    public static final int activity_device_asc_home = R.layout.activity_device_asc_home;
    public static final int adapter_arc_user_manager = R.layout.adapter_arc_user_manager;
    public static final int device_module_access_open_record = R.layout.device_module_access_open_record;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private LayoutRes() {
    }
}
