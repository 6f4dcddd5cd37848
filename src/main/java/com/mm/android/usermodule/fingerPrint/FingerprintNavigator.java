/*
 * Builds the intents that open the fingerprint screens of the user module. openFingerprintIdentify
 * starts the identify screen with no extras. openFingerprintGuide packs a flag and a matching set
 * of display values into a Bundle and attaches it to the guide screen's intent. Both methods need
 * a live Activity, because it serves as the intent's context, as the source of the resource
 * strings and as the caller of startActivity.
 */
package com.mm.android.usermodule.fingerPrint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.res2.DrawableRes;
import app.res2.StringRes;

public class FingerprintNavigator {
    /**
     * Starts the identify screen with a bare intent that carries no extras.
     */
    public static void openFingerprintIdentify(final Activity activity) {
        Intent intent = new Intent(activity, FingerprintIdentifyActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens the guide screen configured by key. The key itself is stored under "Flag" next to the
     * display values, and the whole Bundle travels as the single extra "HELP_TO_ACT".
     */
    public static void openFingerprintGuide(final Activity activity, String key) {

        Intent intent = new Intent(activity, FingerprintGuideActivity.class);

        Bundle bundle = new Bundle();
        // key must not be null, because a switch on a null String throws NullPointerException. A
        // key that matches no case still starts the screen, but its Bundle then holds only "Flag".
        bundle.putString("Flag", key);

        // The flag selects the icon, texts and buttons shown by the guide screen
        switch (key) {
            case "first":
                // Each case fills the same five keys, commonIcon plus four strings, so once a case
                // matches every key is present. Some cases store an empty string for the title or
                // for one of the buttons.
                bundle.putInt("commonIcon", 0);
                // getResources().getString here and getString in the other cases return the same
                // text, because Context.getString reads from the same resources.
                bundle.putString("commonTitle", activity.getResources().getString(StringRes.user_fingerprint_app_fingerprint_login));
                bundle.putString("commonTips", activity.getResources().getString(StringRes.user_fingerprint_do_you_open_fingerprint_login));
                bundle.putString("commonLeftBtnText", activity.getResources().getString(StringRes.common_button_cancel));
                bundle.putString("commonRightBtnText", activity.getResources().getString(StringRes.common_button_open));
                break;
            case "second":
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(StringRes.common_alert_hint));
                bundle.putString("commonTips", activity.getString(StringRes.user_fingerprint_open_fingerprint_login_help_hints));
                bundle.putString("commonLeftBtnText", "");
                bundle.putString("commonRightBtnText", activity.getString(StringRes.common_button_know));
                break;
            case "VERIFY_FINGERPRINT":
                // Only VERIFY_FINGERPRINT and TRY_AGAIN pass a drawable for commonIcon; every
                // other case passes 0.
                bundle.putInt("commonIcon", DrawableRes.user_module_btn_fingerprint_small);
                bundle.putString("commonTitle", "");
                bundle.putString("commonTips", activity.getString(StringRes.user_touch_login_please_verify_touch_id));
                bundle.putString("commonLeftBtnText", activity.getString(StringRes.common_button_cancel));
                bundle.putString("commonRightBtnText", "");
                break;
            case "FORBIT_FINGERPRINT":
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(StringRes.user_account_safe_fingerprint_login));
                bundle.putString("commonTips", activity.getString(StringRes.user_account_safe_do_you_close_fingerprint_login));
                bundle.putString("commonLeftBtnText", activity.getString(StringRes.common_button_cancel));
                bundle.putString("commonRightBtnText", activity.getString(StringRes.common_button_confirm));
                break;
            case "TRY_AGAIN":
                bundle.putInt("commonIcon", DrawableRes.user_module_btn_fingerprint_small);
                bundle.putString("commonTitle", "");
                bundle.putString("commonTips", activity.getString(StringRes.user_account_safe_fingerprint_try_again));
                bundle.putString("commonLeftBtnText", activity.getString(StringRes.common_button_cancel));
                bundle.putString("commonRightBtnText", "");
                break;
            case "UP_TO_MAXIXUM_WRONG_TIMES":
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(StringRes.common_alert_hint));
                bundle.putString("commonTips", activity.getString(StringRes.user_touch_login_please_login_using_pwd_for_too_many_failed_attempts));
                bundle.putString("commonLeftBtnText", "");
                bundle.putString("commonRightBtnText", activity.getString(StringRes.common_button_confirm));
                break;
            case "third":
                bundle.putInt("commonIcon", 0);
                bundle.putString("commonTitle", activity.getString(StringRes.user_touch_login_not_using_touch_id));
                bundle.putString("commonTips", activity.getString(StringRes.user_touch_login_please_turn_on_touch_id_in_system_settings));
                bundle.putString("commonLeftBtnText", activity.getString(StringRes.common_button_cancel));
                bundle.putString("commonRightBtnText", activity.getString(StringRes.common_button_setting));
                break;
        }
        // The display values sit inside one nested Bundle rather than as separate intent extras,
        // so the receiver must read "HELP_TO_ACT" before it can get any of them.
        intent.putExtra("HELP_TO_ACT", bundle);
        activity.startActivity(intent);
    }
}
