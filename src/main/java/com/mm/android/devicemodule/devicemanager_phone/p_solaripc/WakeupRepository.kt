/*
 * Implements SolarWorkModeRemoteSource by turning wake-up settings into SaaS provider calls. Both
 * schedule setters go through setWakeupSchedule with 30000 as the last argument. setTimeSchedule
 * sends a list of per-slot elements under "TimeSection" with null start and end.
 * setScheduleWorkMode sends only start and end under "TimeInterval" with a null list. Slot
 * conversion relies on the two private formatters below.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import app.manager.Providers
import com.lechange.opensdk.api.bean.setDeviceWakeupParam
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException

class WakeupRepository : SolarWorkModeRemoteSource {
    @Throws(BusinessException::class)
    override fun isEnergySaveSupported(device: Device): Boolean {
        // Returns checkDeviceOnline's answer as is, with 30000 (5 * 1000 * 6) as the second
        // argument.
        val result = Providers.getSaasProvider().checkDeviceOnline(device.ip, 5 * 1000 * 6)
        return result
    }

    @Throws(BusinessException::class)
    override fun setTimeSchedule(
        device: Device,
        data: List<AwakeTimeSlot>,
        mode: String
    ): Boolean {
        val list = ArrayList<setDeviceWakeupParam.RequestData.PeriodicWakeupElement>()
        for (i in data.indices) {
            val item = data[i]
            // Each slot becomes one element. Times gain seconds, so "08:30" becomes "08:30:00",
            // and the day indices become a comma list. Every slot's dateArray must already be set
            // by setDays.
            val element = setDeviceWakeupParam.RequestData.PeriodicWakeupElement().apply {
                this.beginTime = formatTime(item.startTime)
                this.endTime = formatTime(item.endTime)
                this.period = formatWeekdays(item.dateArray)
            }
            list.add(element)
        }
        return Providers.getSaasProvider().setWakeupSchedule(device, list, null, null, "TimeSection", 30_000)
    }

    @Throws(BusinessException::class)
    override fun setScheduleWorkMode(
        device: Device,
        start: String?,
        end: String?,
        mode: String
    ): Boolean {
        return Providers.getSaasProvider().setWakeupSchedule(device, null, start, end, "TimeInterval", 30_000)
    }
    /**
     * Maps 0..6 to English day names in array order, each followed by a comma; for example, [0, 6]
     * builds "Sunday,Saturday," and returns "Sunday,Saturday". An empty array makes substring(0,
     * -1) throw.
     */
    private fun formatWeekdays(array: IntArray):String {
        val stringBuffer = java.lang.StringBuffer()
        for (i in array) {
            if (i == 0) {
                stringBuffer.append("Sunday")
            } else if (i == 1) {
                stringBuffer.append("Monday")
            } else if (i == 2) {
                stringBuffer.append("Tuesday")
            } else if (i == 3) {
                stringBuffer.append("Wednesday")
            } else if (i == 4) {
                stringBuffer.append("Thursday")
            } else if (i == 5) {
                stringBuffer.append("Friday")
            } else if (i == 6) {
                stringBuffer.append("Saturday")
            }
            stringBuffer.append(",")
        }
        val text = stringBuffer.toString()
        return text.substring(0, text.length - 1)
    }
    private fun formatTime(time:String): String {
        return "$time:00"
    }

}
