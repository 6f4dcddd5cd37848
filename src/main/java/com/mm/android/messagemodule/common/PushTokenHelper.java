/*
 * Lazily created singleton that reads the push channel name and the token from the push_token
 * preferences it shares with PushHelper, and wraps them in one JSON string.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the token JSON sent to the cloud when registering for pushes: {"way": ..., "token": ...}.
 * The token is the one {@link PushHelper} reads; "way" names the push channel that issued it and
 * is kept in the same "push_token" SharedPreferences under {@link #KEY_WAY}.
 */
public class PushTokenHelper {
    static final String KEY_WAY = "way";

    private static volatile PushTokenHelper instance;

    private PushTokenHelper() {
    }

    public static PushTokenHelper getInstance() {
        if (instance == null) {
            synchronized (PushTokenHelper.class) {
                if (instance == null) {
                    instance = new PushTokenHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Both fields are always present; either is an empty string while nothing is stored.
     */
    public String getTokenJson(Context context) {
        // Opens PushHelper's file rather than one of its own, so way is read from the same file
        // that holds the token.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PushHelper.PREFS_NAME, Context.MODE_PRIVATE);
        JSONObject json = new JSONObject();
        try {
            json.put("way", prefs.getString(KEY_WAY, ""));
            // Read through PushHelper rather than directly, so both classes agree on the token key
            // and its empty default.
            json.put("token", PushHelper.getInstance().getPushToken(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
