/*
 * Runs the DNS check screen's logic. testDNS starts a coroutine on the main dispatcher, moves the
 * blocking SDK calls to the IO dispatcher, then reports either a mismatch or success to the view.
 * findDefaultDns finds the network whose type matches the active one and shows its first DNS
 * server. Every view call goes through mView.get(). onDestroy cancels the scope, so a running
 * check stops with the presenter.
 */
package com.mm.android.phone.me.checkTool.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.phone.me.checkTool.contract.DnsCheckModel
import com.mm.android.phone.me.checkTool.contract.DnsCheckPresenterApi
import com.mm.android.phone.me.checkTool.contract.DnsCheckView
import com.mm.android.phone.me.checkTool.model.DnsCheckModelImpl
import java.net.InetAddress
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DnsCheckPresenter<T : DnsCheckView, M : DnsCheckModel>(view: T) : BasePresenter<T>(view), DnsCheckPresenterApi {
    private val ipRegex =
        "^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$"
    private val ipPattern = Pattern.compile(ipRegex)
    /**
     * With SupervisorJob, one failed check does not cancel the scope, so later testDNS calls can
     * still launch.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    /**
     * The model is always a DnsCheckModelImpl, whatever M is declared as.
     */
    val model: M = DnsCheckModelImpl() as M


    override fun testDNS(domainName: String, ip: String?) {
        scope.launch {
            mView.get()?.showProgressDialog(R.string.my_module_check_tool_dns_checking, false)

            // Custom DNS setup and resolution run on the IO dispatcher while the progress dialog
            // is shown.
            val address = withContext(Dispatchers.IO) {
                if (!TextUtils.isEmpty(ip)) {
                    // The custom server is set and the login address re-initialised before
                    // address2Ip runs, so the lookup sees the new server.
                    setCustomDns(ip!!)
                    LoginModule.instance().initLoginAddr()
                }
                // isCustom is true exactly when a non-empty ip was given.
                model.address2Ip(domainName, !TextUtils.isEmpty(ip), ip)
            }
            mView.get()?.hideProgressDialog()
            LogUtil.d("V1.99.200", "p2p domain: $domainName , ip : $address")
            // A mismatch is shown only when the result is non-empty and differs from domainName,
            // so a null or empty result leads to showDnsSuccess.
            if (!TextUtils.isEmpty(address) && domainName != address) {
                (mView.get() as DnsCheckView).showIpMismatch()
            } else {
                (mView.get() as DnsCheckView).showDnsSuccess()
            }
        }

    }


    /**
     * Null or empty input returns false, and any other input must match the whole pattern.
     */
    override fun isValidIp(ip: String?): Boolean {
        if (TextUtils.isEmpty(ip)) return false
        return ipPattern.matcher(ip).matches()
    }

    override fun findDefaultDns(context: Context): String? {
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = connectivityManager.activeNetworkInfo
        val allNetworkCount = connectivityManager.allNetworks
        for (network in allNetworkCount) {
            val netWorkInfo = connectivityManager.getNetworkInfo(network)
            // Networks are compared with the active network by type only, and the first match that
            // has DNS servers is used.
            if (netWorkInfo != null && netWorkInfo.type == activeNetInfo!!.type) {
                val linkProperties = connectivityManager.getLinkProperties(network)
                // Only the first DNS server of the matching network is reported
                for (dnsServer: InetAddress in linkProperties!!.dnsServers) {
                    LogUtil.d("V1.99.200", "default dns : ${dnsServer.hostAddress}")
                    (mView.get() as DnsCheckView).showDefaultDns(dnsServer.hostAddress)
                    // The server is passed to the view, so the method returns null on every path.
                    return null
                }
            }
        }
        return null

    }

    fun setCustomDns(ip: String): Boolean {
        return model.setCustomDns(ip)
    }

    /**
     * Cancelling the scope first stops any check still in flight before the base presenter is torn
     * down.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
