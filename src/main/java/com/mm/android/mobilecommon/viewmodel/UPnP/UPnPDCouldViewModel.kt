/*
 * Reads and writes a cloud device's UPnP settings through Providers.getSaasProvider(), each call
 * passing the device model, an empty string and 15000. getUPnPStatus and setUPnPEnable run their
 * call inside request and post the answer to mUPnPConfig and mSetUPnPEnableResult. setUPnPStatus
 * calls on the caller's thread and returns the answer directly.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP

import app.manager.Providers
import com.company.NetSDK.CFG_UPNP_INFO
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig
import com.mm.android.mobilecommon.entity.wifi.UPnPResult

/** UPnP of a cloud device, through the cloud. */
class UPnPDCouldViewModel : BaseUPnPViewModel() {
    override fun getUPnPStatus(device: Device?) {
        request { mUPnPConfig.postValue(Providers.getSaasProvider().getUpnpResult(device?.ip, device?.cloudDevice?.deviceModel, "", 15000)) }
    }

    override fun setUPnPEnable(device: Device?, info: CFG_UPNP_INFO?, configs: List<UPnPConfig>, result: UPnPResult?) {
        request {
            // The enable flag is false when result is null.
            mSetUPnPEnableResult.postValue(Providers.getSaasProvider().setUpnpConfigs(device?.ip, device?.cloudDevice?.deviceModel, "",
                result?.enable ?: false, configs, 15000))
        }
    }

    override fun setUPnPStatus(device: Device, enable: Boolean): Boolean {
        val cloud = device.cloudDevice
        // Here the device is addressed by its serial number, and an empty config list goes with
        // the flag.
        return Providers.getSaasProvider().setUpnpConfigs(cloud.sn, cloud.deviceModel, "", enable, ArrayList(), 15000)
    }
}
