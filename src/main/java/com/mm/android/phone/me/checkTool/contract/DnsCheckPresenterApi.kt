/*
 * Declares what the DNS check screen asks of its presenter: run a lookup, validate an IP, report
 * the default DNS.
 */
package com.mm.android.phone.me.checkTool.contract

import android.content.Context
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface DnsCheckPresenterApi : IBasePresenter {
    fun testDNS(domainName: String, ip: String?)
    fun isValidIp(ip: String?): Boolean
    fun findDefaultDns(context: Context): String?
}
