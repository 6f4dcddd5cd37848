/*
 * Defers one setPartInfo call until subscription and emits the provider's Boolean result. It
 * writes the whole ArcPartInfo the caller filled in back to the hub with a 15000 ms timeout.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import app.manager.Providers;
import rx.Observable;

/** Sends a PIR camera's snapshot settings (kept in its ArcPartInfo) to its hub. */
public class ArcPartCaptureSettingModel {
    public Observable<Boolean> saveCaptureSetting(String deviceId, String devUser, String devPassword, String partSn, ArcPartInfo info) {
        return Observable.fromCallable(() -> Providers.getSaasProvider().setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000));
    }
}
