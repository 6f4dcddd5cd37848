package app.base.common.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int device_wifi_password_hint = R.string.device_wifi_password_hint;

    private StringRes() {
    }
}
