/*
 * Writes string preferences through a shared instance that looks up the app context on every call
 * instead of keeping one.
 */
package com.mm.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.manager.Providers;

/**
 * Key/value strings in the "mm_preferences" SharedPreferences file, opened with the app provider's
 * context (so the app provider must be initialised before the first write).
 */
public class PreferencesHelper {
    private static final String PREFS = "mm_preferences";
    private static final PreferencesHelper INSTANCE = new PreferencesHelper();

    public static PreferencesHelper getInstance() {
        return INSTANCE;
    }

    public void putString(String key, String value) {
        // apply queues the disk write and returns at once; the new value is readable from the same
        // preferences straight away.
        prefs().edit().putString(key, value).apply();
    }

    private SharedPreferences prefs() {
        Context context = Providers.getAppProvider().getAppContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
