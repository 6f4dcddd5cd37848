/*
 * Keeps the cloud-message push time as an int in its own SharedPreferences file, through a lazily
 * created singleton that holds no state of its own.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push settings of cloud messages (mode 1 of the push range setting). The push time is kept in the
 * "message_push" SharedPreferences.
 */
public class MessagePushHelper {
    private static final String PREFS_NAME = "message_push";
    private static final String KEY_PUSH_TIME = "push_time";

    private static volatile MessagePushHelper instance;

    private MessagePushHelper() {
    }

    public static MessagePushHelper getInstance() {
        if (instance == null) {
            synchronized (MessagePushHelper.class) {
                if (instance == null) {
                    instance = new MessagePushHelper();
                }
            }
        }
        return instance;
    }

    public void setPushTime(Context context, int time) {
        // Goes through the application context, so any Context works; apply saves in the
        // background, and the value replaces any earlier one.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_PUSH_TIME, time).apply();
    }
}
