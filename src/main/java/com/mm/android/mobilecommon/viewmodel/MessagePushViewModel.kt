/*
 * Reads and writes the per-channel new-message push subscription for a device through the SaaS
 * provider, off the main thread. Both methods take the current user id and choose a subscription
 * source from the device's shared flag. They call the provider on Dispatchers.IO inside
 * viewModelScope and report back on the main thread through an optional callback that takes
 * success and the open state. Only the write path drives the loading and error-toast LiveData, and
 * only BusinessException is caught.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.FaceDBInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagePushViewModel : ViewModel() {

    /**
     * Set true when a write starts and false once its IO block ends; postValue lets it be updated
     * from the IO thread.
     */
    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<Int>()

    val toastTipStr = MutableLiveData<String>()

    fun getNewMsgReceiveState(isFromDevice: Boolean, device: Device?, sn: String?, channelNum: String, callback: ((isSuccess: Boolean, isOpen: Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    val userInfo = Providers.getUserProvider().userInfo
                    // A shared device (isShared 1) opened from the device side yields "03"; every
                    // other case, including a shared device when isFromDevice is false, yields
                    // "01".
                    val subscribeSource = if (isFromDevice && device?.cloudDevice?.isShared == 1) "03" else "01"
                    val subscribeInfo = Providers.getSaasProvider().getSubscription(userInfo.userId.toString(), sn, channelNum, subscribeSource, 15000)
                    // A null subscription counts as closed, so success is still reported with
                    // isOpen false.
                    val isOpen = if(subscribeInfo != null){
                        "on" == subscribeInfo.deviceMessageSwitch
                    }else{
                        false
                    }
                    // The callback is moved to Main because this block runs on IO; as a child of
                    // the withContext scope it completes before withContext returns.
                    launch(Dispatchers.Main){
                        callback?.invoke(true, isOpen)
                    }
                }catch (e : BusinessException){
                    launch(Dispatchers.Main){
                        callback?.invoke(false, false)
                    }
                }
            }
        }
    }

    fun setNewMsgReceiveState(device: Device?, isOpen: Boolean, sn: String?, channelNum: String, callback: ((isSuccess: Boolean, isOpen: Boolean) -> Unit)? = null) {
        showLoading.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                try {
                    val intelligentMsgShield = HashMap<String, List<Int>>()
                    val hsFaceDetailInfoMap = HashMap<Int, List<FaceDBInfo>>()
                    val userInfo = Providers.getUserProvider().userInfo
                    // All three alert switches follow isOpen, while face detection is always sent
                    // as on whatever the toggle.
                    val edaSwitch = if (isOpen) "on" else "off"
                    val areaInvasionSwitch = if (isOpen) "on" else "off"
                    val metadataFaceDetectionSwitch = "on"
                    val cryConsoleSwitch = if (isOpen) "on" else "off"
                    // Channel "-1" is sent as "-7"; any other value passes through unchanged.
                    val channelId = if ("-1" == channelNum) "-7" else channelNum
                    // Unlike the read path, a shared device maps to "01" here and any other device
                    // to an empty string.
                    val subscribeSource = if (device?.cloudDevice?.isShared == 1) "01" else ""
                    Providers.getSaasProvider().setSubscribeConfig(
                        userInfo.userId.toString(),
                        sn,
                        edaSwitch,
                        areaInvasionSwitch,
                        metadataFaceDetectionSwitch,
                        cryConsoleSwitch,
                        channelId,
                        intelligentMsgShield,
                        hsFaceDetailInfoMap,
                        2,
                        subscribeSource,
                        15000
                    )
                    launch(Dispatchers.Main){
                        callback?.invoke(true, isOpen)
                    }
                }catch (e : BusinessException){
                    launch(Dispatchers.Main){
                        // The error text is built from the exception with the app context, and the
                        // callback then reports false for both flags rather than the requested
                        // state.
                        toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(e, Providers.getAppProvider().appContext))
                        callback?.invoke(false, false)
                    }
                }
                // Reached both on success and after a caught BusinessException, so the loading
                // flag is cleared for either handled outcome.
                showLoading.postValue(false)
            }
        }
    }
}
