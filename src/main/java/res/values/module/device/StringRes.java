/*
 * Holds string ids read from the app's R class under identical names. The private constructor
 * keeps the class a namespace only.
 */
package res.values.module.device;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_msg_save_cfg_failed = R.string.common_msg_save_cfg_failed;
    public static final int common_msg_save_cfg_success = R.string.common_msg_save_cfg_success;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int device_function_control_failed = R.string.device_function_control_failed;

    private StringRes() {
    }
}
