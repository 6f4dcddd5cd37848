package com.mm.android.mobilecommon.utils;

import android.content.Context;

/** Screen measures. */
public class DisplayUtil {
    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
