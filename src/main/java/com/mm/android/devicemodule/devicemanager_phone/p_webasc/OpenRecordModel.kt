/*
 * Fetches door card open records for a device from the SaaS provider, passing the optional text
 * and widening value to Long; the result may be null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers

class OpenRecordModel {
    @Throws(BusinessException::class)
    fun getOpenRecords(deviceEntity: DeviceEntity, text: String?, value: Int): List<DoorAccessCardRecordMessage>? {
        return Providers.getSaasProvider().listDoorCardRecords(deviceEntity, text, value.toLong(), 30000)
    }
}
