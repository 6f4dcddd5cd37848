/*
 * Resolves where the app keeps its files. Every path helper builds on getAppSDCardPath, which
 * prefers the app-specific external files folder and falls back to internal storage. Snapshots,
 * videos, thumbnails, account folders and the free-space check therefore share one root.
 * Sub-folders are appended as plain strings beginning with '/', so they rely on the root having no
 * trailing slash.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.os.Environment;

import com.mm.android.direct.gdmssphone.MyApplication;

import java.io.File;

/**
 * Storage locations of the app. Snapshots, videos, thumbnails and logs live in the app's own
 * folder on external storage (the internal files folder when there is none), so no storage
 * permission is needed to write them.
 */
public class SDCardUtil {

    /**
     * The app's storage root, without a trailing slash.
     */
    public static String getAppSDCardPath() {
        MyApplication app = MyApplication.getInstance();
        // Before the application object exists there is no context, so the shared external storage
        // root is returned instead.
        if (app == null) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        Context context = app.getApplicationContext();
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getPath();
    }

    /**
     * Same root as getAppSDCardPath: snapshots and recordings are saved there so the local file
     * lists, which read getAppSDCardPath, find them.
     */
    public static String getSDCardPath() {
        return getAppSDCardPath();
    }

    /**
     * Folder of the recorded videos, with a trailing slash.
     */
    public static String getVideoPath() {
        // A root R gives R/snapshot/video/. The folder is not created here.
        return getAppSDCardPath() + "/snapshot/video/";
    }

    /** Makes the folder of the account's files under the storage root. */
    public static void createDir(String account) {
        // mkdirs also creates missing parents and leaves an existing folder as it is; its result
        // is not checked.
        new File(getAppSDCardPath(), account).mkdirs();
    }

    /**
     * Folder of cached thumbnails such as the user's head photo, with a trailing slash.
     */
    public static String getThumbPath() {
        return getAppSDCardPath() + "/thumb/";
    }

    /** Space a recording needs to start: 100 MB. */
    static final long RECORD_SPACE = 100L * 1024 * 1024;

    /**
     * External storage (the SD card) is mounted.
     */
    public static boolean hasSDCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's storage root has room for a recording.
     */
    public static boolean hasEnoughFreeSpace() {
        File root = new File(getAppSDCardPath());
        // The folder is created first because getUsableSpace returns 0 for a path that does not
        // exist.
        root.mkdirs();
        return root.getUsableSpace() >= RECORD_SPACE;
    }
}
