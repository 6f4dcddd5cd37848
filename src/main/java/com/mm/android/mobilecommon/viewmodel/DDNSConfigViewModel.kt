package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.mobilecommon.entity.LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A device's DDNS entries, read from the cloud for a cloud device (a device added on the phone has
 * none here) and kept for the screen, and an NVR's linked channels.
 */
class DDNSConfigViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<String>()

    val ddnsConfigListLiveData = MutableLiveData<ArrayList<DDNSConfig>>()

    val linkedChannels = MutableLiveData<List<LinkedChanelBeans>>()

    private var configs: ArrayList<DDNSConfig>? = null

    fun getDDNSConfig(device: Device?, callback: (ArrayList<DDNSConfig>?) -> Unit) {
        load {
            val cloud = device?.cloudDevice
            configs = if (cloud == null) ArrayList() else withContext(Dispatchers.IO) {
                Providers.getSaasProvider().listDdnsConfigs(cloud.sn, cloud.deviceModel, "", 15000)
            }
            callback(configs)
        }
    }

    /** Shows again the entries last read. */
    fun queryDDNSConfigFromDB(device: Device?) {
        ddnsConfigListLiveData.value = configs
    }

    fun getLinkedChannels(device: Device?) {
        val cloud = device?.cloudDevice ?: return
        load {
            linkedChannels.value = withContext(Dispatchers.IO) {
                Providers.getSaasProvider().listLinkedChannels(cloud.sn, cloud.deviceName, cloud.deviceModel, 15000)
            }
        }
    }

    private fun load(block: suspend () -> Unit) {
        viewModelScope.launch {
            showLoading.value = true
            try {
                block()
            } catch (e: BusinessException) {
                toastTip.value = e.errorDescription ?: e.errorCode.toString()
            }
            showLoading.value = false
        }
    }
}
