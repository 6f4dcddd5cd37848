/*
 * Declares the presenter calls for reading a device's wake-up setting and for saving it with a
 * switch type and an integer period.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface WakeupPresenter : IBasePresenter {
    /**
     * 读取WAKEUP
     */
    fun loadWakeup(device: Device)

    /**
     * 保存WAKEUP
     */
    fun saveWakeup(device: Device, switchType: String, period: Int)
}
