/*
 * Shows a device's network settings, with a UPnP switch and an entry for DDNS. In onCreate the two
 * ViewModels are observed before initData starts any request, so their first emissions reach the
 * UI. The UPnP status is fetched once, and each switch tap edits the last response and sends it
 * back. DDNS configs are loaded and the saved alias is read from the database for the row's text.
 * Tapping the row reloads the configs and opens the DDNS config screen with request code 5050. On
 * an OK result the alias is read again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.networksetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPConfigViewModel
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp.UPnPResponse
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.widget.CommonItemView
import kotlinx.android.synthetic.main.activity_remote_net_setting.*

class RemoteNetSettingActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mDDNSConfigViewModel: DDNSConfigViewModel
    private lateinit var mUPnPVM: UPnPConfigViewModel

    private var device: Device? = null
    // Assigned only when the UPnP LiveData emits. The switch handler reads it and ignores a switch
    // click before that first response.
    lateinit var uPnPResponse: UPnPResponse
    private val ddnsConfigs = arrayListOf<DDNSConfig>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_net_setting)
        // Both ViewModels are scoped to this activity.
        mDDNSConfigViewModel = ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        mUPnPVM = ViewModelProvider(this).get(UPnPConfigViewModel::class.java)
        observeViewModels()
        initView()
        initData()
    }

    private fun observeViewModels() {
        mDDNSConfigViewModel.showLoading.observe(this) {
            showLoading(it)
        }
        mDDNSConfigViewModel.toastTip.observe(this) {
            showToast(it)
        }
        mDDNSConfigViewModel.ddnsConfigListLiveData.observe(this) {
            // A null or empty list opens nothing. Otherwise the device and the configs go to the
            // DDNS screen under request code 5050, which onActivityResult checks.
            if (it != null && it.size > 0) {
                val routeRequest = ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                routeRequest.withSerializable("device", device)
                routeRequest.withSerializable("ddns_info", it)
                routeRequest.navigation(this, 5050)
            }
        }
        mDDNSConfigViewModel.queryDDNSConfigLiveData.observe(this) {
            // With no stored config the row shows a hint string instead of an alias.
            if (it != null) {
                var content = it.alias
                item_view_ddns.showRightContent(content)
            } else {
                item_view_ddns.showRightContent(getString(R.string.remote_config_third_ddns_tip))
            }
        }
        mUPnPVM.showLoading.observe(this) {
            showLoading(it)
        }
        mUPnPVM.toastTip.observe(this) {
            showToast(it)
        }
        mUPnPVM.uPnPResponseLiveData().observe(this) {
            // Every emission redraws the switch from the reported state and replaces the response
            // that the switch handler edits.
            item_view_upnp.showSwitch(true, it.isUPnPEnabled())
            uPnPResponse = it
        }
    }

    private fun initData() {
        // The device may be null. Then no UPnP request is made, but getDDNSConfig is still called
        // with null.
        device = intent.getSerializableExtra("device") as Device?

        //获取UPnP开关状态
        item_view_upnp.showLoading(true)
        device?.let { mUPnPVM.getUPnPStatus(it) }

        //初始化DDNS状态
        item_view_ddns.showLoading(true)
        mDDNSConfigViewModel.getDDNSConfig(device) { configs ->
            configs?.let { ddnsConfigs.addAll(it) }
            // The database query runs only after the config load returns, and its result reaches
            // the row through the queryDDNSConfigLiveData observer.
            mDDNSConfigViewModel.queryDDNSConfigFromDB(device)
        }
    }

    private fun initView() {
        title_left_image.setBackgroundResource(R.drawable.title_manage_back_btn)
        title_left_image.setOnClickListener(this)

        title_right_image.visibility = View.INVISIBLE
        title_right_text.text = title_right_text.resources.getString(R.string.common_save)
        title_right_text.visibility = View.GONE

        title_center.text = resources.getString(R.string.text_network_setting)

        // Shown as off until the first UPnP response arrives.
        item_view_upnp.showSwitch(true, false)
        item_view_upnp.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                device?.run {
                    // The id threshold only selects which of two event IDs is reported. The report
                    // is sent even when the click is then ignored below.
                    if (id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(this@RemoteNetSettingActivity, DHPerformanceEngine.EventID.account_device_add_upnp.toString())
                    } else {
                        DHPerformanceEngine.uploadEventReport(this@RemoteNetSettingActivity, DHPerformanceEngine.EventID.local_device_add_upnp.toString())
                    }
                }
                if (!this@RemoteNetSettingActivity::uPnPResponse.isInitialized) return
                // The stored response is changed in place and sent whole, so its other fields keep
                // their values from the last read.
                uPnPResponse.setUPnPEnabled(!isOpen)
                device?.let { mUPnPVM.setUPnPStatus(it, uPnPResponse) }
            }
        })
        item_view_ddns.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from request 5050 re-reads the alias, so a cancelled DDNS screen
        // leaves the row text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 5050) {
            mDDNSConfigViewModel.queryDDNSConfigFromDB(device)
        }
    }

    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            R.id.title_left_image -> {
                finish()
            }

            R.id.item_view_ddns -> {
                device?.run {
                    if (id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(this@RemoteNetSettingActivity, DHPerformanceEngine.EventID.account_device_add_ddns.toString())
                    } else {
                        DHPerformanceEngine.uploadEventReport(this@RemoteNetSettingActivity, DHPerformanceEngine.EventID.local_device_add_ddns.toString())
                    }
                }

                // This path navigates straight from the callback rather than through
                // ddnsConfigListLiveData, and it opens nothing when the list is null or empty.
                showLoading(true)
                mDDNSConfigViewModel.getDDNSConfig(device) { configs ->
                    configs?.let {
                        if (configs.isNotEmpty()) {
                            val routeRequest = ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            routeRequest.withSerializable("device", device)
                            routeRequest.withSerializable("ddns_info", configs)
                            // The activity is the caller, so the result comes back to
                            // onActivityResult with code 5050.
                            routeRequest.navigation(this, 5050)
                        }
                    }
                }
            }
        }
    }
}
