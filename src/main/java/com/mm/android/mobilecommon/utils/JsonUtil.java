/*
 * Shares one Gson instance across all calls, which works because Gson is thread-safe; the three
 * methods just forward to toJson and fromJson.
 */
package com.mm.android.mobilecommon.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion through Gson.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Parses json into an object of the given type, e.g. a TypeToken's list type. Returns null for
     * null or empty json.
     */
    public static Object formJson(String json, Type type) {
        // The result is untyped, so callers cast it to the type they passed.
        return GSON.fromJson(json, type);
    }

    /** Parses json into an object of the given class; null for null or empty json. */
    public static <T> T parseJSON(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
