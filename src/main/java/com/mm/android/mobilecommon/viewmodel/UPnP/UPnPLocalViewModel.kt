package com.mm.android.mobilecommon.viewmodel.UPnP

import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule

/** UPnP of a device added on the phone, set on the device after logging in to it. */
class UPnPLocalViewModel : BaseUPnPViewModel() {
    override fun setUPnPStatus(device: Device, enable: Boolean): Boolean {
        val login = LoginModule.instance().getLoginHandle(device)
        return login.handle != 0L && INetSDK.SetUPnPEnable(login.handle, enable)
    }
}
