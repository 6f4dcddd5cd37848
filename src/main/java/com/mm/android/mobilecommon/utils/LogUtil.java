package com.mm.android.mobilecommon.utils;

import android.util.Log;

/**
 * App logging. SAVE_LOGS_FILE_PATH is the base name of the saved log files; the files themselves
 * are named base + "_0.log", base + "_1.log". EXPORT_LOGS_FILE_PATH is where exports go.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    public static final String SAVE_LOGS_FILE_PATH = SDCardUtil.getAppSDCardPath() + "/logs/log";
    /**
     * Folder exported logs are copied into; ends with "/".
     */
    public static final String EXPORT_LOGS_FILE_PATH = SDCardUtil.getAppSDCardPath() + "/logs/export/";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
