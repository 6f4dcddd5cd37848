/*
 * Checks a DNS address the user types against the app's P2P server. initData asks the presenter
 * for the default DNS, which comes back through showDefaultDns into the IP field. The reset row
 * reloads that default. The check button validates the IP through the presenter, then calls
 * testDNS with the OEM P2P server and the typed IP. The presenter reports the result through
 * showDnsSuccess or showIpMismatch, which share one tip view and change only its colour and text.
 */
package com.mm.android.phone.me.checkTool

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.phone.me.checkTool.presenter.DnsCheckPresenter
import com.mm.android.phone.me.checkTool.contract.DnsCheckPresenterApi
import com.mm.android.phone.me.checkTool.contract.DnsCheckView
import org.jetbrains.anko.toast
import java.util.LinkedHashMap

class DnsCheckActivity<T : DnsCheckPresenterApi> : BaseMvpActivity<T>(), DnsCheckView, View.OnClickListener {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun initView() {
        val rlRightContainer = findViewById<ImageView>(R.id.title_left_image)
        rlRightContainer.setBackgroundResource(R.drawable.title_btn_back)
        rlRightContainer.setOnClickListener(this)
        val tvTitle = findViewById<TextView>(R.id.title_center)
        tvTitle.setText(R.string.my_module_check_tool_operator_domain_name)
        // INVISIBLE keeps the right text's layout space while hiding it.
        findViewById<TextView>(R.id.title_right_text).visibility = View.INVISIBLE

        (findCachedView(ViewIds.reset_ip_rl) as RelativeLayout).setOnClickListener(this)
        (findCachedView(ViewIds.btn_check_ll) as LinearLayout).setOnClickListener(this)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_dns_check)
    }

    override fun initData() {
        mPresenter.findDefaultDns(this)
    }



    override fun initPresenter() {
        // Unchecked cast of the concrete presenter to the type parameter T.
        mPresenter = DnsCheckPresenter<DnsCheckView, com.mm.android.phone.me.checkTool.contract.DnsCheckModel>(this) as T
    }

    /**
     * Finishes when no fragment is visible or at most one back-stack entry exists. For example, a
     * count of 1 finishes rather than popping the last fragment, and a count of 2 lets super pop
     * one entry.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = UIUtils.getVisibleFragment(this)
        val count = supportFragmentManager.backStackEntryCount
        if (fragment == null || count <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_image -> onBackPressed()
            // Replaces whatever is in the IP field with the presenter's default DNS.
            ViewIds.reset_ip_rl -> mPresenter.findDefaultDns(this)
            R.id.btn_check_ll -> {
                val editTextStrIp = (findCachedView(ViewIds.ip_et) as ClearPasswordEditText).text.toString()
                // An invalid IP shows a toast and returns before any DNS test runs.
                if (!mPresenter.isValidIp(editTextStrIp)) {
                    toast(R.string.ip_not_right)
                    return
                }
                mPresenter.testDNS(OEMMoudle.instance().p2pInfo.p2PServer, editTextStrIp)
            }

            else -> {
            }
        }
    }

    /**
     * The tip view may be hidden at first, so each result makes it visible before setting text and
     * colour.
     */
    override fun showDnsSuccess() {
        (findCachedView(ViewIds.dns_tip_tv) as TextView).visibility = View.VISIBLE
        (findCachedView(ViewIds.dns_tip_tv) as TextView).setTextColor(resources.getColor(R.color.color_common_level2_text))
        (findCachedView(ViewIds.dns_tip_tv) as TextView).text = resources.getString(R.string.emap_save_success)
    }

    /**
     * Uses the delete-button colour to mark the mismatch, reusing the same tip view as the success
     * case.
     */
    override fun showIpMismatch() {
        (findCachedView(ViewIds.dns_tip_tv) as TextView).visibility = View.VISIBLE
        (findCachedView(ViewIds.dns_tip_tv) as TextView).setTextColor(resources.getColor(R.color.color_common_btn_delete_bg_h))
        (findCachedView(ViewIds.dns_tip_tv) as TextView).text = resources.getString(R.string.my_module_check_tool_dns_fail)
    }

    /**
     * setText overwrites any address the user has typed.
     */
    override fun showDefaultDns(dns: String) {
        (findCachedView(ViewIds.ip_et) as ClearPasswordEditText).setText(dns)
    }

    /**
     * Lazy id-to-view cache: misses go to findViewById, and null results are not stored.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }
}
