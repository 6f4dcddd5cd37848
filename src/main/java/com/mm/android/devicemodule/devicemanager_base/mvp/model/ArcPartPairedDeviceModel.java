/*
 * Lists the hub's other parts with their full info, and pairs a part with one of them by writing
 * that part's short address into its indexInfoIndex. Pairing reads the part's info, sets the one
 * field and writes the info back in one deferred Observable.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;
import rx.Observable;

/**
 * The parts a zone's peripheral can be paired with on its hub: the hub's other parts, the one it is
 * paired with marked by its short address (indexInfoIndex). Called with the hub, its user and the part.
 */
public class ArcPartPairedDeviceModel {
    public Observable<List<ArcPartInfo>> getPairedDevices(String deviceSn, String devUser, String partSn) {
        return Observable.fromCallable(() -> {
            List<ArcPartInfo> parts = new ArrayList<>();
            for (com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity part : Providers.getSaasProvider().listAlarmPartitions(deviceSn, devUser, null, null, 15000)) {
                // Skips the part itself. Every other part costs its own getArmPartInfo request
                // after the list request, and a failure in any of them fails the whole emission.
                if (!part.getSn().equals(partSn)) {
                    parts.add(Providers.getSaasProvider().getArmPartInfo(deviceSn, devUser, null, part.getSn(), 15000));
                }
            }
            return parts;
        });
    }

    /** Pairs the part with the one at short address partIndex. */
    public Observable<Boolean> bindPairedDevice(String deviceSn, String devUser, String partSn, String partIndex) {
        // partIndex must be a decimal number. parseInt throws NumberFormatException on anything
        // else, and it does so at call time, outside the Observable.
        return pair(deviceSn, devUser, partSn, Integer.parseInt(partIndex));
    }

    /** Unpairs it (unbind value 0) or pairs it again. */
    public Observable<Boolean> updatePairedDevice(String deviceSn, String devUser, String partSn, String partIndex, int unbind) {
        // An unbind of 0 writes address 0 without parsing partIndex. Any other value parses it, so
        // "5" gives 5.
        return pair(deviceSn, devUser, partSn, unbind == 0 ? 0 : Integer.parseInt(partIndex));
    }

    private static Observable<Boolean> pair(String deviceSn, String devUser, String partSn, int index) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(deviceSn, devUser, null, partSn, 15000);
            info.setIndexInfoIndex(index);
            return Providers.getSaasProvider().setPartInfo(deviceSn, devUser, null, partSn, info, 15000);
        });
    }
}
