/*
 * Maps cloud business error codes to string resources. getErrorTipInt holds the table, and the
 * getErrorTip overloads resolve it against a context, taking the code directly, from a
 * BusinessException, or after checking an ignore list.
 */
package com.mm.android.mobilecommon.businesstip;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;

/**
 * The tip (a string resource) shown to the user for a cloud business error code.
 */
public final class UniBusinessErrorTip {
    private UniBusinessErrorTip() {
    }

    public static int getErrorTipInt(int errorCode) {
        switch (errorCode) {
            case 3004:
                return R.string.business_tip_not_signed_in;
            case 3005:
                return R.string.add_device_code_error;
            case 23001:
                return R.string.business_tip_third_token_invalid;
            case 23018:
                return R.string.third_account_unbind_by_other_tip;
            case 23019:
                return R.string.business_tip_third_not_bound;
            default:
                // Any code not listed falls back to the generic unknown tip, so the result is
                // always one of these resources.
                return R.string.business_tip_unknown;
        }
    }

    public static String getErrorTip(int errorCode, Context context) {
        return context.getString(getErrorTipInt(errorCode));
    }

    /** The tip for a failed business call, by its error code. */
    public static String getErrorTip(com.mm.android.mobilecommon.exception.BusinessException exception, Context context) {
        return getErrorTip(exception.errorCode, context);
    }

    /** The tip for a failed request; codes in ignored get no tip (""). */
    public static String getErrorTip(com.mm.android.mobilecommon.exception.BusinessException e, Context context, int... ignored) {
        // An empty ignored list skips the loop. For example, ignored = {3004} with e.errorCode
        // 3004 returns an empty string instead of the not-signed-in tip.
        for (int code : ignored) {
            if (code == e.errorCode) {
                return "";
            }
        }
        return getErrorTip(e.errorCode, context);
    }
}
