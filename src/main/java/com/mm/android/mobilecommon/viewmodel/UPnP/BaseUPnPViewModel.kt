/*
 * Shared base for the UPnP screens. Subclasses implement reading and saving for each way of
 * reaching the device, while this class supplies the SDK login lookup, a request wrapper with
 * loading state and error tips, and the LAN mapping-status query. Requests run on the IO
 * dispatcher in viewModelScope. loading and tip are private and exposed only through their
 * getters.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.company.NetSDK.CFG_UPNP_INFO
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig
import com.mm.android.mobilecommon.entity.wifi.UPnPResult
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.login.LoginModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A device's UPnP and its port mappings. A device on the LAN answers over its SDK
 * (mLocalUPnPConfig, then the state of each mapping in mLocalUPnPStatus); a cloud device through
 * the cloud (mUPnPConfig). A save posts whether it was taken to mSetUPnPEnableResult.
 */
abstract class BaseUPnPViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val tip = MutableLiveData<Int>()
    val mLocalUPnPConfig = MutableLiveData<CFG_UPNP_INFO>()
    val mLocalUPnPStatus = MutableLiveData<NET_GET_UPNPSTATUS_INFO>()
    val mSetUPnPEnableResult = MutableLiveData<Boolean>()
    val mUPnPConfig = MutableLiveData<UPnPResult>()

    fun getShowLoading(): MutableLiveData<Boolean> = loading

    fun getToastTip(): MutableLiveData<Int> = tip

    abstract fun getUPnPStatus(device: Device?)

    /** Saves UPnP on or off (in info or result, whichever was read) with the mappings' settings. */
    abstract fun setUPnPEnable(device: Device?, info: CFG_UPNP_INFO?, configs: List<UPnPConfig>, result: UPnPResult?)

    /** Whether each mapping of a device on the LAN is working. */
    fun queryDeviceStateUpnp(device: Device?, info: CFG_UPNP_INFO) {
        request {
            val status = NET_GET_UPNPSTATUS_INFO()
            // The SDK fills status in place; the object is posted after the call returns.
            INetSDK.GetUPnPStatus(login(device), status, 10000)
            mLocalUPnPStatus.postValue(status)
        }
    }

    /** The SDK login of a device on the LAN. */
    protected fun login(device: Device?): Long {
        val handle = LoginModule.instance().getLoginHandle(device)
        // A zero handle means the device is not logged in. Its error code is thrown so that
        // request turns it into a tip.
        if (handle.handle == 0L) {
            throw BusinessException(handle.errorCode)
        }
        return handle.handle
    }

    /** Runs the request off the main thread with the loading state; a failure becomes a toast tip. */
    protected fun request(block: () -> Unit) {
        viewModelScope.launch {
            // Set on the main thread and cleared after the block, even when a BusinessException
            // was caught. Other exceptions escape the coroutine before the clear.
            loading.value = true
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: BusinessException) {
                    tip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
            }
            loading.value = false
        }
    }

    /** Turns UPnP on or off in the background (the device-add step), however the device is reached. */
    fun setUPnPStatusAsync(device: Device?, enable: Boolean) {
        // A null device does nothing.
        device ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setUPnPStatus(device, enable)
            } catch (e: BusinessException) {
                // Errors are only logged: this background path shows no loading and no tip, and
                // the Boolean result is dropped.
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the IO thread started by setUPnPStatusAsync; a BusinessException thrown here is
     * logged there.
     */
    protected abstract fun setUPnPStatus(device: Device, enable: Boolean): Boolean
}
