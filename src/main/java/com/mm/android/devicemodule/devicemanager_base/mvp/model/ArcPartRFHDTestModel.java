/*
 * Starts and stops a part's link test and reads its result. Each is a single deferred cloud call
 * with a 15000 ms timeout.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import app.manager.Providers;
import rx.Observable;

/** A PIR camera's radio (RF/HD) link test on its hub: started, stopped and its result read. */
public class ArcPartRFHDTestModel {
    public Observable<ArcWifiConnectResult> getWifiConnectResult(DeviceEntity hub, String partSn) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().connectWifi(hub, partSn, 15000));
    }

    /** The hub, its user, the part and its short address (as the presenter hands them); state 0 starts the test, 1 stops it. */
    public Observable<Boolean> setRfhdTestState(String deviceSn, String devUser, String partSn, String partIndex, int state) {
        // Sends true for state 0 and false for every other value, so 1 and any other number both
        // stop the test; partIndex is not passed on.
        return Observable.fromCallable(() -> Providers.getSaasProvider().setDeviceStatus(deviceSn, devUser, null, partSn, state == 0, 15000));
    }
}
