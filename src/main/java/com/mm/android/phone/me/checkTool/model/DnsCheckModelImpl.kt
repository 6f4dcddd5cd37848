/*
 * Forwards both DNS operations to the SDK login manager, passing the same 10000 timeout argument
 * each time.
 */
package com.mm.android.phone.me.checkTool.model

import android.text.TextUtils
import com.lechange.opensdk.LCOpenSDK_LoginManager
import com.mm.android.phone.me.checkTool.contract.DnsCheckModel

class DnsCheckModelImpl : DnsCheckModel {
    override fun setCustomDns(dns: String): Boolean {
        return LCOpenSDK_LoginManager.setCustomDNS(dns, 10000);
    }

    override fun address2Ip(domain: String, isCustom: Boolean, ip: String?): String? {
        // A null or empty ip reaches the SDK as an empty string.
        return LCOpenSDK_LoginManager.address2IpEx(domain, isCustom, if (TextUtils.isEmpty(ip)) "" else ip, 10000)
    }
}
