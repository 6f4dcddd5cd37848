package com.mm.android.devicemodule.devicemanager_base.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.BaseViewModel
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.handleAuthFailure
import com.mm.android.mobilecommon.entity.arc.SceneListBean
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A part's scenes on its hub: lists them by type, switches one on or off and deletes one.
 */
class ArcPartSceneSettingViewModel : BaseViewModel() {

    val sceneListLiveData = MutableLiveData<List<SceneListBean>>()
    /** The position of a scene whose switch was saved. */
    val sceneUpdateLiveData = MutableLiveData<Int>()
    /** The position of a scene that was deleted. */
    val sceneDeleteLiveData = MutableLiveData<Int>()

    fun querySceneList(deviceId: String, devUser: String, devPassword: String, partSn: String, types: ArrayList<Int>) {
        request {
            sceneListLiveData.postValue(ArrayList(Providers.getSaasProvider().listScenes(deviceId, devUser, devPassword, partSn, types, 15000)))
        }
    }

    fun modifySceneEnable(deviceId: String, devUser: String, devPassword: String, scene: SceneListBean, position: Int) {
        request {
            Providers.getSaasProvider().updateSceneConfig(deviceId, devUser, devPassword, scene.sceneId.toString(), scene.enable.toString(), 15000)
            sceneUpdateLiveData.postValue(position)
        }
    }

    fun deleteScene(deviceId: String, devUser: String, devPassword: String, sceneId: Int, position: Int) {
        request {
            Providers.getSaasProvider().deleteScene(deviceId, devUser, devPassword, sceneId, 15000)
            sceneDeleteLiveData.postValue(position)
        }
    }

    /** Runs the call off the main thread between a ToastMessage and a DialogMessage (TipMessage on failure). */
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
