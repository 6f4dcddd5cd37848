/*
 * Loads the scene for the first step of a button's control scene flow from the provider of
 * Providers.getSaasProvider. queryPartScene calls createScene and fills loaded, and
 * querySceneDetail calls getSceneInfo and fills updated; each is read through its own accessor.
 * messageLiveData is public while the other LiveData are private. Every LiveData here is posted
 * from inside the shared request helper on Dispatchers.IO.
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
 * First step of a button's control scene: the outputs a new scene can switch (queryPartScene), or
 * the scene being changed (querySceneDetail).
 */
class ArcPartControlSceneViewModel1 : ViewModel() {
    val messageLiveData = MutableLiveData<ViewMessage>()
    private val loaded = MutableLiveData<SceneBeanInfo>()
    private val updated = MutableLiveData<SceneBeanInfo>()
    private val errors = MutableLiveData<BusinessException>()

    fun loadedSceneLiveData(): MutableLiveData<SceneBeanInfo> = loaded

    fun updatedSceneLiveData(): MutableLiveData<SceneBeanInfo> = updated

    fun getErrorLiveData(): MutableLiveData<BusinessException> = errors

    fun queryPartScene(deviceId: String, devUser: String, devPassword: String, partSn: String, type: Int) {
        request { loaded.postValue(Providers.getSaasProvider().createScene(deviceId, devUser, devPassword, partSn, type, 15000)) }
    }

    /**
     * sceneId is sent as its decimal text. The credentials may be null and are passed on
     * unchanged.
     */
    fun querySceneDetail(deviceId: String?, devUser: String?, devPassword: String?, sceneId: Int) {
        request { updated.postValue(Providers.getSaasProvider().getSceneInfo(deviceId, devUser, devPassword, sceneId.toString(), 15000)) }
    }

    /**
     * The call's own post happens before DialogMessage, so the scene value is queued ahead of the
     * closing message. On a BusinessException nothing reaches loaded or updated; instead
     * handleAuthFailure runs, then errors and a TipMessage are posted.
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
                    errors.postValue(e)
                    messageLiveData.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
