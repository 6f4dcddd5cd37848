/*
 * Reads and writes two settings of a device channel, a sensitivity string under the key "fwSens"
 * and an on/off switch under "aiFireControl", by calling Providers.getSaasProvider() on the IO
 * dispatcher inside viewModelScope. Each method returns at once when the device is null and sends
 * its results only through the LiveData fields. The two getters post a value on success or an
 * error flag on BusinessException. The two setters post the new value on success or a toast
 * message id on BusinessException. Every method clears showLoading when its call ends.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm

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

class FireAlarmViewModel : ViewModel() {

    /**
     * Only the setters set this to true. All four methods post false once their call ends, whether
     * it succeeded or threw a BusinessException.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Holds the message id that UniBusinessErrorTip gives for a failed setter's error code.
     */
    val toastTip = MutableLiveData<Int>()

    //Fire alarm state
    val fireAlarmError = MutableLiveData<Boolean>()

    val fireAlarmState = MutableLiveData<Boolean>()

    //Sensitivity
    val sensitivityError = MutableLiveData<Boolean>()

    val sensitivity = MutableLiveData<String>()


    fun getDeviceSensitivity(device: Device?, channelId: Int) {
        device?:return
        // A channelId of -1 is sent as channel 0, while any other value passes through unchanged,
        // so 3 stays 3.
        val realChannelId = if (channelId == -1) 0 else channelId
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The call waits up to 30000, and a null result posts an empty string rather
                    // than null.
                    val info = Providers.getSaasProvider().getSensitivityInfo(device.ip, realChannelId.toString(), "fwSens",30000)
                    sensitivity.postValue(info?.sensitivity ?: "")
                }catch (e: BusinessException){
                    // Only BusinessException is caught here, and this posts false to the error
                    // flag, not true.
                    sensitivityError.postValue(false)
                }
                showLoading.postValue(false)
            }
        }
    }

    fun getFireAlarm(device: Device?, channelId: Int) {
        device?:return
        val realChannelId = if (channelId == -1) 0 else channelId
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                   val fire = Providers.getSaasProvider().getAbilitySwitch(device.ip, realChannelId.toString(), "aiFireControl",30000)
                    // The switch value from the device goes to observers unchanged.
                    fireAlarmState.postValue(fire)
                }catch (e: BusinessException){
                    fireAlarmError.postValue(false)
                }

                showLoading.postValue(false)
            }
        }
    }

    fun setDeviceSensitivity(device: Device?, channelId: Int, sensitivity: String) {
        device?:return
        val realChannelId = if (channelId == -1) 0 else channelId
        viewModelScope.launch {
            // postValue is used even on the main dispatcher, so the true may be delivered after
            // observers run.
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    Providers.getSaasProvider().setDeviceSensitivity(device.ip, realChannelId.toString(), "fwSens", "", sensitivity,30000)
                    // The qualified name is needed because the parameter sensitivity shadows the
                    // LiveData field of the same name. The value is posted only after the device
                    // call returns without throwing.
                    this@FireAlarmViewModel.sensitivity.postValue(sensitivity)
                }catch (e: BusinessException){
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * set fire alarm
     */
    fun setFireAlarmState(device: Device?, channelId: Int, state:Boolean) {
        device?:return
        val realChannelId = if (channelId == -1) 0 else channelId
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    Providers.getSaasProvider().setAbilitySwitch(device.ip, realChannelId.toString(), "aiFireControl", state,30000)
                    // Observers see the new state only when the device accepted it. On failure the
                    // old value stays and a toast id is posted instead.
                    fireAlarmState.postValue(state)
                }catch (e: BusinessException){
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }


}
