/*
 * Lazily created singleton that only reads the stored push token; nothing in this class writes it.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the push token this phone registered with the push service. The token lives in the
 * "push_token" SharedPreferences under {@link #KEY_TOKEN}; an empty string means none yet.
 */
public class PushHelper {
    /**
     * Package-private so that PushTokenHelper reads the way value from this same file.
     */
    static final String PREFS_NAME = "push_token";
    static final String KEY_TOKEN = "token";

    private static volatile PushHelper instance;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    public String getPushToken(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read on every call through the application context, so a token saved later is seen on
        // the next call.
        return prefs.getString(KEY_TOKEN, "");
    }
}
