/*
 * Keeps the local-device push time as an int in SharedPreferences, through a singleton that opens
 * the preferences file once.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push settings of locally added devices (mode 0 of the push range setting). The push time is kept
 * in the "push_message_manager" SharedPreferences.
 */
public class PushMessageManager {
    private static final String PREFS_NAME = "push_message_manager";
    private static final String KEY_PUSH_TIME = "push_time";

    private static volatile PushMessageManager instance;
    private final SharedPreferences prefs;

    private PushMessageManager(Context context) {
        // The preferences are bound through the context of the first getInstance call; contexts
        // passed later are ignored.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PushMessageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushMessageManager.class) {
                if (instance == null) {
                    instance = new PushMessageManager(context);
                }
            }
        }
        return instance;
    }

    public void setPushTime(int time) {
        // apply writes in the background; the new value replaces the old one.
        prefs.edit().putInt(KEY_PUSH_TIME, time).apply();
    }
}
