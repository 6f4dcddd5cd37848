package com.mm.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's cache of the alarm hubs' parts, by hub serial number (deviceSn): what the detector
 * list last loaded, with the video channel each part was linked to on the phone.
 */
public class DbManager {
    private static final DbManager INSTANCE = new DbManager();
    private static final String PREFS = "alarm_parts";
    private final Gson gson = new Gson();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<AlarmPartEntity> getAlarmParts(Context context, String deviceSn) {
        String json = prefs(context).getString(deviceSn, null);
        List<AlarmPartEntity> parts = json == null ? null
                : gson.<List<AlarmPartEntity>>fromJson(json, new TypeToken<List<AlarmPartEntity>>() { }.getType());
        return parts == null ? new ArrayList<AlarmPartEntity>() : parts;
    }

    /** Adds the parts to their hubs' cached lists. */
    public synchronized void saveAlarmParts(Context context, List<AlarmPartEntity> parts) {
        for (AlarmPartEntity part : parts) {
            List<AlarmPartEntity> cached = getAlarmParts(context, part.getDeviceSn());
            cached.add(part);
            prefs(context).edit().putString(part.getDeviceSn(), gson.toJson(cached)).commit();
        }
    }

    public synchronized void deleteAlarmParts(Context context, String deviceSn) {
        prefs(context).edit().remove(deviceSn).commit();
    }

    /** Removes the part, by its serial number, from whichever hub's list holds it. */
    public synchronized void deleteAlarmPart(Context context, String partSn) {
        for (String deviceSn : prefs(context).getAll().keySet()) {
            List<AlarmPartEntity> cached = getAlarmParts(context, deviceSn);
            for (int i = cached.size() - 1; i >= 0; i--) {
                if (partSn != null && partSn.equals(cached.get(i).getSn())) {
                    cached.remove(i);
                }
            }
            prefs(context).edit().putString(deviceSn, gson.toJson(cached)).commit();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
