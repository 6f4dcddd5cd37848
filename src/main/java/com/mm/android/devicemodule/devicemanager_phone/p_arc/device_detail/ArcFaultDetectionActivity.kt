/*
 * Shows a device's fault detection switches and keeps them in step with its presenter. initData
 * reads the serial and capabilities from the intent and makes visible each row whose fault kind
 * appears in the capability list. It then wires the switch icons and asks the presenter for the
 * current settings, which arrive through applyFaultConfig. A tap sends the inverted switch state
 * to setFaultConfig under a catalog key. toggleFaultSwitch flips the row that matches the key it
 * receives, so the key strings below are the link between a request and its callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.view.View
import com.mm.android.devicemodule.devicemanager_base.contract.TelriLorPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.TelriLorViewContract
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TelriLorPresenter
import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView
import generated.device.module.resources.DrawableRes
import generated.device.module.resources.IdRes2
import generated.device.module.resources.LayoutRes
import generated.device.module.resources.StringRes

class ArcFaultDetectionActivity<T : TelriLorPresenterContract> : BaseMvpActivity<T>(),
    TelriLorViewContract {


    private var mTitle: CommonTitle? = null

    /**
     * Serial read from the "deviceSN" extra in initData and passed with every fault request and
     * with the initial fetch.
     */
    private var mDeviceSn: String? = null

    private var mPowerFault: DHBasicTextView? = null//市电故障

    private var mChassisIntrusion: DHBasicTextView? = null//主机打开报警

    private var mP2POffline: DHBasicTextView? = null//P2P掉线

    private var mWifiFault: DHBasicTextView? = null//有线网络故障

    private var mMobileNetFault: DHBasicTextView? = null//移动网络故障

    private var mRFJamming: DHBasicTextView? = null//专网屏蔽


    /**
     * Catalog keys sent with setFaultConfig; toggleFaultSwitch compares its argument against these
     * same strings, so changing one here changes both sides of the exchange.
     */
    private val mPowerFaultKey: String = "powerFault"//市电故障

    private val mChassisIntrusionKey: String = "chassisIntrusion"//主机打开报警

    private val mP2POfflineKey: String = "p2POffline"//P2P掉线

    private val mMobileNetFaultKey: String = "mobileNetFault"//移动网络故障

    private val mWifiKey: String = "wiredAndWifi"//wifi故障

    private val mRFJammingKey: String = "RFJamming"//专网模块


    /**
     * 显示不同的故障
     */
    private fun setFaultUi(deviceCaps: DeviceCaps) {
        // Matching is by substring, so an item only needs to contain the fragment, and one item
        // may reveal several rows if it contains several fragments. Rows are only turned visible
        // here, never hidden. These fragments differ from the catalog keys used for configuration.
        val rainList = deviceCaps.supFaultDetectionItems
        for (item in rainList) {
            if (item.contains("PowerFault")) {
                mPowerFault?.visibility = View.VISIBLE//市电故障
            }
            if (item.contains("ChassisIntruded")) {
                mChassisIntrusion?.visibility = View.VISIBLE//主机打开报警
            }
            if (item.contains("CloudPlatform")) {
                mP2POffline?.visibility = View.VISIBLE//P2P掉线
            }
            if (item.contains("WiredAndWifiNetworkFailure")) {//有线、WiFi故障
                mWifiFault?.visibility = View.VISIBLE
            }
            if (item.contains("MobileNetworkFailure")) {//移动模块故障
                mMobileNetFault?.visibility = View.VISIBLE
            }
            if (item.contains("RFJamming")) {//专网屏蔽
                mRFJamming?.visibility = View.VISIBLE
            }
        }
    }

    private fun setOnclick() {
        // The tap does not change the icon itself; it requests the inverted current state, and the
        // icon changes later through toggleFaultSwitch or applyFaultConfig.
        mPowerFault?.setRightIconClickListener {//市电故障状态对应故障侦测
            mPresenter.setFaultConfig(mDeviceSn, mPowerFaultKey, !mPowerFault!!.rightIvSelect!!)
        }
        mChassisIntrusion?.setRightIconClickListener {//主机打开状态对应故障侦测
            mPresenter.setFaultConfig(
                mDeviceSn,
                mChassisIntrusionKey,
                !mChassisIntrusion!!.rightIvSelect!!
            )
        }
        mP2POffline?.setRightIconClickListener {//P2P掉线状态对应故障侦测
            mPresenter.setFaultConfig(mDeviceSn, mP2POfflineKey, !mP2POffline!!.rightIvSelect!!)
        }
        mWifiFault?.setRightIconClickListener {//wifi故障状态对应故障侦测
            mPresenter.setFaultConfig(mDeviceSn, mWifiKey, !mWifiFault!!.rightIvSelect!!)
        }
        mMobileNetFault?.setRightIconClickListener {//移动模块故障状态对应故障侦测
            mPresenter.setFaultConfig(mDeviceSn, mMobileNetFaultKey, !mMobileNetFault!!.rightIvSelect!!)
        }
        mRFJamming?.setRightIconClickListener {//专网屏蔽状态对应故障侦测
            mPresenter.setFaultConfig(mDeviceSn, mRFJammingKey, !mRFJamming!!.rightIvSelect!!)
        }
    }

    /**
     * 切换开关
     */
    override fun toggleFaultSwitch(faultCfgCatalog: String) {
        // Flips one row's icon for the catalog key it is given; a key matching none of the six
        // keys leaves every row unchanged. Example: "RFJamming" inverts only mRFJamming.
        if (faultCfgCatalog == mPowerFaultKey) {
            this.mPowerFault?.rightIvSelect = !mPowerFault!!.rightIvSelect!!
        } else if (faultCfgCatalog == mChassisIntrusionKey) {
            mChassisIntrusion?.rightIvSelect = !mChassisIntrusion!!.rightIvSelect!!
        } else if (faultCfgCatalog == mP2POfflineKey) {
            mP2POffline?.rightIvSelect = !mP2POffline!!.rightIvSelect!!
        } else if (faultCfgCatalog == mWifiKey) {
            mWifiFault?.rightIvSelect = !mWifiFault!!.rightIvSelect!!
        } else if (faultCfgCatalog == mMobileNetFaultKey) {
            mMobileNetFault?.rightIvSelect = !mMobileNetFault!!.rightIvSelect!!
        } else if (faultCfgCatalog == mRFJammingKey) {
            mRFJamming?.rightIvSelect = !mRFJamming!!.rightIvSelect!!
        }
    }

    override fun initData() {
        // The launching intent must carry a "deviceCaps" extra of type DeviceCaps, since the cast
        // below has no fallback.
        mDeviceSn = intent.getStringExtra("deviceSN")
        val deviceCaps = intent.getSerializableExtra("deviceCaps") as DeviceCaps

        setFaultUi(deviceCaps)

        setOnclick()

        // Requests the current switch states after rows and listeners are in place; mDeviceSn must
        // be present, and the result is shown by applyFaultConfig.
        mPresenter.getTelriLorFault(mDeviceSn!!)
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_fault_detection)
    }

    override fun initPresenter() {
        // The activity is generic over T but always builds a TelriLorPresenter, cast without a
        // check.
        mPresenter = TelriLorPresenter(this, this) as T
    }

    override fun initView() {
        // initTitleBar dereferences mTitle, so the title lookup has to come before it.
        mTitle = findViewById(IdRes2.title)
        initTitleBar()
        mPowerFault = findViewById(IdRes2.power_fault_enable)
        mChassisIntrusion = findViewById(IdRes2.chassis_intrusion_enable)
        mP2POffline = findViewById(IdRes2.p2p_offline_enable)
        mWifiFault = findViewById(IdRes2.wifi_fault_enable)
        mMobileNetFault = findViewById(IdRes2.mobile_net_fault_enable)
        mRFJamming = findViewById(IdRes2.rf_jamming)
    }

    private fun initTitleBar() {
        mTitle!!.initView(DrawableRes.mobile_common_title_back, 0, 0)
        mTitle!!.setTitleTextCenter(this.getString(StringRes.fault_detection));
        // Only title click id 0 is handled, closing the page; other ids do nothing.
        mTitle!!.setOnTitleClickListener {
            when (it) {
                0 -> finish()
            }
        }
    }

    override fun applyFaultConfig(telriLorFaultBean: TelriLorFaultBean) {
        // Overwrites every switch with the reported settings, replacing any earlier toggles; rows
        // left hidden by setFaultUi still get their state set.
        mPowerFault?.rightIvSelect = telriLorFaultBean.getPowerFaultEnable()
        mChassisIntrusion?.rightIvSelect = telriLorFaultBean.getChassisIntrusionEnable()
        mP2POffline?.rightIvSelect = telriLorFaultBean.getP2pOfflineEnable()
        mWifiFault?.rightIvSelect = telriLorFaultBean.getWifiFaultEnable()
        mMobileNetFault?.rightIvSelect =
            telriLorFaultBean.getMobileNetFaultEnable()
        mRFJamming?.rightIvSelect = telriLorFaultBean.getRFJamming()

    }

}
