/*
 * Reads and writes the UPnP settings of a LAN device through INetSDK, using the handle from
 * login(device) and 10000. getUPnPStatus fills a new CFG_UPNP_INFO and posts it. setUPnPEnable
 * expects that same info back, edits it and writes it whole. setUPnPStatus runs on the caller's
 * thread with the LoginModule handle.
 */
package com.mm.android.mobilecommon.viewmodel.UPnP

import com.company.NetSDK.CFG_UPNP_INFO
import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig
import com.mm.android.mobilecommon.entity.wifi.UPnPResult
import com.mm.android.mobilecommon.login.LoginModule

/** UPnP of a device on the LAN, over its SDK: the mappings' switches are written into the table read. */
class UPnPLocalViewModel : BaseUPnPViewModel() {
    override fun getUPnPStatus(device: Device?) {
        request {
            val info = CFG_UPNP_INFO()
            INetSDK.GetUPnPConfig(login(device), info, 10000)
            mLocalUPnPConfig.postValue(info)
        }
    }

    override fun setUPnPEnable(device: Device?, info: CFG_UPNP_INFO?, configs: List<UPnPConfig>, result: UPnPResult?) {
        request {
            // Configs are matched to the map table by position, so info must be non-null and its
            // table at least as long as configs. The i-th switch goes to the i-th entry.
            configs.forEachIndexed { i, config -> info!!.pstuMapTable[i].bEnable = config.enable }
            mSetUPnPEnableResult.postValue(INetSDK.SetUPnPConfig(login(device), info, 10000))
        }
    }

    override fun setUPnPStatus(device: Device, enable: Boolean): Boolean {
        val login = LoginModule.instance().getLoginHandle(device)
        // A zero handle short-circuits: SetUPnPEnable is never called and false is returned.
        return login.handle != 0L && INetSDK.SetUPnPEnable(login.handle, enable)
    }
}
