/*
 * Lets the user choose between the "Panic" and "Control" operation modes for one alarm part of a
 * device, and saves that choice. The bundle supplies the device, the part and optionally its
 * current part info, which preselects a mode. Tapping an area selects that mode and toggles its
 * check icon. The title's confirm button sends the device credentials, the part's serial number
 * and the chosen mode to the presenter. The presenter's answer comes back through onSaveResult,
 * which either broadcasts the new mode over EventBus and closes the screen, or shows a toast.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeContract
import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcOperateModePresenter
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle

import app.device.module.resources.ColorRes
import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

import org.greenrobot.eventbus.EventBus

class ArcOperateModeActivity<T : ArcOperateModeContract> : BaseMvpActivity<T>(), ArcOperateModeView,
    View.OnClickListener {

    private var device: DeviceEntity? = null
    private var alarmPart: AlarmPartEntity? = null
    private var partInfo: ArcPartInfo? = null

    private var panicIcon: ImageView? = null
    private var controlIcon: ImageView? = null

    /**
     * Set from partInfo in initData when its mode is known, and updated when an area is tapped.
     */
    private var operationMode: String? = null

    private fun initBundle() {
        val extras = bundle
        device = extras?.getSerializable("device") as DeviceEntity
        alarmPart = extras?.getSerializable("device_part") as AlarmPartEntity
        // Only partInfo uses a safe cast, so a missing or differently typed entry leaves it null,
        // and then no mode is preselected.
        partInfo = extras?.getSerializable("ArcPartInfo") as? ArcPartInfo
    }

    private fun initTitle() {
        val title: CommonTitle = findViewById(IdRes2.title)!!
        title.initView(
            DrawableRes.mobile_common_title_back,
            StringRes.common_confirm,
            StringRes.operate_mode
        )
        title.setTextColorRight(ColorRes.color_common_default_main_bg)
        // Index 0 (back) closes the screen and index 2 (confirm) saves; other indexes are ignored.
        title.setOnTitleClickListener {
            when (it) {
                0 -> {
                    finish()
                }
                2 -> {
                    // If no mode was preselected or tapped, operationMode is still null when it is
                    // passed here.
                    mPresenter.updateOperationMode(
                        device?.sn,
                        device?.userName,
                        device?.realPwd,
                        alarmPart?.sn,
                        operationMode
                    )
                }
            }
        }
    }

    override fun initData() {
        initBundle()
        // TextUtils.equals returns false when partInfo or its mode is null, so neither branch
        // runs; only the matching icon is made visible, and the other one stays as the layout left
        // it.
        if (TextUtils.equals(partInfo?.getOperationMode(), "Panic")) {
            panicIcon?.visibility = View.VISIBLE
            operationMode = "Panic"
        } else if (TextUtils.equals(partInfo?.getOperationMode(), "Control")) {
            controlIcon?.visibility = View.VISIBLE
            operationMode = "Control"
        }
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_operate_mode)
    }

    override fun initPresenter() {
        // The presenter is created with this activity as its view and then cast unchecked to T.
        mPresenter = ArcOperateModePresenter<ArcOperateModeView, com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeModel>(this) as T
    }

    override fun initView() {
        initTitle()
        findViewById<LinearLayout>(IdRes2.area_panic).setOnClickListener(this)
        findViewById<LinearLayout>(IdRes2.area_control).setOnClickListener(this)
        panicIcon = findViewById(IdRes2.iv_panic)
        controlIcon = findViewById(IdRes2.iv_control)
    }

    /**
     * Called with the presenter's save outcome; on failure the screen stays open, so the user can
     * try again.
     */
    override fun onSaveResult(isOk: Boolean) {
        if (isOk) {
            val bundle = Bundle()
            bundle.putString("operation_mode", operationMode)
            // Other screens that listen for this event name read the mode from the
            // "operation_mode" key of the bundle.
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_single_button_operation_mode", bundle))
            finish()
        } else {
            showToast(getString(StringRes.emap_save_failed))
        }
    }

    /**
     * Each tap shows one icon and hides the other, so exactly one mode appears selected after any
     * tap.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes2.area_panic -> {
                panicIcon?.visibility = View.VISIBLE
                controlIcon?.visibility = View.GONE
                operationMode = "Panic"
            }
            IdRes2.area_control -> {
                panicIcon?.visibility = View.GONE
                controlIcon?.visibility = View.VISIBLE
                operationMode = "Control"
            }
        }
    }

    /**
     * The presenter is released after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
