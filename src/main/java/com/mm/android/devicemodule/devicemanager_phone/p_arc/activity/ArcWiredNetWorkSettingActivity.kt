/*
 * Shows and edits a device's wired network settings: the DHCP switch, IP address, subnet mask,
 * gateway, two DNS servers and the MAC address. initData hands the intent to WiredNetPresenterImpl
 * and asks it to load, and showNetworkInfo fills the fields from a bean and applies its DHCP
 * state. The DHCP switch drives setStaticFieldsEnabled, which locks and dims the static fields
 * while DHCP is on. Save builds an ArcWiredNetWorkBean from the trimmed field texts, checking the
 * addresses only when DHCP is off, and passes it to the presenter. Every view lookup goes through
 * findViewCached, which keeps found views by id in viewCache.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetView
import com.mm.android.devicemodule.devicemanager_base.contract.WiredNetworkPresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WiredNetPresenterImpl
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView

import app.device.module.core.R

class ArcWiredNetWorkSettingActivity<T : WiredNetworkPresenter> : BaseMvpActivity<T>(),
    WiredNetView {

    override fun closeActivity() {
        finish()
    }

    /**
     * A null bean leaves every field unchanged. Only the first two DNS entries are read, so the
     * bean's DNS list must hold at least two items.
     */
    override fun showNetworkInfo(bean: ArcWiredNetWorkBean?) {
        bean?.let {
            findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected = bean.isDhcpEnable
            findViewCached<ClearPasswordEditText>(R.id.ip_edit)!!.setText(bean.getIpAddress())
            findViewCached<ClearPasswordEditText>(R.id.subnet_edit)!!.setText(it.getSubnetMask())
            findViewCached<ClearPasswordEditText>(R.id.gateway_edit)!!.setText(it.getDefaultGateway())
            findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.setText(it.getDnsServers()[0])
            findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.setText(it.getDnsServers()[1])
            findViewCached<TextView>(R.id.mac_text)!!.setText(it.getPhysicalAddress())

            // True here means DHCP is on, so the static fields are disabled and dimmed to match
            // the loaded state.
            setStaticFieldsEnabled(bean.isDhcpEnable)
        }
    }

    /**
     * The intent is dispatched before loading, so the load sees whatever the intent supplied.
     */
    override fun initData() {
        mPresenter.dispatchIntentData(intent)
        mPresenter.loadWiredNetwork()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_arc_wired_network_setting)
    }

    override fun initPresenter() {
        // This is an unchecked cast to the type parameter, so a mismatch surfaces only where
        // mPresenter is used as T.
        mPresenter = WiredNetPresenterImpl(this, this) as T
    }

    override fun initView() {
        findViewCached<CommonTitle>(R.id.arc_wired_network_setting_title)!!.initView(
            R.drawable.mobile_common_title_back,
            R.string.common_save,
            R.string.smartconfig_step1
        )
        // 0: back button, 2: save button
        findViewCached<CommonTitle>(R.id.arc_wired_network_setting_title)!!.setOnTitleClickListener {
            when (it) {
                0 -> finish()
                // With DHCP on, the typed addresses are sent without validation, since the fields
                // are locked and only carry the loaded values.
                2 -> if (findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected) {
                    val bean = ArcWiredNetWorkBean()
                    bean.setDhcpEnable(findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected())
                    bean.setIpAddress(
                        findViewCached<ClearPasswordEditText>(R.id.ip_edit)!!.getText().trim()
                            .toString()
                    )
                    bean.setSubnetMask(
                        findViewCached<ClearPasswordEditText>(R.id.subnet_edit)!!.getText().trim()
                            .toString()
                    )
                    bean.setDefaultGateway(
                        findViewCached<ClearPasswordEditText>(R.id.gateway_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    var dnsServers = mutableListOf<String>()
                    dnsServers.add(
                        findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    dnsServers.add(
                        findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    bean.setDnsServers(dnsServers)
                    mPresenter.saveWiredNetwork(bean)
                } else if (StringHelper.isIP(
                        findViewCached<ClearPasswordEditText>(
                            R.id.ip_edit
                        )!!.getText().trim()
                            .toString()
                    ) && StringHelper.isIP(
                        findViewCached<ClearPasswordEditText>(
                            R.id.subnet_edit
                        )!!.getText().trim()
                            .toString()
                    ) && StringHelper.isIP(
                        findViewCached<ClearPasswordEditText>(
                            R.id.gateway_edit
                        )!!.getText().trim()
                            .toString()
                    ) && StringHelper.isIP(
                        findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.getText()
                            .trim()
                            .toString()
                    ) && isValidDnsServer(
                        findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                ) {
                    // This builds the same bean as the DHCP branch, with isDhcpEnable false here.
                    val bean = ArcWiredNetWorkBean()
                    bean.setDhcpEnable(findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected())
                    bean.setIpAddress(
                        findViewCached<ClearPasswordEditText>(R.id.ip_edit)!!.getText().trim()
                            .toString()
                    )
                    bean.setSubnetMask(
                        findViewCached<ClearPasswordEditText>(R.id.subnet_edit)!!.getText().trim()
                            .toString()
                    )
                    bean.setDefaultGateway(
                        findViewCached<ClearPasswordEditText>(R.id.gateway_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    var dnsServers = mutableListOf<String>()
                    dnsServers.add(
                        findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    dnsServers.add(
                        findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.getText()
                            .trim()
                            .toString()
                    )
                    bean.setDnsServers(dnsServers)
                    mPresenter.saveWiredNetwork(bean)
                } else {
                    showToastInfo(R.string.ip_not_right2, 0)
                }
            }
        }
        findViewCached<CommonTitle>(R.id.arc_wired_network_setting_title)!!.setTextColorRight(R.color.color_common_default_main_bg)
        // This passes the negation of the current state, so one call flips the switch and the
        // field states together. For example, a selected switch leads to
        // setStaticFieldsEnabled(false), which turns DHCP off and restores the fields to enabled
        // with alpha 1.0.
        findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.setRightIconClickListener {
            setStaticFieldsEnabled(!findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected)
        }
    }

    // Sets the DHCP switch; while it is on, the static address fields are disabled and dimmed
    private fun setStaticFieldsEnabled(enabled: Boolean) {
        // The same flag sets the switch and then decides the fields, so the switch and the locked
        // fields never disagree.
        findViewCached<DHBasicTextView>(R.id.dhcp_item)!!.rightIvView.isSelected = enabled

        // Each edit is disabled and its surrounding row is set to alpha 0.5. The MAC row is dimmed
        // the same way even though it is plain text.
        if (enabled) {
            findViewCached<ClearPasswordEditText>(R.id.ip_edit)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.ip_item)!!.alpha = 0.5f
            findViewCached<ClearPasswordEditText>(R.id.subnet_edit)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.subnet_item)!!.alpha = 0.5f
            findViewCached<ClearPasswordEditText>(R.id.gateway_edit)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.gateway_item)!!.alpha = 0.5f
            findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.dns1_item)!!.alpha = 0.5f
            findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.dns2_item)!!.alpha = 0.5f
            findViewCached<TextView>(R.id.mac_text)!!.setEnabled(false)
            findViewCached<LinearLayout>(R.id.mac_item)!!.alpha = 0.5f
        } else {
            findViewCached<ClearPasswordEditText>(R.id.ip_edit)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.ip_item)!!.alpha = 1.0f
            findViewCached<ClearPasswordEditText>(R.id.subnet_edit)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.subnet_item)!!.alpha = 1.0f
            findViewCached<ClearPasswordEditText>(R.id.gateway_edit)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.gateway_item)!!.alpha = 1.0f
            findViewCached<ClearPasswordEditText>(R.id.dns1_edit)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.dns1_item)!!.alpha = 1.0f
            findViewCached<ClearPasswordEditText>(R.id.dns2_edit)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.dns2_item)!!.alpha = 1.0f
            findViewCached<TextView>(R.id.mac_text)!!.setEnabled(true)
            findViewCached<LinearLayout>(R.id.mac_item)!!.alpha = 1.0f
        }
    }

    // Accepts "0.0.0.0" or any valid IP address
    fun isValidDnsServer(dns2: String): Boolean {
        return if ("0.0.0.0" == dns2) {
            true
        } else {
            StringHelper.isIP(dns2)
        }
    }

    /**
     * This field is public because the public inline findViewCached is inlined into callers and
     * cannot touch private members.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks up a view by id, caching views that were found
    inline fun <reified V : View> findViewCached(id: Int): V? {
        val view: View = viewCache.getOrPut(id) {
            // This return leaves findViewCached itself, because getOrPut takes an inline lambda.
            // As a result, a missing id is never cached and is looked up again on the next call.
            findViewById<View>(id) ?: return null
        }
        // The cache stores the View whatever V was asked for, so the same id requested as a
        // different type yields null.
        return view as? V
    }
}
