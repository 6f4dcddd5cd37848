/*
 * Wraps two SaaS provider calls for a device: listing its door channels and setting its relay to a
 * given integer value. Both calls are synchronous and throw BusinessException on failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers

class DoorChannelModel {
    @Throws(BusinessException::class)
    fun getDoorChannels(deviceEntity: DeviceEntity): List<AscDoorChannel> {
        return Providers.getSaasProvider().listDoorChannels(deviceEntity, 30000)
    }

    @Throws(BusinessException::class)
    fun setDoorChannelEnabled(deviceEntity: DeviceEntity, value: Int): Boolean {
        return Providers.getSaasProvider().setDeviceRelay(deviceEntity, value, 30000)
    }
}
