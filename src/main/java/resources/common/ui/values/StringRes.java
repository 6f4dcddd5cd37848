/*
 * Re-exports string ids from the app's R class for the alarm hub screens. The constants are
 * resource ids, not text; read the text through a Context's getString.
 */
package resources.common.ui.values;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names the alarm hub screens use. */
public final class StringRes {
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_del_confirm = R.string.common_msg_del_confirm;
    public static final int emap_save_failed = R.string.emap_save_failed;
    public static final int text_arc_add_new_user = R.string.text_arc_add_new_user;
    public static final int text_arc_add_new_user_input_holding_code_rule = R.string.text_arc_add_new_user_input_holding_code_rule;
    public static final int text_arc_add_new_user_input_pwd_rule = R.string.text_arc_add_new_user_input_pwd_rule;

    /**
     * Private, so the class only serves as a holder of constants.
     */
    private StringRes() {
    }
}
