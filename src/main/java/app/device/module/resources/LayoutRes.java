package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the device screens, under the name the callers import. */
public final class LayoutRes {
    public static final int activity_operate_mode = R.layout.activity_operate_mode;
    public static final int common_select_item = R.layout.common_select_item;
    public static final int device_module_asc_open_door_record = R.layout.device_module_asc_open_door_record;
    public static final int dialog_manual_test = R.layout.dialog_manual_test;

    private LayoutRes() {
    }
}
