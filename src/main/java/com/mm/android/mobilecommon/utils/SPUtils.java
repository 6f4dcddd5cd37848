/*
 * Wraps SharedPreferences with untyped get and put. Both inspect the runtime class of a value (the
 * default for reads, the stored value for writes) and pick the matching typed accessor. They use
 * the "share_data" file unless a file name is given. One key must be read with the type it was
 * written with, since the typed SharedPreferences getters throw ClassCastException on a mismatch.
 * Every call opens the file through the application context; nothing is cached here.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.direct.gdmssphone.MyApplication;

/**
 * Typed reads from SharedPreferences through the application context. The default value decides
 * which type is read (String, Integer, Boolean, Float or Long) and is returned when the key is
 * missing.
 */
public class SPUtils {
    private static final String DEFAULT_FILE = "share_data";

    public static Object get(String key, Object defaultObject) {
        return get(DEFAULT_FILE, key, defaultObject);
    }

    public static Object get(String fileName, String key, Object defaultObject) {
        SharedPreferences sp = MyApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            // For example, get("k", 3) reads with getInt and returns Integer 3 when k is absent.
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // For a default of any other type, including null, the raw stored value is returned when
        // the key exists, whatever its type; otherwise the default is returned.
        return sp.contains(key) ? sp.getAll().get(key) : defaultObject;
    }

    /**
     * Stores the value in the default file under the type of the value (String, Integer, Boolean,
     * Float or Long; anything else is stored as its toString()).
     */
    public static void put(String key, Object object) {
        put(DEFAULT_FILE, key, object);
    }

    /**
     * Stores the value in the file fileName, typed as put(key, object) types it.
     */
    public static void put(String fileName, String key, Object object) {
        SharedPreferences.Editor editor = MyApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // String.valueOf(null) gives the text "null", so a null value stores that text rather
            // than removing the key.
            editor.putString(key, String.valueOf(object));
        }
        // apply() writes to disk in the background, but SharedPreferences updates its in-memory
        // copy at once, so a get right after sees the new value.
        editor.apply();
    }
}
