/*
 * Serves the event-collection part of ConfigService. After startCollection, reportEvent and
 * logEvent turn each event into an EventBean with Gson-encoded data and save it through the
 * EventRepository singleton; uninit stops that again. The collecting and serverInfoLoaded flags
 * are static, so every instance and the static getters share them. The debug flag survives
 * restarts in SharedPreferences and needs init first, because prefs() uses the stored context.
 * Every other ConfigService member throws UnsupportedOperationException.
 */
package com.mm.android.eventcollectionmodule.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mm.android.eventcollectionmodule.JJEvent.bean.EventBean;
import com.mm.android.eventcollectionmodule.JJEvent.dao.EventRepository;

import app.config.ConfigService;

/**
 * The event collection module, found at /EventCollectionModule/provider/EventCollectionProvider.
 * Events are kept in the event database (EventRepository) once collection has started; the debug
 * flag (shown on the About screen) is kept in SharedPreferences. The session and play members of
 * ConfigService belong to other modules and are not served here.
 */
public class EventCollectionProvider implements ConfigService {
    static final String GROUP_REPORT = "report";
    private static final String PREFS = "event_collection";
    private static final String KEY_DEBUG = "debug_mode";
    /**
     * Static and unsynchronized: written by startCollection and uninit, and read by the report
     * methods and isCollecting across all instances.
     */
    private static boolean collecting;
    /**
     * Set once by onServerInfoLoaded and never cleared here, not even by uninit.
     */
    private static boolean serverInfoLoaded;
    private Context context;

    @Override
    public void init(Context context) {
        // Keeps the application context, so the provider holds no Activity. setDebugMode and
        // isDebugMode throw a NullPointerException if init was never called.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
        // Only stops collection; serverInfoLoaded and the stored debug flag are left as they are.
        collecting = false;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void startCollection() {
        collecting = true;
    }

    public static boolean isCollecting() {
        return collecting;
    }

    @Override
    public void onServerInfoLoaded() {
        serverInfoLoaded = true;
    }

    public static boolean isServerInfoLoaded() {
        return serverInfoLoaded;
    }

    @Override
    public void setDebugMode(boolean enabled) {
        // apply writes to disk in the background, but the in-memory value that isDebugMode reads
        // changes at once.
        prefs().edit().putBoolean(KEY_DEBUG, enabled).apply();
    }

    @Override
    public boolean isDebugMode() {
        // False until setDebugMode has been called.
        return prefs().getBoolean(KEY_DEBUG, false);
    }

    /** Stores a report event under the "report" group; nothing is kept before collection starts. */
    @Override
    public void reportEvent(String userId, Object params, long timeOut, int requestCode, String eventName) {
        // Events reported before startCollection or after uninit are dropped, not queued.
        if (collecting) {
            // The bean gets the report group, the event name, params as JSON and the current time
            // rather than a caller-given one.
            EventRepository.getInstance().save(new EventBean(GROUP_REPORT, eventName,
                    new Gson().toJson(params), System.currentTimeMillis()));
        }
    }

    /** Stores a device event under its event type as group. */
    @Override
    public void logEvent(String deviceId, Object eventData, long timestamp, String eventType, int eventLevel) {
        if (collecting) {
            // Unlike reportEvent, the event type becomes the group, the device id fills the name
            // slot and the caller's timestamp is kept.
            EventRepository.getInstance().save(new EventBean(eventType, deviceId,
                    new Gson().toJson(eventData), timestamp));
        }
    }

    @Override
    public String getAuthToken() {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void sendHeartbeat(String sessionId, Object encryptData, long timeout) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void saveCredential(String key, String value) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void putValue(String key, String value) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public boolean isLoggedIn() {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void setPlayMode(String deviceId, int channelStart, String streamType, int userType) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public String buildPlayUrl(String deviceId, Object url, String key, long timestamp) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public String buildStreamUrl(String stringObjectMap, Object id, String sessionType, long timeout, boolean loop, String channelName, String ifPtz, boolean ifTalk) {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void resetState() {
        throw new UnsupportedOperationException("not part of event collection");
    }

    @Override
    public void saveConfig(String key, String value, String type) {
        throw new UnsupportedOperationException("not part of event collection");
    }
}
