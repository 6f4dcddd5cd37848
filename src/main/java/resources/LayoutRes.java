package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the layout ids its callers use, under their own names. */
public final class LayoutRes {
    public static final int device_module_device_function_temp_password = R.layout.device_module_device_function_temp_password;

    private LayoutRes() {
    }
}
