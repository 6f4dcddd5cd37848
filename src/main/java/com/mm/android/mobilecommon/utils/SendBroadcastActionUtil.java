/*
 * Sends an in-process broadcast that carries the error code in the extra "errorCode". Receivers
 * must register for ACTION_LOGIN_OUT through LocalBroadcastManager; receivers registered globally
 * never see it.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Tells the app, by local broadcast (the general settings page listens), that the user must be signed out. */
public class SendBroadcastActionUtil {
    public static final String ACTION_LOGIN_OUT = "logout_by_auth_error";

    public static void sendLoginOutAction(Context context, int errorCode) {
        Intent intent = new Intent(ACTION_LOGIN_OUT);
        intent.putExtra("errorCode", errorCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
