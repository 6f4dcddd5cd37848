/*
 * Maps the current device type from DeviceAddHelper to a pop window type and shows that window
 * through a new PopWindowFactory. getPopWindowType does the matching by substring, and
 * showPopWindow only guards against a null activity before delegating to it. Most listed codes
 * give OPTION4, three give OPTION5, and anything else gets OPTION3.
 */
package com.mm.android.deviceaddphone.helper

import android.app.Activity
import app.device.add.helper.DeviceAddHelper
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

object DefaultPopWindowHelper {
    // Picks the pop window by the model codes found in the current device type.
    @JvmStatic
    fun getPopWindowType(activity: Activity?): PopWindowType {
        // A null activity returns OPTION4 before device info is read; showPopWindow returns even
        // earlier on null, so it does not reach this branch.
        activity ?: return PopWindowType.OPTION4
        // A null device type is matched as an empty string.
        val deviceSnGlag: String = DeviceAddHelper.getDeviceInfo().getDeviceType() ?: ""
        // The first branch whose code is contained wins: a type containing both the L26 and
        // ARC3000H codes gets OPTION4, not OPTION5, and a type with none of the listed codes gets
        // OPTION3.
        return when {
            deviceSnGlag.contains(DeviceAddHelper.L26_MODEL) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.W452AD_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.C26_MODEL) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.DOORBELL_KEY) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.BELL_RING_KEY) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.DB11_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.DB6I_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.DS11_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.IPC_C26E_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.IPC_L26_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.ADC2W_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.ARC3000H_TYPE) -> PopWindowType.OPTION5
            deviceSnGlag.contains(DeviceAddHelper.IPC_F46FP_TYPE) -> PopWindowType.OPTION5
            deviceSnGlag.contains(DeviceAddHelper.IPC_F26F_TYPE) -> PopWindowType.OPTION5
            else -> PopWindowType.OPTION3
        }
    }

    @JvmStatic
    fun showPopWindow(activity: Activity?) {
        activity ?: return
        PopWindowFactory().show(
            activity, getPopWindowType(
                activity
            )
        )
    }
}
