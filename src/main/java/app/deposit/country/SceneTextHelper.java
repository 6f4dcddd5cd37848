/*
 * Maps each known code to a string resource id in a switch and reads that string through the
 * context, so the text follows the app's current language.
 */
package app.deposit.country;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;

/**
 * Turns a device login error code into a message for the user. Codes 1 to 10 have their own
 * text; any other code gets the generic text with the code appended.
 */
public class SceneTextHelper {

    public static String getText(int errorCode, Context context) {
        int resId;
        switch (errorCode) {
            case 1:
                resId = R.string.app_login_error_password;
                break;
            case 2:
                resId = R.string.app_login_error_user;
                break;
            case 3:
                resId = R.string.app_login_error_timeout;
                break;
            case 4:
                resId = R.string.app_login_error_logged_in;
                break;
            case 5:
                resId = R.string.app_login_error_locked;
                break;
            case 6:
                resId = R.string.app_login_error_blacklisted;
                break;
            case 7:
                resId = R.string.app_login_error_busy;
                break;
            case 8:
            // 8 and 9 fall through to the same connect-failure text.
            case 9:
                resId = R.string.app_login_error_connect;
                break;
            case 10:
                resId = R.string.app_login_error_max_users;
                break;
            // Example: codes 42, 0 and -1 all land here, and the code is passed as the format
            // argument of the unknown-error string.
            default:
                return context.getString(R.string.app_login_error_unknown, errorCode);
        }
        return context.getString(resId);
    }
}
