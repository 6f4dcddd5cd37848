/*
 * Shows a device channel's fire alarm switch and, where the device supports it, its alarm
 * sensitivity, and lets the user change both. onCreate registers the LiveData observers before
 * initData reads the intent extras, so the initial switch state that initData posts goes through
 * updateFireAlarmSwitch. That is the same path a fetched state takes. When the switch is on and
 * the cloud device reports the "FWS" ability, a sensitivity fetch starts. Every switch update also
 * broadcasts a DeviceManagerCommonEvent carrying the state. The fields device and channelNum are
 * passed to every view model call, and the nested picker listener writes the chosen index back
 * into this activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.wheel.adapter.ArrayWheelAdapter
import com.talberel.huadesign.picker.internal.CancelListener as OnCancelListener
import com.talberel.huadesign.picker.internal.OnWheelSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.devicemodule.DrawableRes
import com.mm.android.devicemodule.IdRes2
import com.mm.android.devicemodule.LayoutRes
import com.mm.android.devicemodule.StringRes

class FireAlarmActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: FireAlarmViewModel

    private var device: Device? = null
    /**
     * Read once from the intent and posted to the view model; later switch changes are not written
     * back here.
     */
    private var fireAlarmState: Boolean = false;
    /**
     * Row of sensitivityLevels that the picker preselects. It is updated both by device reports
     * and by picker choices, and defaults to 0, which is level "1".
     */
    private var sensitivityIndex: Int = 0
    /**
     * Stays -1 when the intent has no "channelNum" extra, and is passed on unchanged in that case.
     */
    private var channelNum = -1

    /**
     * The same strings are shown and sent to the device. Row i holds level i+1, so row 4 is "5".
     */
    private val sensitivityLevels = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_frie_alarm)
        viewModel = ViewModelProvider(this).get(FireAlarmViewModel::class.java)

        observeViewModel()

        initView()
        initData()
    }

    /**
     * Builds a new one-column wheel in a fresh bottom sheet each time, with initialIndex
     * preselected.
     */
    private fun showSensitivityDialog(initialIndex: Int) {
        val dialog = BottomSheetDialog(this)
        dialog.dismissWithAnimation = true //动画标志
        val item1 = ArrayWheelAdapter(sensitivityLevels)
        // Each pair is one wheel column; its Int is the row selected when the picker opens.
        var pairs: MutableList<Pair<ArrayWheelAdapter<String>, Int>> = ArrayList()
        pairs.add(Pair(item1, initialIndex))
        val wheelBuilder = PickerBuilders.createWheelBuilder(this@FireAlarmActivity)
        wheelBuilder.setItems(pairs)
        // Both listeners hold the dialog, so both confirm and cancel close it.
        wheelBuilder.setListener(SensitivitySelectListener(dialog, this))
        wheelBuilder.setListener(CancelListener(dialog))
        wheelBuilder.setShowHeader(true)
        wheelBuilder.setTitle(getString(StringRes.device_alarm_sensitivity))
        wheelBuilder.setConfirmText(getString(StringRes.common_confirm))
        wheelBuilder.setCancelText(getString(StringRes.common_cancel))
        dialog.setContentView(wheelBuilder.build())
        dialog.show()
    }

    private fun observeViewModel() {
        viewModel.showLoading.observe(this) { isLoading ->
            updateLoadingState(isLoading)
        }

        viewModel.toastTip.observe(this) { resId ->
            showToastTip(resId)
        }

        viewModel.fireAlarmError.observe(this) { isError ->
            updateFireAlarmErrorState(isError)
        }

        viewModel.fireAlarmState.observe(this) { isOn ->
            updateFireAlarmSwitch(isOn)
        }

        viewModel.sensitivityError.observe(this) { isError ->
            updateSensitivityErrorState(isError)
        }

        viewModel.sensitivity.observe(this) { level ->
            updateSensitivityText(level)
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog(StringRes.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun showToastTip(resId: Int) {
        showToast(resId)
    }

    private fun updateFireAlarmErrorState(isError: Boolean) {
        val itemView =
            findViewById<CommonItemView>(IdRes2.fire_alarm_item_view)
        itemView.showErrorView(!isError)
    }

    private fun updateFireAlarmSwitch(isOn: Boolean) {
        val itemView =
            findViewById<CommonItemView>(IdRes2.fire_alarm_item_view)
        itemView.showSwitch(true, isOn)

        // A null device or cloudDevice makes hasFWS null, which is treated like a missing ability
        // and hides the row.
        if(isOn){
            val hasFWS = device?.cloudDevice?.hasAbility("FWS")
            if(hasFWS == true){
                findViewById<CommonItemView>(IdRes2.sensitivity_item_view).visibility = View.VISIBLE
                // The loading state ends when the sensitivity or sensitivityError observer fires.
                findViewById<CommonItemView>(IdRes2.sensitivity_item_view).showLoading(true)
                viewModel.getDeviceSensitivity(device, channelNum)
            } else {
                findViewById<CommonItemView>(IdRes2.sensitivity_item_view).visibility = View.GONE
            }
        } else {
            findViewById<CommonItemView>(IdRes2.sensitivity_item_view).visibility = View.GONE
        }

        // This event is sent on every state update, including the initial value taken from the
        // intent.
        val bundle = Bundle().apply {
            putBoolean("fire_alarm_state", isOn)
        }

        DeviceManagerCommonEvent("device_fire_alarm_switch_type", bundle).notifyEvent()
    }

    private fun updateSensitivityErrorState(isError: Boolean) {
        findViewById<CommonItemView>(IdRes2.sensitivity_item_view).showErrorView(!isError)
    }

    private fun updateSensitivityText(sensitivityLevel: String) {
        (sensitivityLevels.indexOf(sensitivityLevel).let { if(it != -1) sensitivityIndex = it })
        findViewById<CommonItemView>(IdRes2.sensitivity_item_view)
            .showRightContent(getString(StringRes.remote_sensitivity) + ":" + sensitivityLevel)
    }

    private fun initData(){
        // The device may be null; view model calls then receive null.
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        fireAlarmState = intent.getBooleanExtra("fire_alarm_state", false)

        // postValue routes the initial state through the observer, so the FWS check and the event
        // run for it too.
        viewModel.fireAlarmState.postValue(fireAlarmState)

        findViewById<CommonItemView>(IdRes2.fire_alarm_item_view).setOnCommonItemClickListener(
            object : CommonItemView.OnCommonItemClickListener {
                override fun onErrorClick() {
                    findViewById<CommonItemView>(IdRes2.fire_alarm_item_view).showLoading(true)
                    viewModel.getFireAlarm(device, channelNum)
                }

                override fun onSwitchClick(isOpen: Boolean) {
                    // Sends the inverse of the isOpen flag that the item reports.
                    viewModel.setFireAlarmState(device, channelNum, !isOpen)
                }
            })

        // A plain click opens the picker through onClick; the common item listener only retries
        // after an error.
        findViewById<CommonItemView>(IdRes2.sensitivity_item_view).setOnClickListener(this)
        findViewById<CommonItemView>(IdRes2.sensitivity_item_view).setOnCommonItemClickListener(
            object : CommonItemView.OnCommonItemClickListener {
                override fun onErrorClick() {
                    findViewById<CommonItemView>(IdRes2.sensitivity_item_view).showLoading(true)
                    viewModel.getDeviceSensitivity(device, channelNum)
                }
            })
    }

    private fun initView() {
        findViewById<ImageView>(IdRes2.title_left_image).setBackgroundResource(DrawableRes.title_manage_back_btn)
        findViewById<ImageView>(IdRes2.title_left_image).setOnClickListener(this)
        findViewById<ImageView>(IdRes2.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(IdRes2.title_right_text).apply {
            text = resources.getString(StringRes.common_save)
            visibility = View.GONE;
        }
        findViewById<TextView>(IdRes2.title_center).text = resources.getString(StringRes.device_function_fire_alarm)
    }


    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            IdRes2.title_left_image -> {
                finish()
            }

            IdRes2.sensitivity_item_view -> {
                showSensitivityDialog(sensitivityIndex)
            }
        }
    }

    /**
     * Nested rather than inner, so it takes the activity explicitly. It can still reach the
     * activity's private members because it is declared inside that class.
     */
    class SensitivitySelectListener(private val dialog: BottomSheetDialog, private val activity: FireAlarmActivity) :
        OnWheelSelectListener {
        override fun onWheelSelect(selectItems: List<Int>) {
            // A fast repeated tap is ignored completely, and the dialog stays open.
            if (UIUtils.isFastDoubleClick()) return
            dialog.dismiss()
            if(selectItems.isEmpty()) return
            // The single column gives one index; row 2 sends level "3".
            activity.sensitivityIndex = selectItems[0]
            val sensitivity = activity.sensitivityLevels[activity.sensitivityIndex]
            activity.viewModel.setDeviceSensitivity(activity.device, activity.channelNum, sensitivity)
        }
    }

    /**
     * Closes the sheet without touching sensitivityIndex or the device.
     */
    class CancelListener(private val dialog: BottomSheetDialog) : OnCancelListener {
        override fun onCancel() {
            dialog.dismiss()
        }
    }
}
