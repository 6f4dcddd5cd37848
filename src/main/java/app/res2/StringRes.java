/*
 * Aliases the strings used by the user-module screens to the app's R.string values. Each constant
 * is the build-assigned id, and getString on a Context turns it into text.
 */
package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Strings of the user-module screens, under the name the callers import. */
public final class StringRes {
    /**
     * The alias names copy the resource names exactly, so renaming a resource means renaming its
     * alias here too, or this line stops compiling.
     */
    public static final int user_fingerprint_app_fingerprint_login = R.string.user_fingerprint_app_fingerprint_login;
    public static final int user_fingerprint_do_you_open_fingerprint_login = R.string.user_fingerprint_do_you_open_fingerprint_login;
    public static final int user_fingerprint_open_fingerprint_login_help_hints = R.string.user_fingerprint_open_fingerprint_login_help_hints;
    public static final int user_touch_login_please_verify_touch_id = R.string.user_touch_login_please_verify_touch_id;
    public static final int user_account_safe_fingerprint_login = R.string.user_account_safe_fingerprint_login;
    public static final int user_account_safe_do_you_close_fingerprint_login = R.string.user_account_safe_do_you_close_fingerprint_login;
    public static final int user_account_safe_fingerprint_try_again = R.string.user_account_safe_fingerprint_try_again;
    public static final int user_touch_login_please_login_using_pwd_for_too_many_failed_attempts = R.string.user_touch_login_please_login_using_pwd_for_too_many_failed_attempts;
    public static final int user_touch_login_not_using_touch_id = R.string.user_touch_login_not_using_touch_id;
    public static final int user_touch_login_please_turn_on_touch_id_in_system_settings = R.string.user_touch_login_please_turn_on_touch_id_in_system_settings;
    /**
     * common_button_* and mobile_common_* are separate resources. mobile_common_cancel and
     * common_button_cancel can therefore carry different text even where they read alike, and
     * editing one leaves the other unchanged.
     */
    public static final int common_button_cancel = R.string.common_button_cancel;
    public static final int common_button_open = R.string.common_button_open;
    public static final int common_alert_hint = R.string.common_alert_hint;
    public static final int common_button_know = R.string.common_button_know;
    public static final int common_button_confirm = R.string.common_button_confirm;
    public static final int common_button_setting = R.string.common_button_setting;
    public static final int user_account_cancellation = R.string.user_account_cancellation;
    /**
     * This resource and user_verify_valid_code_valid_code_sent_to_email_address at the end of the
     * class are distinct ids. Changing one text leaves the other as it was, so both must be edited
     * if they are meant to match.
     */
    public static final int user_account_valid_code_sent_to_email_address = R.string.user_account_valid_code_sent_to_email_address;
    public static final int mobile_common_cancel = R.string.mobile_common_cancel;
    public static final int mobile_common_confirm = R.string.mobile_common_confirm;
    public static final int add_device_code_error = R.string.add_device_code_error;
    public static final int bind_device_failed = R.string.bind_device_failed;
    public static final int common_button_get_valid_code = R.string.common_button_get_valid_code;
    public static final int common_password_inconformity_rules = R.string.common_password_inconformity_rules;
    public static final int device_password_rule = R.string.device_password_rule;
    public static final int third_account_login_please_input_psw_title = R.string.third_account_login_please_input_psw_title;
    public static final int third_account_login_please_input_valid_code = R.string.third_account_login_please_input_valid_code;
    /**
     * The alias holds only the id. If the resource text carries a format placeholder, it has to be
     * read with getString(id, args) for the placeholder to be filled.
     */
    public static final int third_account_login_verification_code_send_to = R.string.third_account_login_verification_code_send_to;
    public static final int user_account_common_none = R.string.user_account_common_none;
    public static final int user_account_info_bind_account_success = R.string.user_account_info_bind_account_success;
    public static final int user_account_info_export = R.string.user_account_info_export;
    public static final int user_register_or_forget_pwd_pwd_setted_too_simple = R.string.user_register_or_forget_pwd_pwd_setted_too_simple;
    public static final int user_verify_valid_code_refetch_valid_code = R.string.user_verify_valid_code_refetch_valid_code;
    public static final int user_verify_valid_code_valid_code_sent_to_email_address = R.string.user_verify_valid_code_valid_code_sent_to_email_address;
}
