/*
 * Lets the user choose a solar camera's working mode from the modes the device reports, adjust
 * low-power sleep for mode "6", and save through DeviceWorkingModeViewModel. The Device and
 * SolarWorkMode arrive as intent extras and are shown in a radio group, a switch and a seek bar;
 * user choices are written back into the same SolarWorkMode object. View-model results come back
 * as LiveData observed in initObserver. A successful save posts a "work_mode" event carrying the
 * edited mode and closes the screen, while the two awake rows first refetch the work mode and then
 * open a sub-screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider

import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.widget.BubbleSeekBar
import com.mm.android.mobilecommon.widget.CommonItemView

import org.greenrobot.eventbus.EventBus

class DeviceWorkingModeActivity : BaseActivity(), View.OnClickListener {

    private var device: Device? = null
    /**
     * Shared mutable state: the radio listener rewrites its mode, save copies sleep settings into
     * it, and the success observer posts it.
     */
    private var solarWorkMode: SolarWorkMode? = null
    /**
     * Set to 1 or 2 by the awake rows before fetching, and reused as the request code, so
     * onActivityResult only sees results from the time-quantum screen (1).
     */
    private var fromType = -1
    private lateinit var viewModel: DeviceWorkingModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_working_mode)
        viewModel = ViewModelProvider(this).get(DeviceWorkingModeViewModel::class.java)

        initObserver()
        initView()
        initData()
    }

    /**
     * Mode "7" hides the save text because onClick saves only for "6" and "8"; mode "8" hides the
     * config header and both option panels.
     */
    private fun updateModeForCheckedId(@IdRes checkedId: Int) {
        when(checkedId){
            R.id.working_mode_normal_rb ->{
                findViewById<TextView>(R.id.tv_mode_config).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.working_mode_awake_ll).visibility = View.GONE
                findViewById<LinearLayout>(R.id.working_mode_normal_ll).visibility = View.VISIBLE
                solarWorkMode?.mode = "6"
                findViewById<TextView>(R.id.title_right_text).visibility = View.VISIBLE
            }
            R.id.working_mode_awake_rb ->{
                findViewById<TextView>(R.id.tv_mode_config).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.working_mode_awake_ll).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.working_mode_normal_ll).visibility = View.GONE
                solarWorkMode?.mode = "7"
                findViewById<TextView>(R.id.title_right_text).visibility = View.GONE
            }
            R.id.working_mode_energy_conservation_rb ->{
                findViewById<TextView>(R.id.tv_mode_config).visibility = View.GONE
                findViewById<LinearLayout>(R.id.working_mode_awake_ll).visibility = View.GONE
                findViewById<LinearLayout>(R.id.working_mode_normal_ll).visibility = View.GONE
                solarWorkMode?.mode = "8"
                findViewById<TextView>(R.id.title_right_text).visibility = View.VISIBLE
            }
        }
    }

    private fun initData() {
        // Both extras are required: a missing extra makes the non-null cast throw.
        device = intent.getSerializableExtra("device") as Device
        solarWorkMode = intent.getSerializableExtra("solar_work_mode") as SolarWorkMode
        solarWorkMode?.let {
            // Electricity is a string parsed with toInt, so a non-numeric value throws here.
            findViewById<BubbleSeekBar>(R.id.seek_bar).progress = it.lowPowerSleep.electricity.toInt()
            findViewById<CommonItemView>(R.id.device_awake_item_view).showSwitch(true,it.lowPowerSleep.enable)
            findViewById<LinearLayout>(R.id.device_awake_ele_ll).visibility = if(it.lowPowerSleep.enable) View.VISIBLE else View.GONE

            // Unknown modes fall back to the normal button, e.g. mode "9" selects it, and the
            // update below then rewrites mode to "6".
            val checkedId = when(it.mode){
                "6" -> R.id.working_mode_normal_rb
                "7" -> R.id.working_mode_awake_rb
                "8" -> R.id.working_mode_energy_conservation_rb
                else -> R.id.working_mode_normal_rb
            }
            // The change listener is already registered in initView, so this may call
            // updateModeForCheckedId itself; if the button was already checked, check() fires
            // nothing.
            findViewById<RadioGroup>(R.id.working_mode_rg).check(checkedId)

            // Runs unconditionally so panels and mode match the selection even when check() raised
            // no callback.
            updateModeForCheckedId(checkedId)

            // Only makes listed modes visible; buttons for unlisted modes keep their layout
            // visibility.
            it.modes.forEach(){ mode->
                when(mode){
                    "6" -> findViewById<RadioButton>(R.id.working_mode_normal_rb).visibility = View.VISIBLE
                    "7" -> findViewById<RadioButton>(R.id.working_mode_awake_rb).visibility = View.VISIBLE
                    "8" -> findViewById<RadioButton>(R.id.working_mode_energy_conservation_rb).visibility = View.VISIBLE
                }
            }
        }

    }

    private fun initView() {
        findViewById<ImageView>(R.id.title_left_image).apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener(this@DeviceWorkingModeActivity)
        }
        findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.device_setting_working_mode)

        findViewById<ImageView>(R.id.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title_right_text).apply {
            text = resources.getString(R.string.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@DeviceWorkingModeActivity)
        }

        findViewById<CommonItemView>(R.id.device_function_awake_time_quantum_cl).setOnClickListener(this)
        // 唤醒时间间隔
        findViewById<CommonItemView>(R.id.device_function_awake_time_interval_cl).setOnClickListener(this)

        // The switch is redrawn as the opposite of isOpen, so this handler performs the toggle;
        // switchOpen is later read from it on save.
        findViewById<CommonItemView>(R.id.device_awake_item_view).setOnCommonItemClickListener(object :CommonItemView.OnCommonItemClickListener{
            override fun onSwitchClick(isOpen: Boolean) {
                findViewById<CommonItemView>(R.id.device_awake_item_view).showSwitch(true,!isOpen)
                findViewById<LinearLayout>(R.id.device_awake_ele_ll).visibility = if(!isOpen) View.VISIBLE else View.GONE
            }
        })

        findViewById<RadioGroup>(R.id.working_mode_rg).setOnCheckedChangeListener { group, checkedId ->
            updateModeForCheckedId(checkedId)
        }

        findViewById<BubbleSeekBar>(R.id.seek_bar).setOnSeekBarChangeListener( object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Clamps the minimum to 1: setting progress re-enters this callback with 1, which
                // stops the loop, so a saved electricity is never "0".
                if (progress == 0) findViewById<BubbleSeekBar>(R.id.seek_bar).progress = 1
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun onClick(v: View?) {

        when(v?.id ?: -1){
            R.id.title_left_image ->{
                finish()
            }
            // 保存
            R.id.title_right_text ->{
                // Only mode "6" sends sleep settings; the switch state and seek-bar value are also
                // copied into solarWorkMode so the event posted after success carries them.
                if("6" == solarWorkMode?.mode){
                    val electricity = findViewById<BubbleSeekBar>(R.id.seek_bar).progress.toString()
                    viewModel.setDeviceSleepWorkMode(
                        device, (findViewById<CommonItemView>(R.id.device_awake_item_view)).switchOpen,
                        electricity
                    )
                    solarWorkMode?.apply {
                        lowPowerSleep?.enable = findViewById<CommonItemView>(R.id.device_awake_item_view).switchOpen
                        lowPowerSleep?.electricity = electricity
                    }
                }else if("8" == solarWorkMode?.mode){
                    // Mode "8" sends only the mode string and no sleep values.
                    viewModel.setDeviceEnergySaveWorkMode(device,solarWorkMode?.mode)
                }
            }
            R.id.device_function_awake_time_quantum_cl ->{
                // 点击唤醒 时间段设置
                fromType = 1
                // Navigation does not happen here; it waits for getWorkMode to emit, and fromType
                // picks the target screen.
                viewModel.getSolarIpcWorkMode(device)
            }
            R.id.device_function_awake_time_interval_cl ->{
                // 点击唤醒 唤醒间隔
                fromType = 2
                viewModel.getSolarIpcWorkMode(device)
            }
        }
    }


    private fun initObserver() {

        viewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }

        viewModel.getErrorTip().observe(this){
            showToast(it)
        }
        // The fetched work mode is stored on device so the sub-screen receives it inside the
        // "device" extra.
        viewModel.getWorkMode().observe(this){
            device?.cloudDevice?.workMode = it
            when (fromType) {
                1 -> {
                    val intent = Intent(this, AwakeTimeQuantumSettingActivity::class.java)
                    intent.putExtra("device", device)
                    // Passing fromType as the request code ties the result back to the screen that
                    // was opened.
                    goToActivityForResult(intent, fromType)
                }
                2 -> {
                    val intent = Intent(this, AwakeTimeIntervalSettingActivity::class.java)
                    intent.putExtra("device", device)
                    goToActivityForResult(intent, fromType)
                }
            }
        }
        // Any tip message, whatever its content, triggers a device wake-up; the observer below
        // only toasts when that succeeds.
        viewModel.getTipMessage().observe(this){
            viewModel.wakeUpDevice((device))
        }
        viewModel.getWakeUpResult().observe(this){
            if(it){
                showToast(R.string.device_function_awake_up_tip)
            }
        }
        // Only a true result posts the edited solarWorkMode under "workMode" and closes; a false
        // result leaves the screen open.
        viewModel.getSetResult().observe(this){
            if(it){
                val bundle = Bundle()
                bundle.putSerializable("workMode",solarWorkMode)
                EventBus.getDefault().post(DeviceManagerCommonEvent("work_mode",bundle))
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with result code 101 is handled; data is force-unwrapped, so that result
        // must carry an intent.
        if(requestCode == 1 && resultCode == 101) {
            // 时间段接口
            val timedWakeup = data!!.getSerializableExtra("periodicWakeup") as SolarWorkMode.TimedWakeup
            // Updates the timed wake-up in the device's cached work mode, which the next
            // sub-screen launch will pass along.
            device?.cloudDevice?.workMode?.timedWakeup = timedWakeup
        }
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Second path for the same update, via the event bus with code "time_wake_up" and bundle
        // key "timedWakeUp"; the event is cast to DeviceManagerCommonEvent, so another type with
        // that code would throw.
        if("time_wake_up"==event?.code) {
            val bundle = (event as DeviceManagerCommonEvent).bundle
            val timedWakeup = bundle.getSerializable("timedWakeUp") as SolarWorkMode.TimedWakeup
            device?.cloudDevice?.workMode?.timedWakeup = timedWakeup
        }
    }
}
