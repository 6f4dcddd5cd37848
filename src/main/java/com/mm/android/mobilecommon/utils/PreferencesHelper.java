/*
 * Keeps one process-wide wrapper around a private SharedPreferences file. getInstance creates it
 * lazily on the first call, and later calls return the same object whatever context they pass.
 * Writes go through apply(), so they return at once and reach disk in the background.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.direct.gdmssphone.MyApplication;

/**
 * The app's general key-value settings, in the "dss_preferences" preferences.
 */
public class PreferencesHelper {
    private static final String PREFS_NAME = "dss_preferences";
    private static PreferencesHelper instance;
    private final SharedPreferences prefs;

    private PreferencesHelper(Context context) {
        // Holding the application context means the singleton never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads racing on first use cannot build two instances.
     */
    public static synchronized PreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesHelper(context);
        }
        return instance;
    }

    /**
     * Uses the application context.
     */
    public static PreferencesHelper getInstance() {
        return getInstance(MyApplication.getAppContext());
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Performs exactly the same write as putString.
     */
    public void set(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * false when the key was never set.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
