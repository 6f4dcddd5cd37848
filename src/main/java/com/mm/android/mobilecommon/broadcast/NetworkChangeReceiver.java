/*
 * BroadcastReceiver that passes every broadcast it gets to one listener without reading the
 * intent, so which actions arrive depends on how it is registered. With no listener set,
 * broadcasts are ignored.
 */
package com.mm.android.mobilecommon.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells its listener each time the phone's connectivity changes. */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onNetworkChange();
    }

    private NetworkChangeListener listener;

    public void setNetworkChangeListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkChange();
        }
    }
}
