/*
 * Works out a device's arming state on a background thread, from area rooms passed in or from a
 * cloud read of them, and delivers the answer on the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.callback.DefenceCallback;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import app.manager.Providers;

/**
 * Asks the cloud whether a device is armed: armed while one of its areas is on in mode "p1" or
 * "T" (as the device page's check reads them); unknown when the areas cannot be read.
 */
public class DefenceHelper {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** areaRooms when already read, else null to read them. The answer comes on the main thread. */
    public void checkDefenceState(Device device, List<AreaRoomBean> areaRooms, DefenceCallback callback) {
        new Thread(() -> {
            // Stays unDefence when no area matches, including for an empty list.
            AppConstant.Defence defence = AppConstant.Defence.unDefence;
            try {
                List<AreaRoomBean> areas = areaRooms != null ? areaRooms
                        : Providers.getSaasProvider().listAreaRooms(device.getCloudDevice().getSn(), device.getUserName(), device.getPassWord(), 30 * 1000);
                for (AreaRoomBean area : areas) {
                    // The loop does not stop at the first match; later areas can only set the same
                    // value.
                    if (area.isEnable() && ("p1".equalsIgnoreCase(area.getMode()) || "T".equalsIgnoreCase(area.getMode()))) {
                        defence = AppConstant.Defence.defence;
                    }
                }
            } catch (Exception e) {
                // Any exception, from the cloud read or from a null cloud device on the way,
                // reports unKnown instead of a guess.
                defence = AppConstant.Defence.unKnown;
            }
            // Copied to a final local because the lambda posted below cannot capture the
            // reassigned variable.
            AppConstant.Defence answer = defence;
            main.post(() -> callback.onDefenceResult(answer));
        }).start();
    }
}
