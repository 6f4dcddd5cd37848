/*
 * Picks which pop window to show for the device being added by matching model codes inside the
 * current device type from DeviceAddHelper, then shows it through a new PopWindowFactory;
 * showPopWindow calls getPopWindowType, so both read the same shared device info.
 */
package com.mm.android.deviceaddphone.helper

import android.app.Activity
import app.device.add.helper.DeviceAddHelper
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

object ArcPopWindowHelper {
    @JvmStatic
    fun getPopWindowType(activity: Activity?): PopWindowType {
        // A null activity yields OPTION4 without reading device info; the activity is not
        // otherwise used.
        activity ?: return PopWindowType.OPTION4
        val deviceSnGlag: String = DeviceAddHelper.getDeviceInfo().getDeviceType() ?: ""
        return when {
            // Branches are tested top to bottom and the first contained code wins, so a type
            // holding both the ARC3000H and ARC5402 codes gets OPTION6.
            deviceSnGlag.contains(DeviceAddHelper.ARC3000H_TYPE) -> PopWindowType.OPTION6
            deviceSnGlag.contains(DeviceAddHelper.IPC_F26F_TYPE) -> PopWindowType.OPTION6
            deviceSnGlag.contains(DeviceAddHelper.IPC_F46FP_TYPE) -> PopWindowType.OPTION6
            deviceSnGlag.contains(DeviceAddHelper.ARC5402_TYPE) -> PopWindowType.OPTION11
            deviceSnGlag.contains(DeviceAddHelper.HY_SAV849HA_TYPE) -> PopWindowType.OPTION4
            deviceSnGlag.contains(DeviceAddHelper.ASC_TYPE) -> PopWindowType.OPTION4
            else -> PopWindowType.OPTION2
        }
    }

    @JvmStatic
    fun showPopWindow(activity: Activity?) {
        activity ?: return
        PopWindowFactory().show(activity, getPopWindowType(activity))
    }
}
