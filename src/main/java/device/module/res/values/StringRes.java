/*
 * Holds string ids read from the app's R class under identical names, so each field equals the
 * R.string entry it names.
 */
package device.module.res.values;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    /**
     * common_cancel and common_msg_wait also appear in other holders. All of them read the same R
     * fields, so their values agree.
     */
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_title_del = R.string.common_title_del;
    public static final int message_message_deletemsg = R.string.message_message_deletemsg;
    public static final int message_msg_del_confirm = R.string.message_msg_del_confirm;
    public static final int request_add_control_scene_number_error = R.string.request_add_control_scene_number_error;
    public static final int text_scene_setting = R.string.text_scene_setting;
    private StringRes() {
    }
}
