/*
 * Extends IBasePresenter with a void call to load the current Wi-Fi and a getter that returns a
 * WifiInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface CurrentWifiPresenter extends IBasePresenter {
    WifiInfo getCurrentWifiInfo();

    void loadCurrentWifi();
}
