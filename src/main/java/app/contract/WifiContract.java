/*
 * Presenter calls for the Wi-Fi step: checking the tip, refreshing the SSID, moving on, and adding
 * and removing a network receiver, each of the last two given a Context.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** The phone's Wi-Fi before a Wi-Fi device is added: its name, the tip, and going on once connected. */
public interface WifiContract extends IBasePresenter {
    void checkWifiTip();

    void refreshWifiSsid();

    void next();

    void registerNetworkReceiver(Context context);

    void unregisterNetworkReceiver(Context context);
}
