/*
 * Presenter contract for the solar camera work-mode screen: load the current mode, set a timeout
 * value, or save awake time slots.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

/**
 * 太阳能相机工作模式呈现者接口
 */
interface SolarWorkModePresenter : IBasePresenter {
    fun loadWorkMode(device: Device)
    fun setWorkModeTimeout(device: Device, timeoutValue: Int)
    fun setSchedule(device: Device, scheduleList: List<AwakeTimeSlot>)
}
