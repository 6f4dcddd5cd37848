/*
 * Re-exports string ids from the generated R class for code in this package. The values are ids to
 * pass to getString, not the text.
 */
package app.module.common.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {
    /**
     * Holds constants only and cannot be instantiated.
     */
    private StringRes() {
    }

    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int dev_device_card_title = R.string.dev_device_card_title;
    public static final int dev_ouput_max = R.string.dev_ouput_max;
    public static final int device_manager_export_device_tips = R.string.device_manager_export_device_tips;
    public static final int device_module_select_all = R.string.device_module_select_all;
    public static final int device_module_unselect_all = R.string.device_module_unselect_all;
}
