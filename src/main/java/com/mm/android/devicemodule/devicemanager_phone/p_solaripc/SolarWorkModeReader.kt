/*
 * Blocking read side of the solar camera work mode: it fetches the current mode and checks
 * sleep-mode support, and both calls report failure by throwing BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException

/**
 * 太阳能相机工作模式读取接口
 */
interface SolarWorkModeReader {
    @Throws(BusinessException::class)
    fun getWorkMode(device: Device): SolarWorkMode

    @Throws(BusinessException::class)
    fun isSleepWorkModeSupported(device: Device): Boolean
}
