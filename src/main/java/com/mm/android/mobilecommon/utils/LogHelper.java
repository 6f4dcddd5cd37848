/*
 * Forwards to Android Log. String.valueOf turns a null message into "null", and nothing is written
 * to the saved log files.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Log;

/**
 * Logging with an optional throwable, which may be null.
 */
public class LogHelper {

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }
}
