/*
 * Presenter contract for switching a device's door channel to an integer value.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface DoorChannelSwitchPresenter: IBasePresenter {
    fun switchChannel(deviceEntity: DeviceEntity, value: Int)
}
