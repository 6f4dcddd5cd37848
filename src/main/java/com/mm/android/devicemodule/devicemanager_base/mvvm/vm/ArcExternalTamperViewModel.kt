/*
 * Sends a request that enables or disables an external sensor on a device, through the SaaS
 * provider and on the IO dispatcher, and reports the outcome to observers. updateExternalTamper
 * first posts a ToastMessage. If the provider returns true, it posts that value to tamperLiveData
 * and then a DialogMessage; if it returns false, it posts a TipMessage. A BusinessException is
 * passed to handleAuthFailure, posted to errorLiveData, and followed by a TipMessage.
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

class ArcExternalTamperViewModel :BaseViewModel(){

    /**
     * Only ever receives true, because it is posted only inside the success branch; a false
     * outcome shows up solely as a TipMessage.
     */
    val tamperLiveData = MutableLiveData<Boolean>()

    fun updateExternalTamper(
        deviceId:String,
        devUser:String,
        devPassword:String,
        partSn:String,
        enable:Boolean,
        externalSensorType:String
    ){
        viewModelScope.launch {
            // Every update uses postValue because this block runs on an IO thread, not the main
            // thread.
            withContext(Dispatchers.IO) {
                messageLiveData.postValue(ViewMessage.ToastMessage())
                try {
                    val setEncryptionOption = Providers.getSaasProvider().setEncryptionOption(
                        deviceId,
                        devUser,
                        devPassword,
                        partSn,
                        enable,
                        externalSensorType,
                        15000
                    )
                    if(setEncryptionOption) {
                        tamperLiveData.postValue(setEncryptionOption)
                        messageLiveData.postValue(ViewMessage.DialogMessage())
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
