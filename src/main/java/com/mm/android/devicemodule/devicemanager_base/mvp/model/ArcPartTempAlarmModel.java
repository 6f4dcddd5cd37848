/*
 * Defers one setPartInfo call until subscription and emits the provider's Boolean result. It
 * writes the ArcPartInfo as the caller prepared it, limits included, to the hub with a 15000 ms
 * timeout.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import app.manager.Providers;
import rx.Observable;

/** Sends a part's temperature alarm (on or off, lower and upper limit, in its ArcPartInfo) to its hub. */
public class ArcPartTempAlarmModel {
    public Observable<Boolean> saveTempAlarm(String deviceId, String devUser, String devPassword, String partSn, ArcPartInfo info) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000));
    }
}
