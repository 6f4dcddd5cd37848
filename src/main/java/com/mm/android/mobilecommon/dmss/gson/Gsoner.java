package com.mm.android.mobilecommon.dmss.gson;

import com.google.gson.Gson;

/** The app's one Gson, shared: fromJson of a null or empty text gives null. */
public class Gsoner {
    private static final Gsoner INSTANCE = new Gsoner();
    private final Gson gson = new Gson();

    public static Gsoner getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return json == null || json.isEmpty() ? null : gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
