package app.base.common.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {
    private StringRes() {
    }

    public static final int common_msg_wait = R.string.common_msg_wait;
}
