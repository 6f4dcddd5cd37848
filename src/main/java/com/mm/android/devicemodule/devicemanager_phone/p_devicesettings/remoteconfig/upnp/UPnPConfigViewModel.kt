/*
 * Loads and saves a device's UPnP state through the SaaS provider, addressing the device by its IP
 * and cloud model, with an empty third argument and a 15-second timeout. Both calls go through
 * request, which sets showLoading around a block run on the IO dispatcher. request turns a
 * BusinessException into a toast tip id. Results arrive on the shared response LiveData.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Whether a cloud device's UPnP is on, read and set through the cloud with its mappings as they are. */
class UPnPConfigViewModel : ViewModel() {
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()
    private val response = MutableLiveData<UPnPResponse>()

    fun uPnPResponseLiveData(): MutableLiveData<UPnPResponse> = response

    fun getUPnPStatus(device: Device) = request {
        // Posts a new UPnPResponse wrapping the result as read.
        response.postValue(UPnPResponse(Providers.getSaasProvider().getUpnpResult(device.ip, device.cloudDevice?.deviceModel, "", 15000)))
    }

    /** Sends the response's on/off; posts it back once the device took it. */
    fun setUPnPStatus(device: Device, upnp: UPnPResponse) = request {
        // The mappings are sent as they are in the response, so only the enable flag can differ
        // from what was read.
        if (Providers.getSaasProvider().setUpnpConfigs(device.ip, device.cloudDevice?.deviceModel, "", upnp.isUPnPEnabled(), upnp.result.upnpConfigs, 15000)) {
            response.postValue(upnp)
        }
    }

    private fun request(block: () -> Unit) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            showLoading.value = true
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: BusinessException) {
                    // Only BusinessException is turned into a tip; its error code picks the string
                    // id.
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
            }
            // Runs once the IO block has returned, whether it finished or caught a
            // BusinessException.
            showLoading.value = false
        }
    }
}
