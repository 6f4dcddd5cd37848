/*
 * Final step of adding a device, where the user sets the UPnP switch and can open DDNS
 * configuration before leaving. onCreate sets up views first, which also picks the initial UPnP
 * state from the country code; it then reads the device and bundle extras, picks the UPnP view
 * model, and finally observes the DDNS view model. The DDNS entry fetches configs and, if any
 * exist, opens the config screen with request code 5050; an OK result from there reloads configs
 * from the database. Done and go home each send the chosen UPnP status after returning the bundle,
 * loading linked channels or going to the main screen.
 */
package com.mm.android.deviceaddphone.p_ddns

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.R
import app.manager.Providers
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

class DeviceDDNSSettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read from the "device" extra; it stays null when that extra is absent, which hides go home
     * and skips the event reports.
     */
    private var device: Device? = null
    /**
     * Read from the "bundle_key" extra and handed back unchanged as the result data.
     */
    private var bundle: Bundle? = null

    private lateinit var ddnsConfigViewModel: DDNSConfigViewModel
    /**
     * Assigned in initData, which runs during onCreate, so it is set before any click reaches
     * onClick.
     */
    private lateinit var upnpViewModel: BaseUPnPViewModel
    /**
     * initView replaces this value from the country code; after that only the switch changes it,
     * and done or go home sends it.
     */
    private var upnpEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_ddns_setting)
        // Has to exist before observeViewModels attaches observers to its live data.
        ddnsConfigViewModel =
            ViewModelProvider(this).get(DDNSConfigViewModel::class.java)
        initView()
        initData()
        observeViewModels()
    }

    private fun initData() {

        if (intent.hasExtra("device")) {
            this.device = intent.getSerializableExtra("device") as Device?
        }

        if (intent.hasExtra("bundle_key")) {
            this.bundle = intent.getBundleExtra("bundle_key")
        }

        // Go home and the add-channel label appear only for a cloud device whose model contains
        // NVR in any letter case and that has the DHPenetrate ability; onClick repeats this test
        // to decide what done does.
        if (device?.cloudDevice == null) {
            findViewById<TextView>(R.id.tv_go_home).visibility = View.GONE
            findViewById<TextView>(R.id.tv_done).setText(R.string.smartconfig_step3)
        } else {
            if (device?.cloudDevice!!.deviceModel.contains("NVR", true)
                && device?.cloudDevice!!.hasAbility("DHPenetrate"))
            {
                findViewById<TextView>(R.id.tv_go_home).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_done).setText(R.string.device_add_add_channel)
            } else {
                findViewById<TextView>(R.id.tv_go_home).visibility = View.GONE
                findViewById<TextView>(R.id.tv_done).setText(R.string.smartconfig_step3)
            }
        }
        
        // Ids from 1000000 up belong to cloud account devices.
        upnpViewModel = if (device != null && device!!.id >= 1000000) {
             // Reached only for a non-null device; a null device, or one with id 999999, takes the
             // local view model below, while id 1000000 takes this one.
             ViewModelProvider(this).get(UPnPDCouldViewModel::class.java)
        } else {
            ViewModelProvider(this).get(UPnPLocalViewModel::class.java)
        }

    }

    private fun initView() {
        findViewById<TextView>(R.id.title_center).setText(R.string.device_add_title)
        findViewById<ImageView>(R.id.title_left_image).apply {
            setBackgroundResource(R.drawable.title_btn_back)
        }.setOnClickListener {
            onBackPressed()
        }

        // The code is compared case-sensitively against the list, so "IT" starts with UPnP off and
        // "DE" starts with it on.
        var country = Providers.getAppProvider().getCountryCode();
        upnpEnabled=  !listOf<String>("NL", "BE", "LU", "IT").contains(country)

        findViewById<CommonItemView>(R.id.item_view_upnp).apply {
            showSwitch(true, upnpEnabled)
        }.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            // The switch is redrawn and the field stored with the inverse of the value passed in,
            // so both stay in step.
            override fun onSwitchClick(open: Boolean) {
                findViewById<CommonItemView>(R.id.item_view_upnp).apply {
                    showSwitch(true, !open)
                }
                setUpnpEnabled(!open)
            }

            // Opens a web page titled with the UPnP setting string.
            override fun onTitleRightIconClick() {
                Providers.getDMSSMainProvider().openWebPage(
                    this@DeviceDDNSSettingActivity,
                    "https://webview.vendor.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf",
                    R.string.remote_net_setting_upnp
                )
            }
        })

        findViewById<TextView>(R.id.tv_ddns).apply {
            setOnClickListener(this@DeviceDDNSSettingActivity)
        }

        findViewById<ImageView>(R.id.iv_ddns_help).apply {
            setOnClickListener(this@DeviceDDNSSettingActivity)
        }

        findViewById<TextView>(R.id.tv_done).apply {
            setOnClickListener(this@DeviceDDNSSettingActivity)
        }

        findViewById<TextView>(R.id.tv_go_home).apply {
            setOnClickListener(this@DeviceDDNSSettingActivity)
        }
    }

    /**
     * Sends the refresh event before routing to the main screen; this activity is not finished
     * here.
     */
    private fun notifyDeviceAddOverAndGoHome() {
        DeviceManagerCommonEvent("device_add_over_refresh_action").notifyEvent()
        ARouter.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation()
    }

    /**
     * Does nothing unless the launching intent carried bundle_key; the local intent below shadows
     * the activity's intent only inside this block.
     */
    private fun returnResultAndFinish() {
        if (intent.hasExtra("bundle_key")) {
            val intent = Intent()
            intent.putExtra("bundle_key", bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun observeViewModels() {
        // Show loading.
        ddnsConfigViewModel.showLoading.observe(this) { showLoading ->
            if (showLoading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        ddnsConfigViewModel.toastTip.observe(this) { tip ->
            showToast(tip)
        }

        // Opens the config screen whenever this live data holds a non-empty list, using the same
        // request code 5050 as the tap path, so both routes come back through onActivityResult.
        ddnsConfigViewModel.ddnsConfigListLiveData.observe(this) { ddnsConfigList ->
            if (ddnsConfigList != null && ddnsConfigList.size > 0) {
                ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                    .withSerializable("device", device)
                    .withSerializable("ddns_info", ddnsConfigList)
                    .navigation(this, 5050)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled, and only request 5050 reloads configs from the database for
        // the current device.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                5050 -> {
                    ddnsConfigViewModel.queryDDNSConfigFromDB(device)
                }
            }
        }
    }

    /**
     * Back does not call super, so leaving goes only through returnResultAndFinish.
     */
    override fun onBackPressed() {
        returnResultAndFinish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_ddns -> {
                if (device != null) {
                    // Uses the same 1000000 id split as the UPnP view model choice to pick which
                    // event to report; a null device reports nothing.
                    if (device!!.id >= 1000000) {
                        DHPerformanceEngine.uploadEventReport(
                            this,
                            DHPerformanceEngine.EventID.account_device_add_ddns.toString()
                        )
                    } else {
                        DHPerformanceEngine.uploadEventReport(
                            this,
                            DHPerformanceEngine.EventID.local_device_add_ddns.toString()
                        )
                    }
                }

                // The wait dialog is shown before the fetch starts; the callback only navigates,
                // and only when the list is non-empty.
                showProgressDialog(R.string.common_msg_wait, false)
                ddnsConfigViewModel.getDDNSConfig(device) { ddnsConfigList: ArrayList<DDNSConfig>? ->
                    if (ddnsConfigList != null && !ddnsConfigList.isEmpty()) {
                        ARouter.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            .withSerializable("device", device)
                            .withSerializable("ddns_info", ddnsConfigList).navigation(
                                this,
                                5050
                            )
                    }
                }
            }

            R.id.iv_ddns_help -> {
                Providers.getDMSSMainProvider().openWebPage(
                    this,
                    "https://webview.vendor.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf",
                    R.string.remote_net_setting_third_ddns
                )
            }

            R.id.tv_done -> {
                // Same NVR and DHPenetrate test as initData: a matching device loads linked
                // channels through the view model instead of finishing, and any other device
                // returns the bundle.
                if (device?.cloudDevice == null) {
                    returnResultAndFinish()
                } else {
                    if (device?.cloudDevice!!.deviceModel.contains("NVR", true)
                        && device?.cloudDevice!!.hasAbility("DHPenetrate"))
                    {
                        ddnsConfigViewModel.getLinkedChannels(device)
                    } else {
                        returnResultAndFinish()
                    }
                }

                // The UPnP status is sent after whichever branch above ran, using the current
                // switch value.
                upnpViewModel?.setUPnPStatusAsync(device, upnpEnabled)

            }

            R.id.tv_go_home -> {
                notifyDeviceAddOverAndGoHome()

                // As with done, the status is sent after navigation to the main screen is
                // requested.
                upnpViewModel?.setUPnPStatusAsync(device, upnpEnabled)
            }

            else -> {}
        }
    }

    /**
     * The switch listener calls this; the value is kept until done or go home sends it.
     */
    fun setUpnpEnabled(upnpEnabled: Boolean) {
        this.upnpEnabled = upnpEnabled
    }
}
