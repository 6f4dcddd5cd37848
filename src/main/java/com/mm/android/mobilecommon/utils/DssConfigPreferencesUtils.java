/*
 * Wraps two preference files behind a lazily created singleton. "dss_config" holds the settings
 * read and written by the getters and setters. "in_memory_position" holds only the start page
 * index that setStartDefaultViewSetting derives. Every setter uses apply, so writes reach memory
 * at once and disk later. Getters fall back to the default given in each call when a key was never
 * written.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Play and debug settings of the app, in the "dss_config" preferences.
 */
public class DssConfigPreferencesUtils {
    private static final String PREFS_NAME = "dss_config";
    private static final String KEY_CLOUD_MSG_ID = "cloud_msg_id";
    private static final String KEY_CLEAR_LOG_SAME_DAY = "debug_clear_log_same_one_day";
    private static final String KEY_DCLOUD_ENV = "debug_dcloud_env";
    private static final String KEY_DEFAULT_TIME_ZONE = "default_time_zone";
    private static final String KEY_DEVICE_ADD_TIP = "device_add_tip";
    private static final String KEY_FIRST_TIME_TALK_TIP = "first_time_talk_tip";
    private static final String KEY_INDEX_MENU = "index_menu";
    private static final String KEY_SHOW_PLAY_STREAM_SIZE = "show_play_stream_size";
    private static final String KEY_CAPTURE_MODE = "capture_mode";
    private static final String KEY_DENOISE = "denoise";
    private static final String KEY_HARD_DECODING = "hard_decoding";
    private static final String KEY_PTZ_CONFIG = "ptz_config";
    private static final String KEY_PUSH_TIME = "push_time";
    private static final String KEY_SHOW_FAV_TIP = "show_fav_tip";
    private static final String KEY_ROTATE_TIP_SHOWN = "rotate_tip_shown";
    /** Default PTZ step, the middle of the 1 to 8 range. */
    private static final int DEFAULT_PTZ_STEP = 5;

    /**
     * Created on the first getInstance and kept for the process; it holds only application-context
     * preferences, never the caller's Context.
     */
    private static DssConfigPreferencesUtils instance;
    /**
     * This is the settings file; startPage is the separate file whose "position" entry the splash
     * screen reads.
     */
    private final SharedPreferences prefs;
    private final SharedPreferences startPage;

    private DssConfigPreferencesUtils(Context context) {
        // getApplicationContext keeps the singleton from holding an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        startPage = context.getApplicationContext().getSharedPreferences("in_memory_position", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads cannot both see null and build two instances; the context of the
     * first call is the one used.
     */
    public static synchronized DssConfigPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DssConfigPreferencesUtils(context);
        }
        return instance;
    }

    /** The "default_view_*" key of the page the app starts on; "" until chosen. */
    public String getStartDefaultViewSetting() {
        return prefs.getString("start_default_view", "");
    }

    /** Also the page the splash screen opens the main screen at: live view 0, door 3, alarm 4, else home. */
    public void setStartDefaultViewSetting(String value) {
        prefs.edit().putString("start_default_view", value).apply();
        // Each known key's position in this list is its page number, and the null slots fill
        // positions 1 and 2 so door lands on 3. Example: "default_view_door" gives 3, and any
        // other key gives -1.
        int page = Arrays.asList("default_view_preview", null, null, "default_view_door", "default_view_alarm").indexOf(value);
        // The page is stored as text, for example "3" or "-1".
        startPage.edit().putString("position", String.valueOf(page)).apply();
    }

    public String getCloudMsgID() {
        return prefs.getString(KEY_CLOUD_MSG_ID, "");
    }

    public void setCloudMsgID(String id) {
        prefs.edit().putString(KEY_CLOUD_MSG_ID, id).apply();
    }

    public String getDebugClearLogSameOneDayValue() {
        return prefs.getString(KEY_CLEAR_LOG_SAME_DAY, "");
    }

    public void setDebugClearLogSameOneDayValue(String value) {
        prefs.edit().putString(KEY_CLEAR_LOG_SAME_DAY, value).apply();
    }

    /** Selects the online cloud environment for debugging. */
    public void setDebugDcloudOnlineEnvValue() {
        // The four environment setters write "online", "test", "dev" or "e2e" to one key, so the
        // last one called wins.
        prefs.edit().putString(KEY_DCLOUD_ENV, "online").apply();
    }

    /** Selects the test cloud environment for debugging. */
    public void setDebugDcloudTestEnvValue() {
        prefs.edit().putString(KEY_DCLOUD_ENV, "test").apply();
    }

    /** Selects the development cloud environment for debugging. */
    public void setDebugDcloudDevEnvValue() {
        prefs.edit().putString(KEY_DCLOUD_ENV, "dev").apply();
    }

    /** Selects the end-to-end test cloud environment for debugging. */
    public void setDebugDcloudDevE2EValue() {
        prefs.edit().putString(KEY_DCLOUD_ENV, "e2e").apply();
    }

    /**
     * The stored country to time-zone map; empty when none is stored.
     */
    public HashMap<String, String> getDefaultTimeZone(Context context) {
        // The null default tells a map that was never stored apart from one that was.
        String json = prefs.getString(KEY_DEFAULT_TIME_ZONE, null);
        if (json == null) {
            return new HashMap<>();
        }
        HashMap<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Gson yields null for the text "null", which toJson writes for a null map, so an empty
        // map is returned instead.
        return map == null ? new HashMap<String, String>() : map;
    }

    public void setDefaultTimeZone(Context context, HashMap<String, String> map) {
        // Stored as JSON text because preferences cannot hold maps.
        prefs.edit().putString(KEY_DEFAULT_TIME_ZONE, new Gson().toJson(map)).apply();
    }

    public boolean isShowDeviceAddTip() {
        // Defaults to true, so the tip shows until setDeviceAddTipFlag(false) is called.
        return prefs.getBoolean(KEY_DEVICE_ADD_TIP, true);
    }

    public void setDeviceAddTipFlag(boolean show) {
        prefs.edit().putBoolean(KEY_DEVICE_ADD_TIP, show).apply();
    }

    /**
     * true until the talk guide has been shown once.
     */
    public boolean getFirstTimeTalkTip() {
        return prefs.getBoolean(KEY_FIRST_TIME_TALK_TIP, true);
    }

    public void setFirstTimeTalkTip(boolean first) {
        prefs.edit().putBoolean(KEY_FIRST_TIME_TALK_TIP, first).apply();
    }

    /** Keeps the home menu's order, as its entries' indexes ("0,1,5"). */
    public void seIndexMenu(List<NewMenuItem> menus) {
        StringBuilder order = new StringBuilder();
        for (NewMenuItem menu : menus) {
            // The separator goes before every entry except the first. An empty list stores "", and
            // menus with indexes 0, 1 and 5 store "0,1,5".
            order.append(order.length() == 0 ? "" : ",").append(menu.getIndex());
        }
        prefs.edit().putString(KEY_INDEX_MENU, order.toString()).apply();
    }

    public boolean isShowPlayStreamSize() {
        return prefs.getBoolean(KEY_SHOW_PLAY_STREAM_SIZE, false);
    }

    public void setShowPlayStreamSize(boolean show) {
        prefs.edit().putBoolean(KEY_SHOW_PLAY_STREAM_SIZE, show).apply();
    }

    public int getCaptureMode() {
        // Reads 0 when never set, as do denoise and push time below.
        return prefs.getInt(KEY_CAPTURE_MODE, 0);
    }

    public int getDenoise() {
        return prefs.getInt(KEY_DENOISE, 0);
    }

    public boolean getHarddecoding() {
        // Hardware decoding is on by default.
        return prefs.getBoolean(KEY_HARD_DECODING, true);
    }

    public int getPTZConfig() {
        // An unset PTZ step reads as DEFAULT_PTZ_STEP, which is 5.
        return prefs.getInt(KEY_PTZ_CONFIG, DEFAULT_PTZ_STEP);
    }

    public int getPushTime() {
        return prefs.getInt(KEY_PUSH_TIME, 0);
    }

    public boolean isShowFavTip() {
        // Defaults to true, like the other tip flags here except the rotate tip.
        return prefs.getBoolean(KEY_SHOW_FAV_TIP, true);
    }

    /**
     * false until the rotate tip of the preview has been shown once.
     */
    public boolean isRotateTipShown() {
        return prefs.getBoolean(KEY_ROTATE_TIP_SHOWN, false);
    }
}
