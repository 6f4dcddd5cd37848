/*
 * Provides the screen that edits an alarm part's external input settings in one of two modes, door
 * magnetism or single channel, chosen by a launch bundle string. Stored protocol codes from
 * ArcPartInfo become localized display strings through mapValuesToDisplay on load. They are edited
 * through wheel pickers and list screens that report back via onActivityResult, then turned back
 * into codes by mapDisplayToValues before saving. The save click validates pulse timing and hands
 * an ArcExternalInputBean to the presenter, whose onSaveSuccess callback broadcasts the changes on
 * EventBus and closes the screen. The code needs initBundle before initView and initView before
 * initData, since later steps read the parsed part info, sensor caps and found views.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.module.ui.resources.ArrayRes
import app.module.ui.resources.DrawableRes
import app.module.ui.resources.IdRes2
import app.module.ui.resources.LayoutRes
import app.module.ui.resources.StringRes
import com.mm.android.devicemodule.devicemanager_base.contract.ArcExternalInputView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcExternalInputPresenter
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.cloud.SensorCaps
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * Acts both as the view the presenter reports back to and as the single click handler for every
 * clickable view, dispatching on view id.
 */
class ArcExternalInputActivity : AbstractMultiPresenterActivity(), ArcExternalInputView, View.OnClickListener {
    private var addDetectorTypeLayout: RelativeLayout? = null//添加探测器类型
    private var externalInputTypeLayout: RelativeLayout? = null//外部输入类型
    private var alarmTypeLayout: RelativeLayout? = null//报警类型

    private var countingPeriodLayout: RelativeLayout? = null//计数周期布局
    private var pulsesNumberLayout: RelativeLayout? = null//脉冲数布局
    private var detectionSensitivityLayout: RelativeLayout? = null//检测灵敏度布局

    private var externalEnableLayout: RelativeLayout? = null //外部使能布局

    private var addDetectorTypeValue: TextView? = null
    private var externalInputTypeValue: TextView? = null
    private var alarmTypeValue: TextView? = null

    /**
     * Hold localized display strings while editing; mapDisplayToValues overwrites them in place
     * with protocol codes such as "Sensor", "NO" or "Intrusion" just before saving.
     */
    private var externalDetectorType: String? = null
    private var externalInputType: String? = null
    private var alarmType: String? = null

    /**
     * Set by initBundle; at most one of the two is true, and when neither is, initData leaves the
     * type rows at their layout defaults.
     */
    private var isSingleChannel: Boolean = false //单路
    private var isDoorMagnetism: Boolean = false //门磁
    /**
     * Passed to the input type list screen as show_pulses; only updateExternalSensorAvailability
     * ever clears it.
     */
    private var showPulses: Boolean = true

    /**
     * Parsed by initBundle from the JSON string held in ArcPartInfo.
     */
    private var sensorCaps: SensorCaps? = null
    /**
     * Alarm type code as stored for the part, compared with the mapped alarmType on save to decide
     * whether alarm type and 24 hour defence events are sent.
     */
    private var originalAlarmType: String? = null

    private var device: DeviceEntity? = null
    private var alarmPart: AlarmPartEntity? = null
    private var arcPartInfo: ArcPartInfo? = null

    @InjectPresenter
    private var mPresenter: ArcExternalInputPresenter? = null
    private var countingPeriodValue: TextView? = null
    private var pulsesNumberValue: TextView? = null
    private var detectionSensitivityValue: TextView? = null

    /**
     * Defaults kept when the part reports zero; the "s" and "ms" suffixes are required because
     * saving parses the number up to them, e.g. "5s" gives 5 and "100ms" gives 100.
     */
    private var countingPeriod: String = "5s"
    private var externalEnableSwitch: ImageView? = null
    private var pulsesNumber: String = "5"
    private var detectionSensitivity: String = "100ms"

    /**
     * Converts each display string back to its protocol code by comparing it with the current
     * resource strings; a text that matches no branch, including null, leaves its field unchanged.
     */
    private fun mapDisplayToValues(alarmTypeText: String?, detectorText: String?, inputTypeText: String?) {
        when (alarmTypeText) {
            resources.getString(StringRes.alarm_type_intrusion) -> alarmType = "Intrusion"
            resources.getString(StringRes.alarm_type_fire) -> alarmType = "Fire"
            resources.getString(StringRes.alarm_type_medical) -> alarmType = "Medical"
            resources.getString(StringRes.alarm_type_panic) -> alarmType = "Panic"
            resources.getString(StringRes.alarm_type_gas) -> alarmType = "Gas"
        }
        when (detectorText) {
            resources.getString(StringRes.push_type_prevent_remove) -> externalDetectorType = "Tamper"
            resources.getString(StringRes.part_detail_detector) -> externalDetectorType = "Sensor"
        }
        when (inputTypeText) {
            resources.getString(StringRes.common_close) -> externalInputType = "NC"
            resources.getString(StringRes.common_open) -> externalInputType = "NO"
            resources.getString(StringRes.text_pulses) -> externalInputType = "Pulse"
        }
    }

    /**
     * Decides once, from sensorCaps, whether the pulse option is offered. It unwraps the result
     * with !!, so sensorCaps and its supportExternalSensor flag must be non-null when this runs or
     * it throws.
     */
    private fun updateExternalSensorAvailability() {
        // Without external sensor support, single channel and door magnetism parts cannot use pulses
        if (sensorCaps?.supportExternalSensor?.not()!!) {
            if (isSingleChannel || isDoorMagnetism) {
                showPulses = false
            }
        }
    }

    /**
     * Each setter keeps the field and its value label in step; the label update is skipped while
     * the label view is still null.
     */
    private fun setCountingPeriod(countingPeriod: String) {
        this.countingPeriod = countingPeriod
        countingPeriodValue?.text = countingPeriod
    }

    private fun setPulsesNumber(pulsesNumber: String) {
        this.pulsesNumber = pulsesNumber
        pulsesNumberValue?.text = pulsesNumber
    }

    private fun setDetectionSensitivity(detectionSensitivity: String) {
        this.detectionSensitivity = detectionSensitivity
        detectionSensitivityValue?.text = detectionSensitivity
    }

    /**
     * Shows or hides the counting period, pulse count and sensitivity rows together.
     */
    private fun setLayoutsVisibility(visibility: Int) {
        countingPeriodLayout?.visibility = visibility
        pulsesNumberLayout?.visibility = visibility
        detectionSensitivityLayout?.visibility = visibility
    }

    /**
     * Recomputes row visibility from the enable switch state and the current display strings. Door
     * magnetism shows only the input type row. A tamper detector hides the alarm type row and
     * cannot use pulses. Otherwise all three type rows show. The pulse rows appear only when the
     * input type is the pulses text. show is unwrapped with !!, so a null state throws.
     */
    private fun updateLayoutVisibility(show: Boolean?) {
        if (show!!) { // Show the layouts
            if (isDoorMagnetism) {
                addDetectorTypeLayout?.visibility = View.GONE
                alarmTypeLayout?.visibility = View.GONE
                externalInputTypeLayout?.visibility = View.VISIBLE
            } else if (TextUtils.equals(externalDetectorType, resources.getString(StringRes.push_type_prevent_remove))) {
                addDetectorTypeLayout?.visibility = View.VISIBLE
                alarmTypeLayout?.visibility = View.GONE
                externalInputTypeLayout?.visibility = View.VISIBLE
                // E.g. switching the detector to tamper while pulses is selected resets the input
                // to open, and the check below then hides the pulse rows.
                if (TextUtils.equals(externalInputType, resources.getString(StringRes.text_pulses))) {
                    externalInputType = resources.getString(StringRes.common_open)
                    externalInputTypeValue?.text = externalInputType
                }
            } else {
                addDetectorTypeLayout?.visibility = View.VISIBLE
                alarmTypeLayout?.visibility = View.VISIBLE
                externalInputTypeLayout?.visibility = View.VISIBLE
            }
            setLayoutsVisibility(if (TextUtils.equals(externalInputType, resources.getString(StringRes.text_pulses))) View.VISIBLE else View.GONE)
        } else { // Hide the layouts
            addDetectorTypeLayout?.visibility = View.GONE
            alarmTypeLayout?.visibility = View.GONE
            externalInputTypeLayout?.visibility = View.GONE
            setLayoutsVisibility(View.GONE)
        }
    }

    /**
     * Wires the back arrow to finish and the save text to the save branch of onClick.
     */
    private fun initTitleBar() {
        val titleLeftIv = findViewById<View>(IdRes2.title_left_image) as ImageView
        titleLeftIv.setBackgroundResource(DrawableRes.title_manage_back_btn)
        titleLeftIv.setOnClickListener(this)
        val titleCenterTv = findViewById<View>(IdRes2.title_center) as TextView
        titleCenterTv.setText(StringRes.text_external_input)
        val titlerighttv = findViewById<View>(IdRes2.title_right_text) as TextView
        titlerighttv.setText(resources.getString(StringRes.device_force_change_pwd_save))
        titlerighttv.visibility = View.VISIBLE
        titlerighttv.setOnClickListener(this)
    }

    /**
     * Called after the presenter reports a successful save. Always posts one external input event
     * with every setting. Door magnetism adds an enable event. Single channel adds sensor type and
     * input type events, plus alarm type and 24 hour defence events only when the alarm type
     * changed. Then it closes the screen.
     */
    override fun onSaveSuccess() {
        mapDisplayToValues(alarmType, externalDetectorType, externalInputType)
        val bundle = Bundle().apply {
            putBoolean("external_sensor_enable", externalEnableSwitch?.isSelected!!)
            putString("external_sensor_input_type", externalDetectorType)
            putString("external_sensor_type", externalInputType)
            // Strips the unit suffix, so "10s" becomes 10 and "250ms" becomes 250; a value without
            // the suffix makes substring fail on index -1.
            putInt("external_sensor_period", countingPeriod.substring(0, countingPeriod.indexOf("s")).toInt())
            putInt("external_sensor_times", pulsesNumber.toInt())
            putInt("external_sensor_sensitivity", detectionSensitivity.substring(0, detectionSensitivity.indexOf("ms")).toInt())
        }
        EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_external_input", bundle))

        // bool_param carries the current enable switch state.
        if (isDoorMagnetism) {
            val doorBundle = Bundle().apply {
                putBoolean("bool_param", externalEnableSwitch?.isSelected!!)
            }
            EventBus.getDefault().post(
                DeviceManagerCommonEvent(
                    "device_arc_part_modify_externaldetectoraccess",
                    doorBundle
                )
            )
        }

        if (isSingleChannel) {
            val sensorTypeBundle = Bundle().apply {
                putString("string_param", externalInputType)
            }
            EventBus.getDefault().post(
                DeviceManagerCommonEvent(
                    "device_arc_part_modify_sensor_type",
                    sensorTypeBundle
                )
            )

            // Both sides are codes here: originalAlarmType comes straight from ArcPartInfo and
            // alarmType was mapped at the top of this method.
            if (originalAlarmType != alarmType) {
                val alarmTypeBundle = Bundle().apply {
                    putString("string_param", alarmType)
                    putString("alarmPartSN", alarmPart!!.sn)
                }
                EventBus.getDefault().post(
                    DeviceManagerCommonEvent(
                        "device_arc_part_modify_alarm_type",
                        alarmTypeBundle
                    )
                )

                val defenceSwitchBundle = Bundle().apply {
                    // Every alarm type other than intrusion turns the 24 hour defence on, e.g.
                    // "Fire" sends true and "Intrusion" sends false.
                    putBoolean("bool_param", alarmType != "Intrusion")
                    putString("string_param", alarmType)
                    putString("alarmPartSN", alarmPart!!.sn)
                    putString("external_param_input_type", externalDetectorType)
                }
                EventBus.getDefault().post(
                    DeviceManagerCommonEvent(
                        "device_arc_part_modify_defenceswitch24h",
                        defenceSwitchBundle
                    )
                )
            }

            val inputTypeBundle = Bundle().apply {
                putString("string_param", externalDetectorType)
            }
            EventBus.getDefault().post(
                DeviceManagerCommonEvent(
                    "device_arc_part_modify_input_type",
                    inputTypeBundle
                )
            )
        }
        finish()
    }

    /**
     * Reads the device, part and ArcPartInfo from the launch bundle; a missing entry or a null
     * sensorCaps string throws on the casts or !!. Any mode string other than the two checked
     * leaves both mode flags false.
     */
    override fun initBundle() {
        val bundle = this.bundle
        device = bundle?.getSerializable("device") as DeviceEntity
        alarmPart = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        val sensorCapsStr = arcPartInfo?.sensorCaps!!
        originalAlarmType = arcPartInfo?.alarmType
        sensorCaps = Gsoner.getInstance().fromJson(sensorCapsStr, SensorCaps::class.java)
        if (TextUtils.equals(bundle.getString("arc_extrenal_input_type"), "DoorMagnetism")) {
            isDoorMagnetism = true
        } else if (TextUtils.equals(bundle.getString("arc_extrenal_input_type"), "SingleChannel")) {
            isSingleChannel = true
        }
    }

    /**
     * Fills the fields with display defaults (detector, open, intrusion), overlays the part's
     * stored values for the active mode, then pushes all three texts into their labels.
     */
    override fun initData() {
        externalDetectorType = resources.getString(StringRes.part_detail_detector)
        externalInputType = resources.getString(StringRes.common_open)
        alarmType = resources.getString(StringRes.alarm_type_intrusion)

        if (isDoorMagnetism) {
            // Door magnetism takes the enable state from the part, defaulting to on, and always
            // uses the detector type; its input type comes from externalSensorType.
            externalEnableSwitch?.isSelected = arcPartInfo?.isExtAlarmEnable ?: true
            externalDetectorType = resources.getString(StringRes.part_detail_detector)
            externalEnableLayout?.visibility = View.VISIBLE
            mapValuesToDisplay(
                arcPartInfo?.alarmType,
                arcPartInfo?.inputType,
                arcPartInfo?.externalSensorType
            )
            // The flag is unwrapped with !! inside, so a null isExtAlarmEnable throws here even
            // though the switch above defaults to on.
            updateLayoutVisibility(arcPartInfo?.isExtAlarmEnable)
        } else if (isSingleChannel) {
            // Single channel forces the switch on and shows every type row; its input type comes
            // from sensorType.
            externalEnableSwitch?.isSelected = true
            mapValuesToDisplay(
                arcPartInfo?.alarmType,
                arcPartInfo?.inputType,
                arcPartInfo?.sensorType
            )
            updateLayoutVisibility(true)
        }

        // Zero keeps the default; otherwise a unit is appended, e.g. period 10 shows "10s" and
        // sensitivity 250 shows "250ms".
        setCountingPeriod(
            if (arcPartInfo?.externalSensorPeriod == 0) countingPeriod else "${arcPartInfo?.externalSensorPeriod}s"
        )

        setPulsesNumber(
            if (arcPartInfo?.externalSensorTimes == 0) pulsesNumber else "${arcPartInfo?.externalSensorTimes}"
        )

        setDetectionSensitivity(
            if (arcPartInfo?.externalSensorSensitivity == 0) detectionSensitivity else "${arcPartInfo?.externalSensorSensitivity}ms"
        )

        addDetectorTypeValue?.text = externalDetectorType
        externalInputTypeValue?.text = externalInputType
        alarmTypeValue?.text = alarmType
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_external_input)
    }

    /**
     * Finds the views and registers this activity as their click listener; the enable row gets no
     * listener, only its switch image does.
     */
    override fun initView() {
        initTitleBar()

        externalEnableSwitch = findViewById(IdRes2.arc_part_iv_external_enable_switch)
        externalEnableSwitch?.setOnClickListener(this)

        addDetectorTypeLayout = findViewById(IdRes2.arc_part_ll_add_detector_type)
        addDetectorTypeLayout?.setOnClickListener(this)

        externalInputTypeLayout = findViewById(IdRes2.arc_part_ll_external_input_type)
        externalInputTypeLayout?.setOnClickListener(this)

        addDetectorTypeValue = findViewById(IdRes2.arc_part_tv_add_detector_type_value)
        externalInputTypeValue = findViewById(IdRes2.arc_part_tv_external_input_type_value)
        alarmTypeValue = findViewById(IdRes2.arc_part_tv_alarm_type_value)

        countingPeriodValue = findViewById(IdRes2.arc_part_tv_counting_period_value)
        pulsesNumberValue = findViewById(IdRes2.arc_part_tv_pulses_number_value)
        detectionSensitivityValue = findViewById(IdRes2.arc_part_tv_detection_sensitivity_value)

        alarmTypeLayout = findViewById(IdRes2.arc_part_ll_alarm_type)
        alarmTypeLayout?.setOnClickListener(this)

        countingPeriodLayout = findViewById(IdRes2.arc_part_ll_counting_period)
        countingPeriodLayout?.setOnClickListener(this)

        pulsesNumberLayout = findViewById(IdRes2.arc_part_ll_pulses_number)
        pulsesNumberLayout?.setOnClickListener(this)

        detectionSensitivityLayout = findViewById(IdRes2.arc_part_ll_detection_sensitivity)
        detectionSensitivityLayout?.setOnClickListener(this)

        externalEnableLayout = findViewById(IdRes2.arc_part_rl_external_enable)

        // Sets the pulse availability flag before any input type list can be opened.
        updateExternalSensorAvailability()
    }

    /**
     * Request codes 1, 2 and 3 match the list screens launched in onClick for detector type, input
     * type and alarm type. The returned strings are display text, the same form the fields hold
     * while editing. Results other than RESULT_OK change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    externalDetectorType = data?.getStringExtra("external_detector_type")
                    addDetectorTypeValue?.text = externalDetectorType
                    // Detector and input type changes can alter which rows show, so visibility is
                    // recomputed from the switch; alarm type affects no row.
                    updateLayoutVisibility(externalEnableSwitch?.isSelected)
                }

                2 -> {
                    externalInputType = data?.getStringExtra("external_input_type")
                    externalInputTypeValue?.text = externalInputType
                    updateLayoutVisibility(externalEnableSwitch?.isSelected)
                }

                3 -> {
                    alarmType = data?.getStringExtra("alarm_type")
                    alarmTypeValue?.text = alarmType
                }
            }
        }
    }

    /**
     * The save branch maps display text to codes, parses the numeric settings and rejects
     * inconsistent pulse settings with a tip dialog. Otherwise it asks the presenter to save. The
     * row branches open list screens or wheel pickers.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes2.title_left_image -> finish()
            IdRes2.title_right_text -> {
                mapDisplayToValues(alarmType, externalDetectorType, externalInputType)
                val period = countingPeriod.substring(0, countingPeriod.indexOf("s")).toInt()
                val times = pulsesNumber.toInt()
                val sensitivity = detectionSensitivity.substring(0, detectionSensitivity.indexOf("ms")).toInt()

                if (externalInputType == "Pulse") {
                    // Pulse input needs the period in seconds to be at least twice the pulse count
                    // times the sensitivity in milliseconds, over 1000. E.g. 5 pulses at 100ms
                    // gives 5*100*2/1000 = 1, so a 5s period passes, while 10 pulses at 500ms
                    // gives 10 and 5s is rejected. Integer division rounds down, so 3 pulses at
                    // 150ms gives 0 and any period passes.
                    if (period < times * sensitivity * 2 / 1000) {
                        val dialog = AlertDialog.Builder(this)
                            .setContentView(LayoutRes.dialog_click_tip)
                            .setCancelable(false)
                            .create()
                        (dialog.findViewById(IdRes2.dialog_msg) as TextView).setText(StringRes.input_pulse_param_tip)
                        dialog.setOnClickListener(IdRes2.knowTv) {
                            dialog.dismiss()
                        }
                        dialog.show()
                        return
                    }
                }

                // Empty when neither mode flag is set.
                val deviceType = when {
                    isSingleChannel -> "SingleChannel"
                    isDoorMagnetism -> "DoorMagnetism"
                    else -> ""
                }

                val extInputBean = ArcExternalInputBean(
                    alarmType,
                    externalEnableSwitch?.isSelected,
                    externalDetectorType,
                    externalInputType,
                    period,
                    times,
                    sensitivity
                )

                // The last argument tells the presenter whether the alarm type code differs from
                // the stored one.
                mPresenter?.saveExternalInput(
                    device!!.sn,
                    device!!.userName,
                    device!!.realPwd,
                    alarmPart!!.sn,
                    extInputBean,
                    deviceType,
                    originalAlarmType != alarmType
                )
            }

            // Opens the shared list screen in detector type mode with the current selection; the
            // result arrives as request code 1.
            IdRes2.arc_part_ll_add_detector_type -> {
                Intent(this, ArcPartCommonListItemActivity::class.java).apply {
                    val bun = Bundle().apply {
                        putString("type", "arc_part_external_detector_type")
                        putString("external_detector_type", externalDetectorType)
                    }
                    putExtra(AppConstant.BUNDLE_KEY, bun)
                    goToActivityForResult(this, 1)
                }
            }

            // Toggles the enable switch and shows or hides the editable rows to match.
            IdRes2.arc_part_iv_external_enable_switch -> {
                externalEnableSwitch?.isSelected = !externalEnableSwitch?.isSelected!!
                updateLayoutVisibility(externalEnableSwitch?.isSelected)
            }

            // Also passes the current detector and whether pulses may be offered; the result
            // arrives as request code 2.
            IdRes2.arc_part_ll_external_input_type -> {
                Intent(this, ArcPartCommonListItemActivity::class.java).apply {
                    val bun = Bundle().apply {
                        putString("type", "arc_part_external_input_type")
                        putString("external_input_type", externalInputType)
                        putString("external_detector_type_select", externalDetectorType)
                        putBoolean("show_pulses", showPulses)
                    }
                    putExtra(AppConstant.BUNDLE_KEY, bun)
                    goToActivityForResult(this, 2)
                }
            }

            IdRes2.arc_part_ll_alarm_type -> {
                Intent(this, ArcPartCommonListItemActivity::class.java).apply {
                    val bun = Bundle().apply {
                        putString("type", "arc_part_alarm_type")
                        putString("alarm_type", alarmType)
                    }
                    putExtra(AppConstant.BUNDLE_KEY, bun)
                    goToActivityForResult(this, 3)
                }
            }

            IdRes2.arc_part_ll_counting_period -> {
                // Wheel options come from a string array resource, and each must end in "s" for
                // the save parsing.
                val counting_periodArr = resources.getStringArray(ArrayRes.counting_period)
                val counting_periodList = ArrayList(listOf(*counting_periodArr))

                // Stays at the first entry when the current value is not in the list.
                var selectPosition = 0
                counting_periodList.forEachIndexed { index, item ->
                    if (countingPeriod == item) selectPosition = index
                }
                val singleWheelDialog = SingleWheelPickerDialog.newInstance(
                    resources.getString(StringRes.counting_period),
                    "",
                    counting_periodList,
                    selectPosition
                )
                singleWheelDialog.setConfirmButtonClickListener {
                    singleWheelDialog.dismiss()
                    // The dialog is already dismissed, so a tap caught as a fast double click
                    // closes the picker without applying the choice.
                    if (UIUtils.isFastDoubleClick()) return@setConfirmButtonClickListener
                    val event = counting_periodList[singleWheelDialog.currentSelectedIndex]
                    setCountingPeriod(event)
                }
                singleWheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            IdRes2.arc_part_ll_pulses_number -> {
                val pulses_number_list = arrayListOf<String>()

                // Nine options, "2" to "10"; the default "5" preselects index 3.
                for (i in 2..10) {
                    pulses_number_list.add("$i")
                }

                var selectPosition = 0
                pulses_number_list.forEachIndexed { index, item ->
                    if (pulsesNumber == item) selectPosition = index
                }
                val singleWheelDialog = SingleWheelPickerDialog.newInstance(
                    resources.getString(StringRes.pulses_number),
                    "",
                    pulses_number_list,
                    selectPosition
                )
                singleWheelDialog.setConfirmButtonClickListener {
                    singleWheelDialog.dismiss()
                    if (UIUtils.isFastDoubleClick()) return@setConfirmButtonClickListener
                    val event = pulses_number_list[singleWheelDialog.currentSelectedIndex]
                    setPulsesNumber(event)
                }
                singleWheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }

            IdRes2.arc_part_ll_detection_sensitivity -> {
                val detection_sensitivity_list = arrayListOf<String>()

                // 100 options in 50ms steps, "50ms" to "5000ms"; the default "100ms" preselects
                // index 1, and a stored value off this grid, such as 120ms, starts the wheel at
                // 50ms.
                for (i in 1..100) {
                    detection_sensitivity_list.add("${i * 50}ms")
                }

                var selectPosition = 0
                detection_sensitivity_list.forEachIndexed { index, item ->
                    if (detectionSensitivity == item) selectPosition = index
                }
                val singleWheelDialog = SingleWheelPickerDialog.newInstance(
                    resources.getString(StringRes.device_function_stall_value),
                    "",
                    detection_sensitivity_list,
                    selectPosition
                )
                singleWheelDialog.setConfirmButtonClickListener {
                    singleWheelDialog.dismiss()
                    if (UIUtils.isFastDoubleClick()) return@setConfirmButtonClickListener
                    val event = detection_sensitivity_list[singleWheelDialog.currentSelectedIndex]
                    setDetectionSensitivity(event)
                }
                singleWheelDialog.show(supportFragmentManager, "SingleWheelPickerDialog")
            }
        }
    }

    /**
     * Reverse of mapDisplayToValues, turning stored codes into localized text; an unknown or null
     * code leaves the field at the default set by initData.
     */
    private fun mapValuesToDisplay(alarmValue: String?, detectorValue: String?, inputValue: String?) {
        when (alarmValue) {
            "Medical" -> alarmType = resources.getString(StringRes.alarm_type_medical)
            "Intrusion" -> alarmType = resources.getString(StringRes.alarm_type_intrusion)
            "Gas" -> alarmType = resources.getString(StringRes.alarm_type_gas)
            "Fire" -> alarmType = resources.getString(StringRes.alarm_type_fire)
            "Panic" -> alarmType = resources.getString(StringRes.alarm_type_panic)
        }
        when (detectorValue) {
            "Tamper" -> externalDetectorType = resources.getString(StringRes.push_type_prevent_remove)
            "Sensor" -> externalDetectorType = resources.getString(StringRes.part_detail_detector)
        }
        when (inputValue) {
            "NC" -> externalInputType = resources.getString(StringRes.common_close)
            "NO" -> externalInputType = resources.getString(StringRes.common_open)
            "Pulse" -> externalInputType = resources.getString(StringRes.text_pulses)
        }
    }
}
