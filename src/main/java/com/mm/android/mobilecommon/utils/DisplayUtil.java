package com.mm.android.mobilecommon.utils;

import android.content.Context;

/** Screen measures. */
public class DisplayUtil {
    /** The screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return UIUtils.getWindowHeight(context);
    }

    /** dp in pixels of this screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return UIUtils.dp2px(context, dp);
    }
}
