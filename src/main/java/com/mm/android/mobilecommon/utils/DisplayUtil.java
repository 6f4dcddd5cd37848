package com.mm.android.mobilecommon.utils;

import android.content.Context;

/** Sizes of the screen. */
public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
