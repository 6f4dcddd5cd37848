/*
 * Stores alarm-output names in SharedPreferences, one file per account, with a JSON array string
 * under each device id.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.Context;

import org.json.JSONArray;

import app.manager.Providers;

/** The alarm outputs of the alarm boxes added on the phone: their names by device id, per account. */
public class AlarmChannelManager {
    private static final AlarmChannelManager INSTANCE = new AlarmChannelManager();

    public static AlarmChannelManager instance() {
        return INSTANCE;
    }

    /** Gives the device count alarm outputs, named prefix plus their number from 1. */
    public void insertAlarmChannelByDev(int did, int count, String prefix) {
        // Builds the names as a JSON array: with prefix "Alarm Out" and count 3 the stored value
        // is ["Alarm Out 1","Alarm Out 2","Alarm Out 3"]; count 0 stores [].
        JSONArray names = new JSONArray();
        for (int i = 0; i < count; i++) {
            names.put(prefix + " " + (i + 1));
        }
        Context context = Providers.getAppProvider().getAppContext();
        // The file name includes the account's username, so each account keeps its own names;
        // putString replaces any list stored earlier for the same device, and apply writes in the
        // background.
        context.getSharedPreferences("alarm_channels_" + Providers.getApiAccountCustomProvider().getUsername(3),
                Context.MODE_PRIVATE).edit().putString(String.valueOf(did), names.toString()).apply();
    }
}
