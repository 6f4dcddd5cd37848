/*
 * One lazily built, process-wide wrapper over a private SharedPreferences file. Every write is a
 * single apply, and every read returns the stored string or "". Per-user and per-URL entries are
 * separate keys built from a prefix and the caller's text, so each new user or URL adds a key
 * rather than replacing one.
 */
package app.deposit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings of the local data provider, kept in the "local_store" SharedPreferences file: a saved
 * string (recordString / getSavedString), a cached string (updateString / getCachedString), a
 * country per user name (putCountry / getByUsername) and a value per remote URL (putValue /
 * getByRemoteUrl). Missing entries read as "".
 */
public class LocalStore {
    private static final String PREFS = "local_store";
    private static final String KEY_SAVED = "saved_string";
    private static final String KEY_CACHED = "cached_string";
    private static final String PREFIX_COUNTRY = "country_";
    private static final String PREFIX_URL = "url_";

    private static volatile LocalStore instance;

    private final SharedPreferences prefs;

    /**
     * Uses the application context, so the singleton does not hold on to the caller's Activity.
     */
    private LocalStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked against the volatile field. Only the first call's context is used; later
     * contexts are ignored.
     */
    public static LocalStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) {
                    instance = new LocalStore(context);
                }
            }
        }
        return instance;
    }

    public void recordString(String value) {
        prefs.edit().putString(KEY_SAVED, value).apply();
    }

    public String getSavedString() {
        return prefs.getString(KEY_SAVED, "");
    }

    public void updateString(String value) {
        prefs.edit().putString(KEY_CACHED, value).apply();
    }

    public String getCachedString() {
        return prefs.getString(KEY_CACHED, "");
    }

    public void putCountry(String username, String country) {
        // Example: putCountry("user1", "FR") stores "FR" under "country_user1", and a null
        // username becomes "country_null". A null country removes the entry, so it reads back as
        // "".
        prefs.edit().putString(PREFIX_COUNTRY + username, country).apply();
    }

    public String getByUsername(String username) {
        return prefs.getString(PREFIX_COUNTRY + username, "");
    }

    public void putValue(String remoteUrl, String value) {
        // The whole URL is part of the key, so two spellings of the same address are separate
        // entries.
        prefs.edit().putString(PREFIX_URL + remoteUrl, value).apply();
    }

    public String getByRemoteUrl(String remoteUrl) {
        return prefs.getString(PREFIX_URL + remoteUrl, "");
    }
}
