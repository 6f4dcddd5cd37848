/*
 * Wraps one SharedPreferences file per instance. Each getter returns the stored value or a fixed
 * default, and each setter writes one key with apply, so the in-memory value changes at once and
 * the disk write follows later. getInstance builds one instance lazily for the whole process.
 * forKey builds a new wrapper on every call, over a file named from the key, so two calls with the
 * same key share data but not the object. The shared file and the per-key files use the same key
 * names, so which file an instance wraps decides whose values a call reads.
 */
package app.deposit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.direct.gdmssphone.MyApplication;

/**
 * The app's switches and counters. getInstance keeps the app-wide ones in the "flag_store"
 * SharedPreferences file: the local data provider's switches (setEnabled / isChecked share one,
 * setOpen / isActive another, setMode / getMode an int mode; isAvailable and getValue only read
 * what is stored, false and "" by default), and the app provider's launch count, retry count,
 * numeric flag, network type and last login entry. forKey keeps one account's playback switches
 * in its own file ("flag_store_" + account key), both off until set.
 */
public class FlagStore {
    private static final String PREFS = "flag_store";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_OPEN = "open";
    private static final String KEY_AVAILABLE = "available";
    private static final String KEY_VALUE = "value";
    private static final String KEY_MODE = "mode";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_RETRY_COUNT = "retry_count";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_NETWORK_TYPE = "network_type";
    private static final String KEY_LOGIN_ENTRY_TYPE = "login_entry_type";
    private static final String KEY_LOGIN_ENTRY_SOURCE = "login_entry_source";

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile FlagStore instance;

    private final SharedPreferences prefs;

    private FlagStore(Context context, String file) {
        // Goes through the application context, so every instance over the same file name reaches
        // the same file whatever context it is given.
        this.prefs = context.getApplicationContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static FlagStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FlagStore.class) {
                if (instance == null) {
                    instance = new FlagStore(context, PREFS);
                }
            }
        }
        return instance;
    }

    /**
     * Example: the key "abc" opens the file "flag_store_abc", and a null key gives
     * "flag_store_null".
     */
    public static FlagStore forKey(String key) {
        return new FlagStore(MyApplication.getAppContext(), PREFS + "_" + key);
    }

    /**
     * setEnabled writes the key that isChecked reads, so the two methods act on one switch.
     */
    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isChecked() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setOpen(boolean open) {
        prefs.edit().putBoolean(KEY_OPEN, open).apply();
    }

    public boolean isActive() {
        return prefs.getBoolean(KEY_OPEN, false);
    }

    /**
     * No method in this class writes "available" or "value", so these read whatever else is in the
     * file, or the defaults.
     */
    public boolean isAvailable() {
        return prefs.getBoolean(KEY_AVAILABLE, false);
    }

    public String getValue() {
        return prefs.getString(KEY_VALUE, "");
    }

    public void setMode(int mode) {
        prefs.edit().putInt(KEY_MODE, mode).apply();
    }

    public int getMode() {
        return prefs.getInt(KEY_MODE, 0);
    }

    /**
     * Starts at 0 when nothing is stored. saveLaunchCount overwrites rather than adds, so a caller
     * counts by loading, adding one and saving.
     */
    public int loadLaunchCount() {
        return prefs.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void saveLaunchCount(int count) {
        prefs.edit().putInt(KEY_LAUNCH_COUNT, count).apply();
    }

    /**
     * 0 until something stores a retry count in this file.
     */
    public int loadRetryCount() {
        return prefs.getInt(KEY_RETRY_COUNT, 0);
    }

    public int loadFlag() {
        return prefs.getInt(KEY_FLAG, 0);
    }

    public void saveFlag(int flag) {
        prefs.edit().putInt(KEY_FLAG, flag).apply();
    }

    public void saveNetworkType(int type) {
        prefs.edit().putInt(KEY_NETWORK_TYPE, type).apply();
    }

    /**
     * Where the last login was started from: the entry type and its source.
     */
    public void saveLoginEntry(String entryType, String entrySource) {
        // Both entries go into one edit, so they are saved together and a reader never sees one
        // updated without the other.
        prefs.edit().putString(KEY_LOGIN_ENTRY_TYPE, entryType).putString(KEY_LOGIN_ENTRY_SOURCE, entrySource).apply();
    }

    /**
     * These two switches use literal keys. In a forKey file they belong to that key alone and are
     * kept apart from the shared file's values.
     */
    public boolean isAutoPlayback() {
        return prefs.getBoolean("auto_playback", false);
    }

    public void setAutoPlayback(boolean enabled) {
        prefs.edit().putBoolean("auto_playback", enabled).apply();
    }

    public boolean isMemoryPlayback() {
        return prefs.getBoolean("memory_playback", false);
    }

    public void setMemoryPlayback(boolean enabled) {
        prefs.edit().putBoolean("memory_playback", enabled).apply();
    }
}
