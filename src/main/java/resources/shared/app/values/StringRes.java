/*
 * Re-exports string ids from the app's R class. common_confirm holds the same R value as the
 * constant of that name in the alarm hub screens' StringRes.
 */
package resources.shared.app.values;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int common_close = R.string.common_close;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_open = R.string.common_open;
    public static final int external_tamper = R.string.external_tamper;
    /**
     * Private, so only the constants are used.
     */
    private StringRes() {
    }
}
