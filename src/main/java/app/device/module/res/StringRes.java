package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_del_confirm = R.string.common_msg_del_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_no_project = R.string.common_no_project;
    public static final int remote_type_account = R.string.remote_type_account;
    public static final int text_get_failed = R.string.text_get_failed;

    private StringRes() {
    }
}
