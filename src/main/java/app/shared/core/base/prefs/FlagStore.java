package app.shared.core.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.direct.gdmssphone.MyApplication;

/**
 * Playback switches of one account, each account in its own SharedPreferences file
 * ("flag_store_" + account key). Both are off until set.
 */
public class FlagStore {
    private final SharedPreferences prefs;

    private FlagStore(String key) {
        prefs = MyApplication.getAppContext().getSharedPreferences("flag_store_" + key, Context.MODE_PRIVATE);
    }

    public static FlagStore forKey(String key) {
        return new FlagStore(key);
    }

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
