/*
 * Re-exports view ids from the app's R class for the user-edit and card screens. Each constant
 * equals its R field. Looking a view up under either name finds the same view, and only views
 * inflated from layouts that declare these ids will match.
 */
package resources.common.ui.values;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes {
    public static final int btn_save = R.id.btn_save;
    public static final int cpet_device_edit_user_holding_code = R.id.cpet_device_edit_user_holding_code;
    public static final int cpet_device_edit_user_pwd = R.id.cpet_device_edit_user_pwd;
    public static final int device_edit_username = R.id.device_edit_username;
    public static final int dtv_arc_user_arming_authority = R.id.dtv_arc_user_arming_authority;
    public static final int ll_card = R.id.ll_card;
    public static final int rv_card = R.id.rv_card;
    public static final int title = R.id.title;

    private IdRes() {
    }
}
