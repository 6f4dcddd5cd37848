/*
 * Holds string ids read from the app's R class under identical names, so each field equals the
 * R.string entry it names.
 */
package lib.mobile.core.res;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_title_del = R.string.common_title_del;
    /**
     * Several of these names also appear in other holders. Every copy reads the same R field, so
     * the ids match.
     */
    public static final int defence_is_setting_please_dis = R.string.defence_is_setting_please_dis;
    public static final int gate_detector = R.string.gate_detector;
    public static final int message_msg_del_confirm = R.string.message_msg_del_confirm;
    public static final int text_get_failed = R.string.text_get_failed;

    private StringRes() {
    }
}
