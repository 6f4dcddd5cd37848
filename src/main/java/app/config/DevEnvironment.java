/*
 * Each isDcloud query works out the environment again through dcloudEnv on every call, so a switch
 * takes effect on the next query and no copy is cached here. init must run before any other
 * method, because the preferences and the build-date string are both read through the context it
 * saves.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mm.android.MVSPROPlus.R;

import app.manager.Providers;

/**
 * The developer environment setting: which DCloud server (Online, Test, Dev or E2E) the app uses,
 * whether P2P is online, and the build date. Serves both Providers.getAppConfig() (reads) and
 * Providers.getEnvSwitcher() (switches). The choice is kept in SharedPreferences so it survives the
 * restart that follows a switch; until one is made the build's own flags (DMSSMainProvider) apply.
 */
public class DevEnvironment implements IProvider {
    static final String ONLINE = "online";
    static final String TEST = "test";
    static final String DEV = "dev";
    static final String E2E = "e2e";
    private static final String PREFS = "develop_env";
    private static final String KEY_DCLOUD = "dcloud_env";

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String dcloudEnv() {
        // A saved value wins outright, even when the build flags point elsewhere; nothing here
        // clears it, so once any switch has run the flags are no longer consulted.
        String env = prefs().getString(KEY_DCLOUD, null);
        if (env != null) {
            return env;
        }
        // The flags are tried in order (online, test, dev, e2e) and the first true one wins; if
        // all are false the result is "", and all four isDcloud methods return false.
        if (Providers.getDMSSMainProvider().isDcloudOnline()) {
            return ONLINE;
        } else if (Providers.getDMSSMainProvider().isDcloudTest()) {
            return TEST;
        } else if (Providers.getDMSSMainProvider().isDcloudDev()) {
            return DEV;
        } else if (Providers.getDMSSMainProvider().isDcloudE2E()) {
            return E2E;
        }
        return "";
    }

    private void switchTo(String env) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next dcloudEnv call already sees the new value.
        prefs().edit().putString(KEY_DCLOUD, env).apply();
    }

    public boolean isDcloudOnline() {
        return ONLINE.equals(dcloudEnv());
    }

    public boolean isDcloudTest() {
        return TEST.equals(dcloudEnv());
    }

    public boolean isDcloudDev() {
        return DEV.equals(dcloudEnv());
    }

    public boolean isDcloudE2E() {
        return E2E.equals(dcloudEnv());
    }

    public boolean isP2POnline() {
        return Providers.getDMSSMainProvider().isP2pOnline();
    }

    public String getBuildDate() {
        return context.getString(R.string.config_build_date);
    }

    public void switchToDcloudOnline() {
        switchTo(ONLINE);
    }

    public void switchToDcloudTest() {
        switchTo(TEST);
    }

    public void switchToDcloudDev() {
        switchTo(DEV);
    }

    public void switchToDcloudE2E() {
        switchTo(E2E);
    }
}
