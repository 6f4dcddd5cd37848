/*
 * Each level method logs to Android Log and then calls save. save is synchronized, so lines from
 * different threads append whole and each rotation happens only once.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * App logging. Each line also goes into the saved log files, which the feedback upload sends:
 * base + "_0.log" holds the newest lines and, past 1 MB, becomes base + "_1.log" (an empty one
 * until then). EXPORT_LOGS_FILE_PATH is where exports go.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "LogUtil";
    public static final String SAVE_LOGS_FILE_PATH = SDCardUtil.getAppSDCardPath() + "/logs/log";
    /**
     * Folder exported logs are copied into; ends with "/".
     */
    public static final String EXPORT_LOGS_FILE_PATH = SDCardUtil.getAppSDCardPath() + "/logs/export/";
    /**
     * That is 1048576 bytes. The size is checked before each write, so a file can grow a little
     * past it.
     */
    private static final long SAVE_LOGS_FILE_SIZE = 1024 * 1024;

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        save("D", tag, msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        save("I", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        save("E", tag, msg);
    }

    private static synchronized void save(String level, String tag, String msg) {
        File newest = new File(SAVE_LOGS_FILE_PATH + "_0.log");
        File older = new File(SAVE_LOGS_FILE_PATH + "_1.log");
        // Creates the logs folder on every save, in case it was deleted.
        newest.getParentFile().mkdirs();
        if (newest.length() > SAVE_LOGS_FILE_SIZE) {
            // The older file is deleted first because renameTo does not reliably replace an
            // existing target.
            older.delete();
            newest.renameTo(older);
        }
        try (FileWriter out = new FileWriter(newest, true)) {
            // Each line holds the timestamp, level, tag and message, separated by four spaces; the
            // date uses the default locale.
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "    " + level + "    " + tag + "    " + msg + "\n");
            older.createNewFile();
        } catch (IOException e) {
            // A failed write is reported only to Android Log and never to the file, so save cannot
            // call itself.
            Log.e(DEFAULT_TAG, "log not saved: " + e.getMessage());
        }
    }
}
