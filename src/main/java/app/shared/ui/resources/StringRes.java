/*
 * Aliases three string ids to the app's R.string values. common_save here equals the constant of
 * the same name in app.res.module.resources.StringRes, because both read R.string.common_save.
 */
package app.shared.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int common_save = R.string.common_save;
    public static final int device_soft_ap_step8_device_name_null = R.string.device_soft_ap_step8_device_name_null;
    public static final int text_scene_name = R.string.text_scene_name;
    private StringRes() {
    }
}
