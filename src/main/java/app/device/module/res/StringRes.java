package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int device_module_vth_name = R.string.device_module_vth_name;
    public static final int device_module_web_asc_door = R.string.device_module_web_asc_door;
    public static final int device_module_web_asc_open_door_record = R.string.device_module_web_asc_open_door_record;
}
