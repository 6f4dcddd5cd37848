/*
 * Two cloud calls keyed by the hub's serial, each deferred in an Observable until subscribed and
 * limited to 15 seconds. One reads the service code as text, and the other saves a new code and
 * emits the provider's success flag.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import app.manager.Providers;
import rx.Observable;

/** An alarm hub's DCloud service code, by serial number, through the cloud. */
public class ArcDcloudServiceModel {
    private static final int TIMEOUT = 15000;

    public Observable<String> loadDcloudServiceInfo(String deviceSn) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().getDeviceConfigText(deviceSn, TIMEOUT));
    }

    public Observable<Boolean> saveDcloudConfig(String deviceSn, String code) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setDeviceAccount(deviceSn, code, TIMEOUT));
    }
}
