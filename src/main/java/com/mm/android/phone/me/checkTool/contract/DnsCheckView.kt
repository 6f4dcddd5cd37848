/*
 * Declares the callbacks the presenter uses to report DNS check outcomes.
 */
package com.mm.android.phone.me.checkTool.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface DnsCheckView : IBaseView {
    fun showIpMismatch()
    fun showDefaultDns(dns: String)
    fun showDnsSuccess()
}
