/*
 * Aliases two R.string ids as constants equal to their R fields; no instances can be created.
 */
package app.common.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int device_function_control_failed = R.string.device_function_control_failed;
    public static final int common_msg_wait = R.string.common_msg_wait;
    private StringRes() {
    }
}
