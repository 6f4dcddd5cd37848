package com.mm.android.mobilecommon.viewmodel.UPnP

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Turns a device's UPnP on or off in the background; how depends on where the device is reached. */
abstract class BaseUPnPViewModel : ViewModel() {

    fun setUPnPStatusAsync(device: Device?, enable: Boolean) {
        device ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setUPnPStatus(device, enable)
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
        }
    }

    protected abstract fun setUPnPStatus(device: Device, enable: Boolean): Boolean
}
