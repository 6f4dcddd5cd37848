/*
 * Runs the solar camera work-mode requests (read the mode, set energy-save or sleep mode, wake up)
 * and reports their outcome through LiveData. Each request method returns at once on a null
 * device. Otherwise it launches in viewModelScope, moves to Dispatchers.IO for the blocking
 * provider call, and posts either the result or an error. showLoading is posted true first, then
 * false once the call returns or a BusinessException has been handled. The methods share only
 * these LiveData fields, which the UI observes through the getters.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceWorkingModeViewModel : ViewModel() {

    /**
     * Observers read this field directly; it has no getter, unlike the private fields below.
     */
    val showLoading = MutableLiveData<Boolean>()
    private val errorTip = MutableLiveData<Int>()
    private val workMode = MutableLiveData<SolarWorkMode>()
    /**
     * Posted only when a get or set call fails with error code 3067, in place of errorTip.
     */
    private val tipMessage = MutableLiveData<String>()
    private val wakeUpResult = MutableLiveData<Boolean>()
    /**
     * Both setters post here, so an observer gets one stream for energy-save and sleep results.
     */
    private val setResult = MutableLiveData<Boolean>()

    fun getErrorTip(): MutableLiveData<Int> {
        return errorTip
    }

    fun getSetResult(): MutableLiveData<Boolean> {
        return setResult
    }

    fun getTipMessage(): MutableLiveData<String> {
        return tipMessage
    }


    fun getSolarIpcWorkMode(device: Device?) {

        if (device == null) {
            return
        }

        viewModelScope.launch {
            showLoading.postValue(true)
            // Code in this block runs off the main thread, so every update inside it uses
            // postValue rather than setValue.
            withContext(Dispatchers.IO) {
                try {
                    // This local shadows the workMode field; the result still reaches observers
                    // through getWorkMode().
                    val workMode = Providers.getSaasProvider()
                        .getSolarWorkMode(device, 60000)
                    getWorkMode().postValue(workMode)

                } catch (e: BusinessException) {
                    // Every BusinessException goes to handleAuthFailure before its code selects
                    // the tip or error stream.
                    handleAuthFailure(e)
                    when (e.errorCode) {
                        // Code 3067 goes to tipMessage; every other code is mapped by
                        // getErrorTipInt and posted to errorTip.
                        3067 -> {
                            getTipMessage().postValue("")
                        }

                        else -> getErrorTip().postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))

                    }
                }
                // Reached after a success or a handled BusinessException, and ends the loading
                // state set above.
                showLoading.postValue(false)
            }

        }

    }

    fun getWorkMode(): MutableLiveData<SolarWorkMode> {
        return workMode
    }

    fun getWakeUpResult(): MutableLiveData<Boolean> {
        return wakeUpResult
    }

    fun setDeviceEnergySaveWorkMode(device: Device?, mode: String?) {
        if (device == null) {
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // mode is forwarded as given, null included, and the provider's Boolean reply
                    // becomes setResult.
                    val results = Providers.getSaasProvider().setEnergySaveWorkMode(
                        device,
                        mode, 60000
                    )
                    setResult.postValue(results)
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    when (e.errorCode) {
                        3067 -> {
                            getTipMessage().postValue("")
                        }

                        else -> getErrorTip().postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))

                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    fun setDeviceSleepWorkMode(device: Device?, enable: Boolean, electricity: String?) {
        if (device == null) {
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    // enable and electricity are forwarded unchanged, and the Boolean reply goes
                    // to setResult, as in the energy-save setter.
                    val results = Providers.getSaasProvider().setSleepWorkMode(
                        device,
                        enable,
                        electricity, 60000
                    )
                    setResult.postValue(results)
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    when (e.errorCode) {
                        3067 -> {
                            getTipMessage().postValue("")
                        }

                        else -> getErrorTip().postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))

                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    fun wakeUpDevice(device: Device?) {
        if (device == null) {
            return
        }
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val result = Providers.getSaasProvider().wakeUpDevice(
                        device,
                        60000
                    )
                    getWakeUpResult().postValue(result)
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    // Unlike the other requests, no code is special-cased here: every business
                    // error becomes an errorTip.
                    getErrorTip().postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
                showLoading.postValue(false)
            }
        }
    }


}
