package com.mm.android.mobilecommon.businesstip;

import android.content.Context;

import com.mm.android.MVSPROPlus.R;

/** Turns a business error code into the message shown to the user. */
public final class UniBusinessErrorTip {
    private UniBusinessErrorTip() {
    }

    public static String getErrorTip(int errorCode, Context context) {
        return context.getString(R.string.business_error_tip, errorCode);
    }
}
