/*
 * Aliases three R.string ids, among them common_msg_wait, whose value matches the field of that
 * name in every other string holder.
 */
package app.common.res.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int text_output_mode = R.string.text_output_mode;
    private StringRes() {
    }
}
