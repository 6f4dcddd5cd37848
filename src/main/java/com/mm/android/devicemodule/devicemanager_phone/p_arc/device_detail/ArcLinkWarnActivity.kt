/*
 * Edits a device's alarm bell linkage and the dependent disarm linkage switch, saving both through
 * the presenter. initData hands the intent to the presenter and asks it to check the current
 * settings; capabilities arrive through applyDeviceCaps and settings through applyLinkWarnConfig.
 * updateLinkWareStatus and applyLinkWarnConfig show the disarm row only when the alarm bell switch
 * is on and disarm linkage is supported. Switch taps change local state only, until the title's
 * save button sends both values.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.mm.android.devicemodule.devicemanager_base.contract.DevicePresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenter2
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import generated.device.module.resources.DrawableRes
import generated.device.module.resources.IdRes2
import generated.device.module.resources.LayoutRes
import generated.device.module.resources.StringRes

class ArcLinkWarnActivity<T : DevicePresenterContract> : BaseMvpActivity<T>(), DeviceView {


    private var mTitle: CommonTitle? = null

    private var mIvLinkWarning: ImageView? = null

    private var mLinkWarnLayout: RelativeLayout? = null

    private var mDisarmSwitch: ImageView? = null

    /**
     * Stays null until applyDeviceCaps runs; updateLinkWareStatus and applyLinkWarnConfig
     * dereference it, so they expect capabilities to have arrived first.
     */
    private var mIsSupportLinkDisarm: Boolean? = null

    override fun initData() {
        // The intent is dispatched first so the presenter holds the device data before
        // checkLinkWarn is called.
        mPresenter.dispatchIntentData(intent)

        mPresenter.checkLinkWarn()
    }


    override fun initLayout() {
        setContentView(LayoutRes.activity_link_warn)
    }

    override fun initPresenter() {
        mPresenter = DevicePresenter2(this, this) as T
    }

    override fun initView() {
        mTitle = findViewById(IdRes2.title)
        initTitleBar()

        mIvLinkWarning = findViewById(IdRes2.protect_link_warning_switch)
        mIvLinkWarning?.setOnClickListener {
            // Flips the alarm bell switch locally and re-evaluates the disarm row; nothing is sent
            // until save.
            mIvLinkWarning?.isSelected = !mIvLinkWarning!!.isSelected
            updateLinkWareStatus(mIvLinkWarning!!.isSelected)
        }

        mLinkWarnLayout = findViewById(IdRes2.rl_disarm_status_link)
        mDisarmSwitch = findViewById(IdRes2.disarm_status_link_switch)
        mDisarmSwitch?.let {
            it.setOnClickListener {
                mDisarmSwitch?.isSelected = !mDisarmSwitch!!.isSelected
            }
        }
    }

    private fun initTitleBar() {
        mTitle!!.initView(DrawableRes.mobile_common_title_back, StringRes.common_save, 0)
        mTitle!!.setTitleTextCenter(this.getString(StringRes.protect_link_warning));
        mTitle!!.setOnTitleClickListener {
            when (it) {
                0 -> finish()
                // Title id 2 is the save button set up by the initView call above; it sends both
                // switches' current selection in one call.
                2 -> mPresenter.saveConfig(
                    mIvLinkWarning!!.isSelected,
                    mDisarmSwitch!!.isSelected
                )
            }
        }
    }

    private fun updateLinkWareStatus(isOpen: Boolean) {
        // Example: isOpen true with disarm linkage unsupported first sets VISIBLE, then the check
        // below forces GONE.
        mLinkWarnLayout?.visibility = if (isOpen) View.VISIBLE else View.GONE

        if (mIsSupportLinkDisarm?.not()!!) {//当云端能力集不支持disArmLinkageAlarmBellEnable 则不显示此板块
            mLinkWarnLayout?.visibility = View.GONE
        }
    }


    override fun closePage() {
        finish()
    }

    override fun applyLinkWarnConfig(linkWarnBean: LinkWarnBean) {
        mIvLinkWarning?.isSelected = linkWarnBean.alarmBellEnable
        mDisarmSwitch?.isSelected = linkWarnBean.disarmLinkageAlarmBellEnable
        // The row follows alarmBellEnable first, and the capability check below can still hide it.
        if (linkWarnBean.alarmBellEnable) {
            mLinkWarnLayout?.visibility = View.VISIBLE
        } else {
            mLinkWarnLayout?.visibility = View.GONE
        }
        if (mIsSupportLinkDisarm?.not()!!) {//当云端能力集不支持disArmLinkageAlarmBellEnable 则不显示此板块
            mLinkWarnLayout?.visibility = View.GONE
        }
    }

    override fun applyDeviceCaps(deviceCaps: DeviceCaps?) {
        // deviceCaps must be non-null here. An unsupported capability hides the row at once; a
        // supported one leaves visibility to the alarm bell switch.
        if (deviceCaps?.supDisarmLinkageAlarmBellEnable!!) {
            mIsSupportLinkDisarm = true
        } else {
            mIsSupportLinkDisarm = false
            mLinkWarnLayout?.visibility = View.GONE
        }
    }

}
