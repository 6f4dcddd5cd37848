/*
 * Keeps the server list as JSON under one key of the p2p_login preferences. init must run before
 * any get or set, since prefs stays null until then.
 */
package app.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The P2P and PSS server list, kept on the phone (beside the P2P login that AppProvider keeps) so a
 * sign-in asks the cloud for it only when none is stored.
 */
public class P2PProvider implements app.module.P2PProvider {
    private SharedPreferences prefs;

    @Override
    public void init(Context context) {
        prefs = context.getSharedPreferences("p2p_login", Context.MODE_PRIVATE);
    }

    @Override
    public void uninit() {
    }

    /** The stored list; null when none is stored. */
    @Override
    public List<ServerInfo> getServerList() {
        // When nothing is stored this gives null rather than an empty list, so callers can tell a
        // list never set from one saved empty.
        String json = prefs.getString("server_list", null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<ServerInfo>>() {
        }.getType());
    }

    @Override
    public void setServerList(List<ServerInfo> serverInfoList) {
        // apply writes in the background, so a read right after still sees the new value.
        prefs.edit().putString("server_list", new Gson().toJson(serverInfoList)).apply();
    }

    @Override
    public List<ServerInfo> getServerListP6() {
        throw new UnsupportedOperationException("getServerListP6");
    }
}
