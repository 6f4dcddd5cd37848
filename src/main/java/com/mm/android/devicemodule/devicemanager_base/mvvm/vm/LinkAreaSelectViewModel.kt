/*
 * Fetches the scene that a new part scene starts from by asking the hub through createScene, and
 * offers it as the list of areas to link. The provider answers with one SceneBeanInfo, which is
 * wrapped in a one-element ArrayList. After a successful query, the list observed through
 * getSceneInfoLiveData therefore holds exactly that entry.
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
 * The areas a new scene of a part can link to, as the hub offers them.
 */
class LinkAreaSelectViewModel : ViewModel() {
    private val sceneInfos = MutableLiveData<ArrayList<SceneBeanInfo>>()
    private val errors = MutableLiveData<BusinessException>()
    private val messages = MutableLiveData<ViewMessage>()

    fun getSceneInfoLiveData(): MutableLiveData<ArrayList<SceneBeanInfo>> = sceneInfos

    fun getErrorLiveData(): MutableLiveData<BusinessException> = errors

    fun getMessageLiveData(): MutableLiveData<ViewMessage> = messages

    /**
     * Runs on Dispatchers.IO and posts ToastMessage first, then the list and DialogMessage on
     * success. A BusinessException goes to handleAuthFailure, then errors, then a TipMessage, and
     * the list stays as it was.
     */
    fun querySceneInfos(deviceId: String, devUser: String, devPassword: String, partSn: String, type: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                messages.postValue(ViewMessage.ToastMessage())
                try {
                    val info = Providers.getSaasProvider().createScene(deviceId, devUser, devPassword, partSn, type, 15000)
                    sceneInfos.postValue(arrayListOf(info))
                    messages.postValue(ViewMessage.DialogMessage())
                } catch (e: BusinessException) {
                    handleAuthFailure(e)
                    errors.postValue(e)
                    messages.postValue(ViewMessage.TipMessage())
                }
            }
        }
    }
}
