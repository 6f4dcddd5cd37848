/*
 * Reads and changes a keypad's emergency settings inside its ArcPartInfo. Each setter first reads
 * the part's full info, changes one field and writes the whole info back, so the other settings
 * survive the write; both requests run in order inside one deferred Observable. The read
 * repackages the two fields into a DeviceNetworkInfo for the page.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import app.manager.Providers;
import rx.Observable;

/**
 * A keypad's emergency (panic) alarm on its hub: whether its emergency keys raise an alarm and how
 * many presses of them do.
 */
public class ArcPartEmergencyModel {
    /** deviceId is the keypad's serial number ("hub-Pn"), whose hub is the part before "-P". */
    public Observable<DeviceNetworkInfo> loadEmergencyNetwork(String deviceId, boolean isSubDevice) {
        return Observable.fromCallable(() -> {
            // Looks the part up under its hub with no user or password.
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(hub(deviceId), null, null, deviceId, 15000);
            DeviceNetworkInfo network = new DeviceNetworkInfo();
            // The state carries the emergency switch as 1 or 0, and the type carries the press
            // count.
            network.setState(info.isSosEnable() ? 1 : 0);
            network.setType(info.getAntiMispress());
            return network;
        });
    }

    /** state 1 lets the emergency keys alarm, 0 not. */
    public Observable<Boolean> setEmergencyState(String deviceId, String devUser, String devPassword, String partSn, int state) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(deviceId, devUser, devPassword, partSn, 15000);
            info.setSosEnable(state == 1);
            return Providers.getSaasProvider().setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000);
        });
    }

    /** The presses of an emergency key that raise the alarm (1 or 2, against pressing it by mistake). */
    public Observable<Boolean> setEmergencyLevel(String deviceId, String devUser, String devPassword, String partSn, int level) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = Providers.getSaasProvider().getArmPartInfo(deviceId, devUser, devPassword, partSn, 15000);
            info.setAntiMispress(level);
            return Providers.getSaasProvider().setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000);
        });
    }

    private static String hub(String partSn) {
        int end = partSn.lastIndexOf("-P");
        // Cuts at the last "-P", so "ABC-P3" gives "ABC"; a serial without "-P" is returned whole.
        return end < 0 ? partSn : partSn.substring(0, end);
    }
}
