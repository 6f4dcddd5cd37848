/*
 * Aliases the layouts of the user-module screens to the app's R.layout values. An alias may point
 * at a layout shared with other modules rather than one of the module's own.
 */
package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the user-module screens, under the name the callers import. */
public final class LayoutRes {
    public static final int activity_develop = R.layout.activity_develop;
    public static final int dialog_change_server = R.layout.dialog_change_server;
    public static final int common_progressdialog_layout = R.layout.common_progressdialog_layout;
    /** The user module shows the common waiting dialog. */
    public static final int user_module_progress_dialog = R.layout.common_progressdialog_layout;
    public static final int user_module_fragment_account_cancellation = R.layout.user_module_fragment_account_cancellation;
    public static final int dmss_user_module_third_account_bind_step_2_fragment = R.layout.dmss_user_module_third_account_bind_step_2_fragment;
    public static final int dmss_user_module_third_account_bind_step_3_fragment = R.layout.dmss_user_module_third_account_bind_step_3_fragment;
    public static final int user_module_account_info_export = R.layout.user_module_account_info_export;
    public static final int user_module_common_list_item = R.layout.user_module_common_list_item;
}
