package app.deposit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches of the local data provider, kept in the "local_flag_store" SharedPreferences file.
 * setEnabled / isChecked share one switch, setOpen / isActive another, setMode / getMode an int
 * mode. isAvailable and getValue only read what is stored (false and "" by default).
 */
public class FlagStore {
    private static final String PREFS = "local_flag_store";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_OPEN = "open";
    private static final String KEY_AVAILABLE = "available";
    private static final String KEY_VALUE = "value";
    private static final String KEY_MODE = "mode";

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
}
