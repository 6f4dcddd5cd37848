/*
 * Aliases the view ids used by the user-module screens to the app's generated R.id values, so
 * those screens can pass them to findViewById through this class.
 */
package app.res2;

import com.mm.android.MVSPROPlus.R;

/** View ids of the user-module screens, under the name the callers import. */
public final class IdRes2 {
    /**
     * Each field is an int id assigned by the build. The value is unique per id name across the
     * whole app, so two layouts that use the same name share the same value.
     */
    public static final int tv_current_server = R.id.tv_current_server;
    public static final int tv_build_date = R.id.tv_build_date;
    public static final int rtv_change_server = R.id.rtv_change_server;
    public static final int develop_title = R.id.develop_title;
    public static final int rtv_cancel = R.id.rtv_cancel;
    public static final int rtv_home = R.id.rtv_home;
    public static final int rtv_outdoor = R.id.rtv_outdoor;
    public static final int rtv_disarm = R.id.rtv_disarm;
    public static final int rtv_e2e = R.id.rtv_e2e;
    /**
     * title and comment are generic names, so any layout that declares them yields these same
     * values. A lookup therefore has to start from the root view of the intended layout.
     */
    public static final int title = R.id.title;
    public static final int comment = R.id.comment;
    public static final int user_module_cancellation_apply = R.id.user_module_cancellation_apply;
    public static final int account_confirm_password = R.id.account_confirm_password;
    public static final int account_info_account_tv = R.id.account_info_account_tv;
    public static final int account_info_country_tv = R.id.account_info_country_tv;
    public static final int account_info_device_list_lv = R.id.account_info_device_list_lv;
    public static final int account_info_head_img = R.id.account_info_head_img;
    public static final int list_item = R.id.list_item;
    public static final int psw_submit_button = R.id.psw_submit_button;
    public static final int third_et_valid_code = R.id.third_et_valid_code;
    public static final int third_submit_button = R.id.third_submit_button;
    public static final int third_valid_code_again = R.id.third_valid_code_again;
    public static final int third_verification_code_tv = R.id.third_verification_code_tv;
    /**
     * title_back and title_name follow the same rule: any layout that declares those names yields
     * views with these same ids.
     */
    public static final int title_back = R.id.title_back;
    public static final int title_name = R.id.title_name;
    public static final int user_account_apply_export = R.id.user_account_apply_export;
    public static final int vciv_code_input = R.id.vciv_code_input;
}
