package com.mm.android.mobilecommon.viewmodel.UPnP

import app.manager.Providers
import com.mm.android.mobilecommon.entity.db.Device

/** UPnP of a cloud account's device, set through the cloud. */
class UPnPDCouldViewModel : BaseUPnPViewModel() {
    override fun setUPnPStatus(device: Device, enable: Boolean): Boolean {
        val cloud = device.cloudDevice
        return Providers.getSaasProvider().setUpnpConfigs(cloud.sn, cloud.deviceModel, "", enable, ArrayList(), 15000)
    }
}
