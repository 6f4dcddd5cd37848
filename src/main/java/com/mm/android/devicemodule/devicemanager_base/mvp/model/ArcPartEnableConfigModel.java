/*
 * Reads the part's full ArcPartInfo, replaces only its smart-device status with the given code and
 * writes it back through setPartStatus. Both steps run in one deferred Observable, so the rest of
 * the info is sent unchanged.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import app.manager.Providers;
import rx.Observable;

/** Switches a part on ("0"), off ("2") or on without its tamper alarm ("1") on its hub. */
public class ArcPartEnableConfigModel {
    public Observable<Boolean> saveEnableConfig(String deviceId, String devUser, String devPassword, String partSn, String status) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(deviceId, devUser, devPassword, partSn, 15000);
            info.setSmartDevStatus(status);
            return Providers.getSaasProvider().setPartStatus(deviceId, devUser, devPassword, partSn, info, 15000);
        });
    }
}
