/*
 * Extends IBasePresenter with a WifiInfo getter and setter, getters for CurWifiInfo and
 * DeviceEntity, and calls to load, enable and connect.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WifiPresenter extends IBasePresenter {
    /**
     * The only call declared here that needs an Android Context.
     */
    void connectWifi(Context context);

    CurWifiInfo getCurrentWifi();

    DeviceEntity getDeviceEntity();

    WifiInfo getWifiInfo();

    void loadWifi();

    void setWifiEnabled(boolean enabled);

    void setWifiInfo(WifiInfo wifiInfo);
}
