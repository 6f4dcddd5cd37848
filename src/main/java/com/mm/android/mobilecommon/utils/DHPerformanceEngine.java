/*
 * Counts user actions locally. uploadEventReport logs the id through LogUtil and increments a
 * per-id integer in private preferences. EventID names are the usual ids, passed as strings.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Usage statistics: each reported event is logged and counted in the "dh_performance_events"
 * preferences, keyed by its event id.
 */
public class DHPerformanceEngine {
    private static final String TAG = "DHPerformanceEngine";
    private static final String PREFS_NAME = "dh_performance_events";

    /**
     * Ids of the user actions that are reported; callers pass toString() of one of these.
     */
    public enum EventID {
        /**
         * Constants are used by name through toString(), so renaming one starts a new counter
         * under a new key.
         */
        mine_login,
        mine_account_manager,
        mine_qr_code,
        mine_setting,
        mine_general_setting,
        mine_maintain_service,
        mine_help,
        mine_privacy,
        mine_about,
        mine_tool_housekeeper,
        mine_device_share,
        mine_batch_managed,
        mine_device_export,
        mine_files,
        home_menu_favorite,
        preview_home,
        preview_channel_select,
        preview_setting,
        preview_stop_start,
        preview_clarity,
        preview_sound,
        preview_split_screen,
        preview_full_screen,
        account_device_add_upnp,
        local_device_add_upnp,
        account_device_add_ddns,
        local_device_add_ddns
    }

    /**
     * Nothing is recorded when context is null.
     */
    public static void uploadEventReport(Context context, String eventId) {
        // A null eventId is ignored as well.
        if (context == null || eventId == null) {
            return;
        }
        LogUtil.d(TAG, "event: " + eventId);
        // MODE_PRIVATE makes the counts readable only by this app.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // This reads, increments and writes back: the third report of mine_login stores 3. apply
        // writes to disk asynchronously, but the new count is visible in memory at once.
        prefs.edit().putInt(eventId, prefs.getInt(eventId, 0) + 1).apply();
    }
}
