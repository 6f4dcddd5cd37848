/*
 * Wraps the SaaS provider's volume get and set for two types, "alarm" and "talk", each with its
 * own LiveData. The public query and set methods only choose the type string and target LiveData.
 * They share one private query and one private set, which run the provider call on the IO
 * dispatcher with the device's IP and a 15-second timeout.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume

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

/**
 * A device's alarm and talk volume (levels 1 to 5) over the cloud. A query that fails posts -1; a
 * set posts the new level once the device took it, or a toast tip.
 */
class DeviceVolumeViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    private val toastMessage = MutableLiveData<Int>()
    private val alarmVolume = MutableLiveData<Int>()
    private val talkVolume = MutableLiveData<Int>()

    fun getToastMessage(): MutableLiveData<Int> = toastMessage

    fun getAlarmVolumeData(): MutableLiveData<Int> = alarmVolume

    fun getTalkVolumeData(): MutableLiveData<Int> = talkVolume

    /**
     * These strings are the type argument sent to the provider, and the same pair serves both
     * query and set.
     */
    fun getAlarmVolumeType(): String = "alarm"

    fun getTalkVolumeType(): String = "talk"

    fun queryAlarmVolume(device: Device) = query(device, getAlarmVolumeType(), alarmVolume)

    fun queryTalkVolume(device: Device) = query(device, getTalkVolumeType(), talkVolume)

    fun setAlarmVolume(device: Device, volume: Int) = set(device, getAlarmVolumeType(), volume, alarmVolume)

    fun setTalkVolume(device: Device, volume: Int) = set(device, getTalkVolumeType(), volume, talkVolume)

    private fun query(device: Device, type: String, data: MutableLiveData<Int>) {
        // A query never touches showLoading or the toast; its only output is the posted level.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    data.postValue(Providers.getSaasProvider().getDeviceVolume(device.ip, type, 15000))
                } catch (e: BusinessException) {
                    // -1 marks a failed read, so observers must tell it apart from a real level.
                    data.postValue(-1)
                }
            }
        }
    }

    private fun set(device: Device, type: String, volume: Int, data: MutableLiveData<Int>) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // When the device refuses (false), nothing is posted: no new level and no
                    // toast, only the loading flag clears.
                    if (Providers.getSaasProvider().setDeviceVolume(device.ip, type, volume, 15000)) {
                        data.postValue(volume)
                    }
                } catch (e: BusinessException) {
                    // The error code picks the toast's string id.
                    toastMessage.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                // Sits after the try/catch inside the IO block, so loading clears on success,
                // refusal or BusinessException.
                showLoading.postValue(false)
            }
        }
    }
}
