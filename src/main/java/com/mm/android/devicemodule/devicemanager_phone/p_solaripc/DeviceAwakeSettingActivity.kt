/*
 * Lets the user open one of two wake-up editors for a device, but only after the device's current
 * work mode has been loaded. A click records which editor is wanted in pendingAction and asks the
 * presenter to load the work mode. The presenter's callback showWorkMode stores that mode on the
 * device and starts the editor, using pendingAction as the request code. Updated timed wake-up
 * settings arrive either as an activity result or as an event-bus message, and both paths write
 * them into the device's work mode.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle

import resources.DrawableRes
import resources.IdRes2
import resources.LayoutRes
import resources.StringRes

class DeviceAwakeSettingActivity<T: SolarWorkModePresenter2>: BaseMvpActivity<T>(), SolarWorkModeView2 {

    // 1 = time quantum, 2 = time interval; also used as the request code
    private var pendingAction: Int? = null

    lateinit var mTitle: CommonTitle
    lateinit var mDevice: Device

    private fun initTitle() {
        mTitle = findViewById(IdRes2.title)
        mTitle.initView(DrawableRes.mobile_common_title_back, StringRes.common_save, StringRes.device_function_awake_setting)
        mTitle.setVisibleBottom(View.VISIBLE)
        mTitle.setVisibleRight(View.INVISIBLE)
        // Only view id 0 is handled, which closes the screen; the right-hand save action is hidden
        // above.
        mTitle.setOnTitleClickListener { viewId -> if (viewId == 0) finish()}
    }

    override fun showWorkMode(workMode: SolarWorkMode) {
        // The mode is stored before navigating, so the Device put into the intent carries it.
        mDevice.cloudDevice.workMode = workMode
        if (pendingAction == 1) {
            val intent = Intent(this, AwakeTimeQuantumSettingActivity::class.java).apply {
                putExtra("device", mDevice)
            }
            // The request code equals pendingAction, which is the value onActivityResult checks.
            goToActivityForResult(intent, pendingAction!!)

        } else if (pendingAction == 2) {
            val intent = Intent(this, AwakeTimeIntervalSettingActivity::class.java).apply {
                putExtra("device", mDevice)
            }
            goToActivityForResult(intent, pendingAction!!)

        }
    }

    override fun showProgress() {
        // Instead of showing an indicator, this asks the presenter to refresh the device.
        mPresenter.refreshDevice(mDevice)
    }

    override fun hideProgress() {
        showToast(StringRes.device_function_awake_up_tip)
    }

    override fun showError(error: String) {
        showToast(error)
    }

    override fun initData() {
        // The cast throws if the extra is missing or is not a Device; mDevice must be set before
        // any click or presenter callback reads it.
        mDevice = intent.getSerializableExtra("device") as Device
    }

    override fun initLayout() {
        setContentView(LayoutRes.device_module_device_function_awake_setting)
    }

    override fun initPresenter() {
        // The cast to T is unchecked.
        mPresenter = DeviceAwakeSettingPresenter<SolarWorkModeView2, SolarWorkModeRepository>(this) as T
    }

    override fun initView() {

        initTitle()

        findViewById<LinearLayout>(IdRes2.device_function_awake_time_quantum_ll).setOnClickListener {
            pendingAction = 1
            mPresenter.loadWorkMode(mDevice)
        }

        findViewById<LinearLayout>(IdRes2.device_function_awake_time_interval_ll).setOnClickListener {
            pendingAction = 2
            mPresenter.loadWorkMode(mDevice)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the time-quantum editor (request 1) returning 101 is handled; results from the
        // interval editor are not read here, and data!! throws if no intent comes back.
        if (requestCode == 1 && resultCode == 101) {
            val timedWakeup = data!!.getSerializableExtra("periodicWakeup") as SolarWorkMode.TimedWakeup
            // If the device has no work mode, the update is silently dropped.
            mDevice.cloudDevice.workMode?.timedWakeup = timedWakeup
        }
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // event!! throws on a null event; events with other codes are left to the superclass.
        if ("time_wake_up" == event!!.code) {
            val bundle = (event as DeviceManagerCommonEvent).bundle
            // This reads the key "timedWakeUp", while the activity result reads "periodicWakeup".
            val timedWakeup = bundle.getSerializable("timedWakeUp") as SolarWorkMode.TimedWakeup
            mDevice.cloudDevice.workMode?.timedWakeup = timedWakeup
        }
    }
}
