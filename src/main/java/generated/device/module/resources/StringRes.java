/*
 * Holds three string ids read from the app's R class under identical names, in a class with no
 * instances.
 */
package generated.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_save = R.string.common_save;
    public static final int fault_detection = R.string.fault_detection;
    public static final int protect_link_warning = R.string.protect_link_warning;

    private StringRes() {
    }
}
