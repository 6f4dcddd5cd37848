/*
 * Loads a scene for the first step of the scene flow from the provider that
 * Providers.getSaasProvider returns, and both loads go through one shared helper. createScene
 * fills sceneBeanInfoLiveData and modifyScene fills sceneBeanUpdatedLiveData, so the screen can
 * tell a new scene from a stored one by which LiveData fires. Each load runs on Dispatchers.IO
 * inside viewModelScope.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * First step of a scene: what a new scene can use (createScene), or the scene being changed
 * (modifyScene).
 */
class ArcPartAlarmLinkScene1ViewModel : BaseViewModel() {

    /** What a new scene of the part can use. */
    val sceneBeanInfoLiveData = MutableLiveData<SceneBeanInfo>()
    /** The stored scene to change. */
    val sceneBeanUpdatedLiveData = MutableLiveData<SceneBeanInfo>()

    fun createScene(deviceId: String, devUser: String, devPassword: String, partSn: String, type: Int) {
        request {
            sceneBeanInfoLiveData.postValue(Providers.getSaasProvider().createScene(deviceId, devUser, devPassword, partSn, type, 15000))
        }
    }

    /**
     * The scene id reaches getSceneInfo as its decimal text, so 7 becomes "7". The nullable
     * credentials are passed on as given.
     */
    fun modifyScene(deviceId: String?, devUser: String?, devPassword: String?, sceneId: Int) {
        request {
            sceneBeanUpdatedLiveData.postValue(Providers.getSaasProvider().getSceneInfo(deviceId, devUser, devPassword, sceneId.toString(), 15000))
        }
    }

    /**
     * Posts ToastMessage before the call and DialogMessage after it. A BusinessException instead
     * goes to handleAuthFailure, then to errorLiveData, followed by a TipMessage. postValue is
     * needed because this block runs on an IO thread.
     */
    private fun request(call: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messageLiveData.postValue(ViewMessage.ToastMessage())
                try {
                    call()
                    messageLiveData.postValue(ViewMessage.DialogMessage())
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    errorLiveData.postValue(e)
                    messageLiveData.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
