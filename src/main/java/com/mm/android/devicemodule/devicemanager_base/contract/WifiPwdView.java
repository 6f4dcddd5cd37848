/*
 * Extends IBaseView with a password getter and callbacks that show the CurWifiInfo, a password
 * error, or an SSID with its password.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface WifiPwdView extends IBaseView {
    String getPwd();

    void showCurrentWifi(CurWifiInfo curWifiInfo);

    void showPwdError(String msg);

    void showWifiCredentials(String ssid, String password);
}
