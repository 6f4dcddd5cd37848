/*
 * Nothing is read first: the caller's ArcPartInfo is written whole by setPartInfo in one deferred
 * call with a 15000 ms timeout. Any field the caller leaves unset is sent as it is.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import app.manager.Providers;
import rx.Observable;

/** Sends a part's Wi-Fi settings (kept in its ArcPartInfo) to its hub through the cloud. */
public class ArcPartWifiSettingModel {
    public Observable<Boolean> saveWifiSetting(String deviceId, String devUser, String devPassword, String partSn, ArcPartInfo info) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000));
    }
}
