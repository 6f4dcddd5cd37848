/*
 * Re-exports layout ids from the generated R class as constants of this package.
 */
package app.module.common.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {
    /**
     * No instances; constants only.
     */
    private LayoutRes() {
    }

    /**
     * The values are the R.layout ints themselves, ready for setContentView or a layout inflater.
     */
    public static final int activity_generate_devicecard = R.layout.activity_generate_devicecard;
    public static final int activity_home_device_search = R.layout.activity_home_device_search;
    public static final int adapter_home_device_result_type = R.layout.adapter_home_device_result_type;
}
