/*
 * Looks up the device in the local store from the intent, then scans, reads and changes its Wi-Fi
 * through cloud calls made by run. dispatchIntentData must come first, since every call uses
 * device. The scan result is kept in networks and the current connection in currentWifi;
 * getCurrentWifiInfo matches the two by SSID, and setWifiEnabled reuses currentWifi. The view
 * picks a network with setWifiInfo before connectWifi joins it.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicemanager_base.contract.CurrentWifiPresenter;
import com.mm.android.devicemodule.devicemanager_base.contract.WifiListView;
import com.mm.android.devicemodule.devicemanager_base.contract.WifiPresenter;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.CloudTask;

import java.util.ArrayList;
import java.util.List;

import app.base.common.resources.StringRes;
import app.manager.Providers;

/**
 * The Wi-Fi of the device named by the "deviceSN" extra, over the cloud: the networks it sees, the
 * one it is on, and joining another (a secured one asks for its password first).
 */
public class DeviceWifiPresenter<T extends WifiListView> extends BasePresenter<T> implements WifiPresenter, CurrentWifiPresenter {
    private final Context context;
    private DeviceEntity device;
    private CurWifiInfo currentWifi;
    private WifiInfo wifiInfo;
    /**
     * Replaced by a new list on every scan, so a caller holding the old list keeps the old
     * networks.
     */
    private List<WifiInfo> networks = new ArrayList<>();

    public DeviceWifiPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        device = DeviceDao.getInstance(context, Providers.getAccountCustomProvider().getUsername(3)).getDeviceBySN(intent.getStringExtra("deviceSN"));
    }

    @Override
    public void loadWifi() {
        mView.get().setWifiScanning(true);
        // The view's scanning state is set here. It is cleared when the networks are shown or, on
        // failure, in run.
        run(() -> Providers.getSaasProvider().scanWifiNetworks(device, "0", 45 * 1000), result -> {
            networks = new ArrayList<>();
            for (ScanWifiInfoElement element : (List<ScanWifiInfoElement>) result) {
                WifiInfo network = new WifiInfo();
                network.setSSID(element.getSsid());
                network.setIntensity(element.getIntensity());
                network.setAuth(element.getAuth());
                networks.add(network);
            }
            mView.get().setWifiScanning(false);
            mView.get().showWifiList(networks);
        });
    }

    @Override
    public void loadCurrentWifi() {
        run(() -> Providers.getSaasProvider().getCurrentWifi(device.getSn(), 45 * 1000), result -> {
            currentWifi = (CurWifiInfo) result;
            mView.get().showCurrentWifi(currentWifi);
            mView.get().setWifiConnected(currentWifi.isLinkEnable());
        });
    }

    /**
     * Joins the chosen network; a secured one without a password first asks for it (again after a
     * password it refused).
     */
    @Override
    public void connectWifi(Context context) {
        // Any auth other than OPEN, in any letter case, counts as secured. With an empty or null
        // password the dialog asks for one and nothing is sent.
        if (!"OPEN".equalsIgnoreCase(wifiInfo.getAuth()) && TextUtils.isEmpty(wifiInfo.getPassword())) {
            mView.get().showWifiDialog(wifiInfo.getSSID(), context.getString(StringRes.device_wifi_password_hint));
            return;
        }
        mView.get().setWifiLoading(true);
        // The SSID is captured now, so the result names the network that was tried even if
        // setWifiInfo picks another in the meantime.
        final String ssid = wifiInfo.getSSID();
        run(() -> Providers.getSaasProvider().connectDeviceWifi(device.getSn(), ssid, wifiInfo.getPassword(), 45 * 1000), result -> {
            mView.get().setWifiLoading(false);
            if (!(Boolean) result) {
                // Clearing the refused password makes the next connectWifi on this network ask for
                // it again.
                wifiInfo.setPassword(null);
            }
            mView.get().showWifiResult(ssid, (Boolean) result, 0);
            // The connection is read again after both success and failure, so the view shows what
            // the device reports.
            loadCurrentWifi();
        });
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        // The switch's answer is ignored. The view shows connected only when Wi-Fi was turned on
        // and the last connection read had its link enabled, so turning Wi-Fi off always shows not
        // connected.
        run(() -> Providers.getSaasProvider().setAbilitySwitch(device.getSn(), null, "WLAN", enabled, 15 * 1000),
                result -> mView.get().setWifiConnected(enabled && currentWifi != null && currentWifi.isLinkEnable()));
    }

    @Override
    public CurWifiInfo getCurrentWifi() {
        return currentWifi;
    }

    /** The network the device is on, as the scan lists it (null when not listed). */
    @Override
    public WifiInfo getCurrentWifiInfo() {
        for (WifiInfo network : networks) {
            // The first scanned network with the same SSID wins. Before loadCurrentWifi succeeds,
            // currentWifi is null and this returns null.
            if (currentWifi != null && network.getSSID().equals(currentWifi.getSSID())) {
                return network;
            }
        }
        return null;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device;
    }

    @Override
    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    @Override
    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    private interface Show {
        void show(Object result);
    }

    /** Runs the cloud call in the background; shows its answer, or hands the view the error code. */
    private void run(CloudTask.Call<Object> call, Show show) {
        CloudTask.run(call, (result, error) -> {
            if (mView.get() == null) {
                return;
            }
            if (error == null) {
                show.show(result);
            } else {
                // Both the loading and the scanning states are cleared, because run does not know
                // which call failed.
                mView.get().setWifiLoading(false);
                mView.get().setWifiScanning(false);
                mView.get().showWifiCode(error.errorCode);
            }
        });
    }
}
