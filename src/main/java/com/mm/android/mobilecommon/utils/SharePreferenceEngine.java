/*
 * Persists one boolean in its own private preferences file, apart from the app's other settings.
 * The getter and setter open that file through the given context on each call, and the setter
 * writes in the background through apply().
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

/**
 * Stores whether the user joined the user-experience improvement plan.
 */
public class SharePreferenceEngine {
    private static final String PREFS_NAME = "privacy_config";
    private static final String KEY_PRIVACY_STATUS = "privacy_status";

    /**
     * false until the user opts in.
     */
    public static boolean getPrivacyStatus(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PRIVACY_STATUS, false);
    }

    public static void setPrivacyStatus(Context context, boolean status) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PRIVACY_STATUS, status).apply();
    }
}
