package app.deposit.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counters and flags the app provider keeps in the "app_flag_store" SharedPreferences file:
 * launch count, retry count, a numeric flag, the network type and the last login entry.
 */
public class FlagStore {
    private static final String PREFS = "app_flag_store";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_RETRY_COUNT = "retry_count";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_NETWORK_TYPE = "network_type";
    private static final String KEY_LOGIN_ENTRY_TYPE = "login_entry_type";
    private static final String KEY_LOGIN_ENTRY_SOURCE = "login_entry_source";

    private static volatile FlagStore instance;

    private final SharedPreferences prefs;

    private FlagStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FlagStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FlagStore.class) {
                if (instance == null) {
                    instance = new FlagStore(context);
                }
            }
        }
        return instance;
    }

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
        prefs.edit().putString(KEY_LOGIN_ENTRY_TYPE, entryType).putString(KEY_LOGIN_ENTRY_SOURCE, entrySource).apply();
    }
}
