/*
 * Presenter contract for a device's door channels: opening one door by index and loading the
 * channel list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface DoorChannelPresenter: IBasePresenter {
    fun openDoor(deviceEntity: DeviceEntity, doorIndex: Int)
    fun getWebAscDoor(deviceEntity: DeviceEntity)
}
