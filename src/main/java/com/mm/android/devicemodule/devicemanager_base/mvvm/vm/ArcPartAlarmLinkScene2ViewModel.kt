/*
 * Saves the last step of a scene flow through the provider from Providers.getSaasProvider.
 * addScene writes a new scene with setSceneDevices, and modifyScene writes an existing one with
 * setSceneAction. Both go through save, which turns the provider's Boolean answer into messages
 * and a saved flag. The class extends a plain ViewModel, so it keeps its own saved, error and
 * message LiveData and exposes them only through the three getters.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Last step of a scene: stores a new scene of the part, or the changes to one.
 */
class ArcPartAlarmLinkScene2ViewModel : ViewModel() {
    /**
     * Only ever set to true, so observers react to success alone. A refused or failed save leaves
     * it unchanged.
     */
    private val saved = MutableLiveData<Boolean>()
    private val errors = MutableLiveData<BusinessException>()
    private val messages = MutableLiveData<ViewMessage>()

    fun getSceneSavedLiveData(): MutableLiveData<Boolean> = saved

    fun getErrorLiveData(): MutableLiveData<BusinessException> = errors

    fun getMessageLiveData(): MutableLiveData<ViewMessage> = messages

    /** Adds the scene to the part, as a scene of the given type. */
    fun addScene(deviceId: String, devUser: String, devPassword: String, scene: SceneBeanInfo, partSn: String, type: Int) {
        save { Providers.getSaasProvider().setSceneDevices(deviceId, devUser, devPassword, scene, partSn, type, 15000) }
    }

    fun modifyScene(deviceId: String, devUser: String, devPassword: String, scene: SceneBeanInfo) {
        save { Providers.getSaasProvider().setSceneAction(deviceId, devUser, devPassword, scene, 15000) }
    }

    /**
     * Runs on Dispatchers.IO. A true answer posts DialogMessage and then saved, while false posts
     * only a TipMessage. A BusinessException is passed to handleAuthFailure before it reaches
     * errors, followed by a TipMessage.
     */
    private fun save(call: () -> Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messages.postValue(ViewMessage.ToastMessage())
                try {
                    if (call()) {
                        messages.postValue(ViewMessage.DialogMessage())
                        saved.postValue(true)
                    } else {
                        messages.postValue(ViewMessage.TipMessage())
                    }
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    errors.postValue(e)
                    messages.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
