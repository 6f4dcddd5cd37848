/*
 * Maps a keypad's lock settings between its ArcPartInfo and the page's CMSInfo. Every setter goes
 * through change, which reads the part's current info, lets one lambda edit it and writes the
 * whole info back, all in one deferred Observable. Fields a setter does not touch therefore keep
 * the hub's values.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;

import java.util.List;

import app.manager.Providers;
import rx.Observable;

/**
 * A keypad's lock after wrong codes on its hub (kept in its ArcPartInfo): whether it locks, after
 * how many wrong codes and for how many minutes; and its buttons. Called with the hub, its user and
 * the keypad's serial number.
 */
public class ArcPartKeyboardLockModel {
    /**
     * Copies the three lock fields straight across; CMSInfo's lock minutes come from the info's
     * loginFailLockTime.
     */
    public Observable<CMSInfo> getCmsInfo(String deviceSn, String devUser, String partSn) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = info(deviceSn, devUser, partSn);
            CMSInfo cms = new CMSInfo();
            cms.setLockEnable(info.getLockLoginEnable());
            cms.setLockTimes(info.getLockLoginTimes());
            cms.setLockMinutes(info.getLoginFailLockTime());
            return cms;
        });
    }

    public Observable<Boolean> setCmsInfo(String deviceSn, String devUser, String partSn, CMSInfo cms) {
        return change(deviceSn, devUser, partSn, info -> {
            info.setLockLoginEnable(cms.getLockEnable());
            info.setLockLoginTimes(cms.getLockTimes());
            info.setLoginFailLockTime(cms.getLockMinutes());
        });
    }

    public Observable<Boolean> setButtonElements(String deviceSn, String devUser, String partSn, String buttonId, List<ButtonElement> buttons) {
        return change(deviceSn, devUser, partSn, info -> info.setButtonElements(buttons));
    }

    /** Whether the keypad locks after wrong codes. */
    public Observable<Boolean> setSwitchState(String deviceSn, String devUser, String partSn, String buttonId, boolean enable) {
        return change(deviceSn, devUser, partSn, info -> info.setLockLoginEnable(enable));
    }

    public Observable<Boolean> setModeValue(String deviceSn, String devUser, String partSn, String buttonId, int index) {
        // Stores the picked index as the operation mode string, so index 2 is sent as "2".
        return change(deviceSn, devUser, partSn, info -> info.setOperationMode(String.valueOf(index)));
    }

    /** The wrong codes that lock the keypad. */
    public Observable<Boolean> setLevelValue(String deviceSn, String devUser, String partSn, String buttonId, int times) {
        return change(deviceSn, devUser, partSn, info -> info.setLockLoginTimes(times));
    }

    public Observable<Boolean> setScheduleParams(String deviceSn, String devUser, String partSn, String buttonId, int startTime, int endTime, boolean enable) {
        return change(deviceSn, devUser, partSn, info -> {
            info.setLockLoginEnable(enable);
            // The lock time is the span in minutes, with start and end read as seconds: 0 to 1800
            // gives 30. Integer division drops a partial minute, so a 90-second span gives 1.
            info.setLoginFailLockTime((endTime - startTime) / 60);
        });
    }

    /** The minutes the keypad stays locked. */
    public Observable<Boolean> setTimeoutValue(String deviceSn, String devUser, String partSn, String buttonId, int minutes) {
        return change(deviceSn, devUser, partSn, info -> info.setLoginFailLockTime(minutes));
    }

    private static ArcPartInfo info(String deviceSn, String devUser, String partSn) throws Exception {
        // Passes the hub serial, its user, no password and the keypad's serial, and waits up to
        // 15000 ms.
        return Providers.getSaasProvider().getArmPartInfo(deviceSn, devUser, null, partSn, 15000);
    }

    /**
     * Keeps the read and the write in one callable, so each subscription fetches fresh info right
     * before editing it. An exception from either call reaches onError, and the write is skipped
     * when the read fails.
     */
    private static Observable<Boolean> change(String deviceSn, String devUser, String partSn, java.util.function.Consumer<ArcPartInfo> change) {
        return Observable.fromCallable(() -> {
            ArcPartInfo info = info(deviceSn, devUser, partSn);
            change.accept(info);
            return Providers.getSaasProvider().setPartInfo(deviceSn, devUser, null, partSn, info, 15000);
        });
    }
}
