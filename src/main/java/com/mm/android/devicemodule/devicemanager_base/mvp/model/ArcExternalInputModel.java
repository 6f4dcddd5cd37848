/*
 * Defers a single setExternalInput call until subscription and emits the provider's Boolean
 * result. The part's settings, its kind and whether its alarm type changed go straight through
 * with a 15000 ms timeout, and exceptions go to onError.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;

import app.manager.Providers;
import rx.Observable;

/** Sends a part's external input settings to its hub through the cloud. */
public class ArcExternalInputModel {
    public Observable<Boolean> saveExternalInput(String deviceId, String devUser, String devPassword, String partSn,
                                                 ArcExternalInputBean bean, String partKind, boolean alarmTypeChanged) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setExternalInput(deviceId, devUser, devPassword, partSn, bean, partKind, alarmTypeChanged, 15000));
    }
}
