/*
 * Remote calls for solar camera scheduling: check energy-save support, set a schedule with
 * optional start and end dates, or send awake time slots; each may throw BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException

/**
 * 太阳能相机工作模式远程数据源
 */
interface SolarWorkModeRemoteSource {
    @Throws(BusinessException::class)
    fun isEnergySaveSupported(device: Device): Boolean

    @Throws(BusinessException::class)
    fun setScheduleWorkMode(device: Device, startDate:String?, endDate:String?, circle: String):Boolean

    @Throws(BusinessException::class)
    fun setTimeSchedule(device: Device, scheduleList: List<AwakeTimeSlot>, step: String): Boolean
}
