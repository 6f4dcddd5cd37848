package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Strings of the user-module screens, under the name the callers import. */
public final class StringRes {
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
    public static final int common_button_cancel = R.string.common_button_cancel;
    public static final int common_button_open = R.string.common_button_open;
    public static final int common_alert_hint = R.string.common_alert_hint;
    public static final int common_button_know = R.string.common_button_know;
    public static final int common_button_confirm = R.string.common_button_confirm;
    public static final int common_button_setting = R.string.common_button_setting;
    public static final int user_account_cancellation = R.string.user_account_cancellation;
    public static final int user_account_valid_code_sent_to_email_address = R.string.user_account_valid_code_sent_to_email_address;
    public static final int mobile_common_cancel = R.string.mobile_common_cancel;
    public static final int mobile_common_confirm = R.string.mobile_common_confirm;
}
