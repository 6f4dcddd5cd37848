/*
 * Re-exports five R.string ids as static constants, each equal to the R field it copies, so
 * callers in this package never import R directly.
 */
package app.base.common.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    /**
     * Holds the same id as the common_msg_wait fields of the other resource holders, so any of
     * them loads the same string.
     */
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int device_wifi_password_hint = R.string.device_wifi_password_hint;
    public static final int no_alarm_input = R.string.no_alarm_input;
    public static final int push_push_failed = R.string.push_push_failed;
    public static final int push_push_success = R.string.push_push_success;

    private StringRes() {
    }
}
