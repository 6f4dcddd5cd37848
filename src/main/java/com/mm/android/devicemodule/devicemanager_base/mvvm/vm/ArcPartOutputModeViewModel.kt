/*
 * Changes an output part's mode in three steps: it reads the part's whole info from the hub, sets
 * the mode and pulse length on it, and writes the same object back with setPartInfo. The write
 * therefore carries the rest of the info as the hub reported it. The work runs on Dispatchers.IO
 * in viewModelScope and reports through the messageLiveData and errorLiveData inherited from
 * BaseViewModel.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores an output part's mode (1 latched, 2 pulse) and its pulse length in seconds.
 */
class ArcPartOutputModeViewModel : BaseViewModel() {

    /**
     * Posted only with true, after setPartInfo accepts the change. A refusal gives a TipMessage
     * and leaves this untouched.
     */
    val outputModeResultLiveData = MutableLiveData<Boolean>()

    fun setOutputMode(deviceId: String, devUser: String, devPassword: String, partSn: String, mode: Int, pulseDuration: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messageLiveData.postValue(ViewMessage.ToastMessage())
                try {
                    val cloud = Providers.getSaasProvider()
                    // If this read throws, nothing is written, because the BusinessException skips
                    // straight to the handler below.
                    val info = cloud.getArmPartInfo(deviceId, devUser, devPassword, partSn, 15000)
                    info.setOutputMode(mode)
                    info.setOutputPulseDuration(pulseDuration)
                    if (cloud.setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000)) {
                        messageLiveData.postValue(ViewMessage.DialogMessage())
                        outputModeResultLiveData.postValue(true)
                    } else {
                        messageLiveData.postValue(ViewMessage.TipMessage())
                    }
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    errorLiveData.postValue(e)
                    messageLiveData.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
