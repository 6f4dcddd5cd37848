/*
 * Changes an output part's type in three steps: it fetches the part's info from the hub, replaces
 * its sensor type with outputType, and stores the whole object again through setPartInfo. The
 * write therefore carries the rest of the info as the hub reported it. The outcome reaches the
 * screen through result, read by outputTypeResult, and through the messageLiveData and
 * errorLiveData of BaseViewModel.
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
 * Stores an output part's type: "NO" (normally open) or "NC" (normally closed).
 */
class ArcPartOutputTypeViewModel : BaseViewModel() {
    /**
     * Holds true once a write has been accepted and is never set to false.
     */
    private val result = MutableLiveData<Boolean>()

    fun outputTypeResult(): MutableLiveData<Boolean> = result

    /**
     * outputType is stored exactly as given; this method does not check it.
     */
    fun setOutputType(deviceId: String, devUser: String, devPassword: String, partSn: String, outputType: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messageLiveData.postValue(ViewMessage.ToastMessage())
                try {
                    val cloud = Providers.getSaasProvider()
                    val info = cloud.getArmPartInfo(deviceId, devUser, devPassword, partSn, 15000)
                    info.setSensorType(outputType)
                    // A false answer from setPartInfo gives only a TipMessage, with nothing posted
                    // on errorLiveData. The catch branch fills errorLiveData only for a
                    // BusinessException.
                    if (cloud.setPartInfo(deviceId, devUser, devPassword, partSn, info, 15000)) {
                        messageLiveData.postValue(ViewMessage.DialogMessage())
                        result.postValue(true)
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
