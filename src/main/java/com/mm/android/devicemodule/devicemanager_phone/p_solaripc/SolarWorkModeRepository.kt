/*
 * Implements SolarWorkModeReader by passing each query straight to the SaaS provider and letting
 * its BusinessException reach the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import app.manager.Providers
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException

class SolarWorkModeRepository : SolarWorkModeReader {

    @Throws(BusinessException::class)
    override fun getWorkMode(device: Device): SolarWorkMode {
        return Providers.getSaasProvider().getSolarWorkMode(device, 60 * 1000)
    }

    @Throws(BusinessException::class)
    override fun isSleepWorkModeSupported(device: Device): Boolean {
        // Returns checkDeviceOnline for the device's ip, with 15000 (5 * 1000 * 3) as the second
        // argument.
        return Providers.getSaasProvider().checkDeviceOnline(
            device.ip,
            5 * 1000 * 3
        )
    }
}
