/*
 * Declares the presenter calls a solar work-mode screen uses to load a device's work mode and to
 * refresh the device.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface SolarWorkModePresenter2 : IBasePresenter {
    /**
     * 获取工作模式
     */
    fun loadWorkMode(device: Device)

    /**
     * 刷新设备
     */
    fun refreshDevice(device: Device)
}
