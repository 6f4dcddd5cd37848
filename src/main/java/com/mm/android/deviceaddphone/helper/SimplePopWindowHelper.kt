/*
 * Shows OPTION5 for device types containing the ARC5402 code and OPTION1 for any other, through a
 * new PopWindowFactory; a null activity gets OPTION4 from getPopWindowType and no window from
 * showPopWindow.
 */
package com.mm.android.deviceaddphone.helper

import android.app.Activity
import app.device.add.helper.DeviceAddHelper
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory.PopWindowType

object SimplePopWindowHelper {
    @JvmStatic
    fun getPopWindowType(activity: Activity?): PopWindowType {
        activity ?: return PopWindowType.OPTION4
        // A null device type is matched as an empty string.
        val deviceSnGlag: String = DeviceAddHelper.getDeviceInfo().getDeviceType() ?: ""
        return when {
            deviceSnGlag.contains(DeviceAddHelper.ARC5402_TYPE) -> PopWindowType.OPTION5
            else -> PopWindowType.OPTION1
        }

    }

    @JvmStatic
    fun showPopWindow(activity: Activity?) {
        activity ?: return
        PopWindowFactory().show(activity, getPopWindowType(activity))
    }
}
