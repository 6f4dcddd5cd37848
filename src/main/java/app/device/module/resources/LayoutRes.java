package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the device screens, under the name the callers import. */
public final class LayoutRes {
    public static final int device_module_asc_open_door_record = R.layout.device_module_asc_open_door_record;
}
