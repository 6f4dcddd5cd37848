/*
 * Receives the device's arming state as an AppConstant.Defence value.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.callback;

import com.mm.android.mobilecommon.utils.AppConstant;

/** Told whether the device is armed (its defence state). */
public interface DefenceCallback {
    void onDefenceResult(AppConstant.Defence defence);
}
