/*
 * Picks a login handle for a device and sends or queries its network settings through the NetSDK
 * web-transmit call. Both transmit methods build their request bytes with DeviceNetRequest and
 * read the reply into a 10 KB buffer.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import com.company.NetSDK.INetSDK
import com.lechange.opensdk.LCOpenSDK_LoginManager
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginHandle
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StringUtility
import app.manager.Providers

class CloudDeviceHelper : CloudDeviceApi{

    override fun testDomainMtu(domainName: String): Int {
        return LCOpenSDK_LoginManager.testMtu(domainName, 8800, 10000)
    }

    override fun getLoginHandle2(device: Device): LoginHandle {
        // Ids at or above 1000000 log in through the cloud path with the user's access token; id
        // 999999 would use the ordinary device login.
        return if (device.getId() >= 1000000) // 云设备
            LoginModule.instance()
                .getLoginCloudHandle(device.getCloudDevice(), Providers.getUserProvider().getAccessToken())
        else
            LoginModule.instance().getLoginHandle(device)
    }

    override fun sendTransmitInfo(handle: Long, entity: DeviceMtuEntity): Boolean {
        val addr = DeviceNetRequest.buildMtuConfig(entity)
        // The reply lands here but is never read; callers get only the success flag.
        val result = ByteArray(10 * 1024)
        val ret = INetSDK.TransmitInfoForWeb(handle, addr, result, 10000)
        if (!ret) {
            // Masking with 0xffff keeps the low 16 bits of the SDK error code.
            LogHelper.d("push", "getDeviceNetMtu error = " + (INetSDK.GetLastError() and 0xffff), null)
            return false
        }
        return true
    }

    override fun queryDeviceNetInfo(handle: Long): String? {
        val addr: ByteArray = DeviceNetRequest.buildNetInfoQuery()
        val result = ByteArray(10 * 1024)
        val ret = INetSDK.TransmitInfoForWeb(handle, addr, result, 10000)
        // This conversion runs before the result check, so on failure the string is built,
        // dropped, and null is returned.
        val net_info = StringUtility.byteArray2String(result)
        if (!ret) {
            LogHelper.d("push", "getDeviceNetMtu error = " + (INetSDK.GetLastError() and 0xffff), null)
            return null
        }
        return net_info;
    }


}
