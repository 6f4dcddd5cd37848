/*
 * Lets the user edit an alarm part's external Wi-Fi settings, which are held in an ArcPartInfo
 * passed in the launch bundle. initBundle reads the device, the part and the info object, initView
 * binds the rows, and initData copies the info into local flags and switch states and then decides
 * which rows are shown. Switch taps, the priority picker's result and a connect-success event all
 * write straight into arcPartInfo. Confirm passes it to the presenter, and showWifiSettingSaved
 * posts the saved values on EventBus and closes the screen. The connect row is hidden when Wi-Fi
 * is off or when gateway sync is on.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.ArcPartWifiSettingView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartWifiSettingPresenter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.EventBus

class ArcPartWifiSettingActivity : AbstractMultiPresenterActivity(), View.OnClickListener,
    ArcPartWifiSettingView {

    @InjectPresenter
    private var arcPartWifiPresenter: ArcPartWifiSettingPresenter? = null

    /**
     * Set only in initBundle, so it must run before initData or any click, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceEntity
    private lateinit var devicePart: AlarmPartEntity
    private lateinit var arcPartInfo: ArcPartInfo

    /**
     * Priority code: 1 primary, 2 secondary, 3 only; parsePriority yields 0 for any other label.
     */
    private var priorityType = 0
    private var externalWifiEnable = false
    private var wifiInfoSyncEnable = false
    /**
     * Stays true until initData reads the sensor capabilities, so any visibility call made before
     * that treats the sync row as supported.
     */
    private var supportWifiInfo = true
    /**
     * Replaced in initData by the localized label on screen; it travels to the picker and comes
     * back to parsePriority as a label, not a code.
     */
    private var priorityName: String? = "Primary"


    private var priorityValueView: TextView? = null
    private var wifiNameView: TextView? = null

    private var priorityLayout: RelativeLayout? = null
    private var connectWifiLayout: RelativeLayout? = null
    private var synGateWifiLayout: RelativeLayout? = null

    private var wifiSettingSwitch: ImageView? = null
    private var syncGateWifiSwitch: ImageView? = null



    override fun initBundle() {
        // The bundle!! fails if the screen is opened without extras, and each cast throws if its
        // key is missing; the keys match the ones this screen writes when it opens the connect
        // screen.
        val bundle = bundle!!
        device = bundle.getSerializable("device") as DeviceEntity
        devicePart = bundle.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
    }

    private fun initTitleBar() {
        val iv_leftTitle: ImageView = findViewById(R.id.title_left_image)
        iv_leftTitle.setBackgroundResource(R.drawable.title_manage_back_btn)
        iv_leftTitle.setOnClickListener(this)

        val tv_titleCenter: TextView = findViewById(R.id.title_center)
        tv_titleCenter.setText(R.string.wifi_setting)
        val tv_confirm: TextView = findViewById(R.id.title_right_text)
        tv_confirm.text=resources.getString(R.string.common_confirm)
        tv_confirm.visibility=View.VISIBLE
        tv_confirm.setOnClickListener(this)
    }

    override fun initView() {
        initTitleBar()

        priorityValueView=findViewById(R.id.arc_part_tv_priority_value)

        priorityLayout=findViewById(R.id.arc_part_ll_priority)
        priorityLayout?.setOnClickListener(this@ArcPartWifiSettingActivity)
        connectWifiLayout=findViewById(R.id.arc_part_ll_connect_to_wifi)
        synGateWifiLayout=findViewById(R.id.arc_part_rl_syn_gate_wifi_param)

        wifiSettingSwitch=findViewById(R.id.arc_part_iv_wifi_setting_switch)
        wifiSettingSwitch?.setOnClickListener(this@ArcPartWifiSettingActivity)
        syncGateWifiSwitch=findViewById(R.id.arc_part_iv_syn_gate_wifi_param_switch)
        syncGateWifiSwitch?.setOnClickListener(this@ArcPartWifiSettingActivity)
        connectWifiLayout?.setOnClickListener(this@ArcPartWifiSettingActivity)
        wifiNameView=findViewById(R.id.arc_part_tv_connect_to_wifi_name)

    }

    override fun initData() {
        externalWifiEnable=arcPartInfo.externalWifiEnable
        priorityType=arcPartInfo.externalWifiPriority
        wifiInfoSyncEnable=arcPartInfo.wifiInfoSyncEnable

        arcPartInfo.wifiInfoSid
        arcPartInfo.wifiInfoPassword

        // Codes outside 1–3 leave the view's text unchanged, so priorityName then takes whatever
        // text the layout already had.
        when(priorityType){
            1->{
                priorityValueView?.text=resources.getString(R.string.primary)
            }
            2->{
                priorityValueView?.text=resources.getString(R.string.secondary)
            }
            3->{
                priorityValueView?.text=resources.getString(R.string.only)
            }
        }
        priorityName = priorityValueView?.text.toString()

        wifiSettingSwitch?.isSelected = externalWifiEnable
        syncGateWifiSwitch?.isSelected = wifiInfoSyncEnable

        // Example: Wi-Fi on and sync on shows the priority and connect rows, then the next call
        // hides the connect row again; Wi-Fi off hides all three rows and skips that call.
        setWifiSettingRowsVisible(wifiSettingSwitch!!.isSelected)

        if(wifiSettingSwitch!!.isSelected){
            setConnectWifiLayoutVisible(syncGateWifiSwitch!!.isSelected)
        }

        wifiNameView?.text=arcPartInfo.wifiInfoSid

        // Runs after setWifiSettingRowsVisible, so that call used the default support flag; the
        // sync row is then set from the capability alone. A null parse result fails here because
        // the declared type is non-null.
        val sensorCaps: SensorCaps =
            Gsoner.getInstance().fromJson<SensorCaps>(arcPartInfo.sensorCaps, SensorCaps::class.java)
        supportWifiInfo = sensorCaps.supportWifiInfo
        if(supportWifiInfo){
            synGateWifiLayout?.visibility=View.VISIBLE
        }else{
            synGateWifiLayout?.visibility=View.GONE
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_image-> {
                finish()
            }

            R.id.title_right_text -> {
                // Sends the device login, the part serial and the edited arcPartInfo; on success
                // the presenter calls back showWifiSettingSaved.
                arcPartWifiPresenter?.saveWifiSetting(device.sn,device.userName,device.realPwd,devicePart.sn,arcPartInfo)
            }

            R.id.arc_part_iv_wifi_setting_switch -> {
                // A null switch counts as unselected. The new state goes into arcPartInfo at once,
                // so confirm sends it.
                wifiSettingSwitch?.isSelected = !(wifiSettingSwitch?.isSelected?:false)
                arcPartInfo.externalWifiEnable = wifiSettingSwitch?.isSelected!!
                setWifiSettingRowsVisible(wifiSettingSwitch!!.isSelected)
                // Re-applies the connect-row rule because setWifiSettingRowsVisible has just made
                // that row visible.
                if(wifiSettingSwitch!!.isSelected){
                    setConnectWifiLayoutVisible(syncGateWifiSwitch!!.isSelected)
                }
            }

            R.id.arc_part_ll_priority -> {
                val intent = Intent(this@ArcPartWifiSettingActivity,ArcPartCommonListItemActivity::class.java)
                val intentBundle = Bundle()
                // The picker gets a type key and the current label; its choice returns under
                // "wifi_priority" in onActivityResult.
                intentBundle.putString("type", "arc_part_wifi_priority")
                intentBundle.putString("priority", priorityName)
                intent.putExtra(AppConstant.BUNDLE_KEY, intentBundle)
                goToActivityForResult(intent, ARC_PRIORITY_SETTING_REQUESTCODE)
            }

            R.id.arc_part_ll_connect_to_wifi -> {
                val bundle = Bundle()
                bundle.putSerializable("device", device)
                bundle.putSerializable("device_part", devicePart)
                bundle.putSerializable("ArcPartInfo", arcPartInfo)
                var intent = Intent(this@ArcPartWifiSettingActivity,ArcPartConnectToWifiActivity::class.java)
                intent.putExtra(AppConstant.BUNDLE_KEY,bundle)
                // The outcome of this screen is read from the connect-success event in
                // onMessageEvent; onActivityResult does not check this request code.
                goToActivityForResult(intent,ARC_CONNECT_TO_WIFI_REQUESTCODE)
            }

            R.id.arc_part_iv_syn_gate_wifi_param_switch->{
                syncGateWifiSwitch?.isSelected = !(syncGateWifiSwitch?.isSelected?:false)
                arcPartInfo.wifiInfoSyncEnable = syncGateWifiSwitch?.isSelected!!
                setConnectWifiLayoutVisible(syncGateWifiSwitch!!.isSelected)
            }


        }



    }

    /**
     * Reverses the mapping in initData by comparing localized strings. Example: the secondary
     * label gives 2, and null or an unknown label gives 0.
     */
    private fun parsePriority(priorityName: String?):Int {
        if(priorityName == resources.getString(R.string.primary)){
            return 1
        }else if(priorityName == resources.getString(R.string.secondary)){
            return 2
        }else if(priorityName == resources.getString(R.string.only)){
            return 3
        }else{
            return 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored. With null data the label shows as
        // empty and the priority becomes 0.
        if (resultCode == Activity.RESULT_OK  && requestCode == ARC_PRIORITY_SETTING_REQUESTCODE) {
            priorityName = data?.getStringExtra("wifi_priority")
            priorityValueView?.text = priorityName
            arcPartInfo.externalWifiPriority=parsePriority(priorityName)

        }

    }


    /**
     * Callers then apply setConnectWifiLayoutVisible, so the row may be hidden again right away;
     * that order matters.
     */
    private fun setWifiSettingRowsVisible(setBoolean: Boolean) {
        if(setBoolean){
            priorityLayout?.visibility=View.VISIBLE
            connectWifiLayout?.visibility=View.VISIBLE
            synGateWifiLayout?.visibility=if(supportWifiInfo) View.VISIBLE else View.GONE
        }else{
            priorityLayout?.visibility=View.GONE
            connectWifiLayout?.visibility=View.GONE
            synGateWifiLayout?.visibility=View.GONE
        }
    }

    /**
     * The inverse of the sync state: sync on hides the connect row, and sync off shows it.
     */
    private fun setConnectWifiLayoutVisible(setBoolean: Boolean) {
        if(setBoolean){
            connectWifiLayout?.visibility=View.GONE
        }else{
            connectWifiLayout?.visibility=View.VISIBLE
        }
    }

    /**
     * The bundle keys are the ones read by subscribers of "device_arc_part_pircam_wifi_setting";
     * the event is posted before the screen closes.
     */
    override fun showWifiSettingSaved() {
        val bundle = Bundle()
        bundle.putBoolean("external_wifi_enable",arcPartInfo.externalWifiEnable)
        bundle.putInt("external_wifi_priority",arcPartInfo.externalWifiPriority)
        bundle.putBoolean("wifi_info_sync_enable",arcPartInfo.wifiInfoSyncEnable)
        bundle.putString("wifi_info_sid",arcPartInfo.wifiInfoSid)
        bundle.putString("wifi_info_password",arcPartInfo.wifiInfoPassword)
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_pircam_wifi_setting", bundle))
        finish()

    }

    override fun initLayout() {
        setContentView(R.layout.activity_wifi_setting)
    }

    override fun onMessageEvent(baseEvent: BaseEvent?) {
        super.onMessageEvent(baseEvent)

        // Only this code is handled, and the cast assumes any event with it is a
        // DeviceManagerCommonEvent. The new SSID and password reach the device only when confirm
        // is pressed.
        if ("device_arc_part_pircam_connect_wifi_success" == baseEvent?.getCode()) {
            val deviceManagerCommonEvent = baseEvent as DeviceManagerCommonEvent
            val bundle: Bundle = deviceManagerCommonEvent.getBundle()
            val ssid = bundle.getString("wifi_info_sid")
            val wifiInfoPassword = bundle.getString("wifi_info_password")
            wifiNameView?.text = ssid
            arcPartInfo.wifiInfoSid=ssid
            arcPartInfo.wifiInfoPassword=wifiInfoPassword
        }

    }
}

/**
 * Top-level and file-private. Only the priority code is checked in onActivityResult.
 */
private const val ARC_PRIORITY_SETTING_REQUESTCODE = 1
private const val ARC_CONNECT_TO_WIFI_REQUESTCODE = 2
