/*
 * Wraps a UPnPResult so its enable flag is read and written through the wrapper. setUPnPEnabled
 * changes the wrapped result itself.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp

import com.mm.android.mobilecommon.entity.wifi.UPnPResult

/** A device's UPnP as read, whose on/off can be changed and sent back. */
class UPnPResponse(val result: UPnPResult) {
    fun isUPnPEnabled(): Boolean = result.enable

    fun setUPnPEnabled(enabled: Boolean) {
        result.enable = enabled
    }
}
