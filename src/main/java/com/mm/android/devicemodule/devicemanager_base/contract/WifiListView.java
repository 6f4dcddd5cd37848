/*
 * Extends IBaseView with boolean setters for connected, loading and scanning state. It also has
 * callbacks that show the current CurWifiInfo, a WifiInfo list, a dialog, a code or a result for
 * one SSID.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface WifiListView extends IBaseView {
    void setWifiConnected(boolean connected);

    void setWifiLoading(boolean isLoading);

    void setWifiScanning(boolean isScanning);

    void showCurrentWifi(CurWifiInfo curWifiInfo);

    void showWifiCode(int code);

    void showWifiDialog(String ssid, String message);

    void showWifiList(List<WifiInfo> list);

    void showWifiResult(String ssid, boolean success, int code);
}
