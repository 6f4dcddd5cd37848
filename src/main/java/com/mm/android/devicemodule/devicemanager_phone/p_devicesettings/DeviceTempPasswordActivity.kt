/*
 * Shows a device's temporary password and lets the user choose a start and end time and request a
 * new random six-digit password through the presenter. initData reads the Device from the intent
 * and asks the presenter to query the current password. showTempPasswordInfo then switches the
 * screen: when isFirstCreateTempPassword is true it shows the stored password read-only, otherwise
 * it offers editable time rows. Each time row opens a bottom-sheet picker that stores the choice
 * as epoch milliseconds and enables confirm once both labels are filled. Confirm checks the
 * interval and sends the times in one of two string formats, chosen by a cloud device ability.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.internal.OnTimeSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.devicemanager_base.contract.TempPasswordPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.TempPasswordViewContract
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TempPasswordPresenter
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpFragmentActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import resources.ColorRes
import resources.DrawableRes
import resources.IdRes2
import resources.LayoutRes
import resources.StringRes
import java.security.SecureRandom
import java.text.SimpleDateFormat

class DeviceTempPasswordActivity<T : TempPasswordPresenterContract?> : BaseMvpFragmentActivity<T>(), TempPasswordViewContract, View.OnClickListener {
    lateinit var titleView: CommonTitle
    lateinit var device: Device
    lateinit var tempPassword: String
    lateinit var tempPasswordText: TextView
    lateinit var timeExpiredText: TextView
    lateinit var tempPasswordLayout: RelativeLayout

    lateinit var startTimeLayout: LinearLayout
    lateinit var startTimeValueView: TextView
    lateinit var startTimeValueText: TextView
    lateinit var startTimeArrow: ImageView
    /**
     * Epoch milliseconds picked for the window start; it keeps this extreme value until the user
     * picks a time.
     */
    var tempPasswordStartTime = Long.MIN_VALUE
    var tempPasswordEndTime = Long.MAX_VALUE
    /**
     * Shortest allowed window, in seconds.
     */
    private val minInterval: Int = 60
    /**
     * Longest allowed window in seconds: 30 × 86,400 = 2,592,000, which is 30 days.
     */
    private val maxInterval: Int = 30 * 60 * 60 * 24
    lateinit var selectStartTimeTitle: TextView
    lateinit var selectEndTimeTitle: TextView
    lateinit var endTimeLayout: LinearLayout
    lateinit var endTimeValueView: TextView
    lateinit var endTimeValueText: TextView
    lateinit var endTimeArrow: ImageView
    lateinit var tip: TextView

    lateinit var recreateTempPasswordLayout: RelativeLayout
    lateinit var recreateTempPasswordText: TextView

    private val dateFormatStr = "yyyy-MM-dd HH:mm:ss"
    /**
     * Built with only a pattern, so it uses the device's default locale and time zone. It both
     * parses picker strings and formats submitted times, so the two always agree.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat(dateFormatStr)

    /**
     * Confirm starts hidden and disabled. It becomes usable only after the screen enters editable
     * mode and both times are chosen.
     */
    private fun initTitleBar() {
        titleView = findViewById(IdRes2.title)
        titleView.initView(DrawableRes.mobile_common_title_back,
            StringRes.common_confirm, StringRes.device_module_door_access_temporary_password)
        titleView.setVisibleBottom(View.VISIBLE)
        titleView.setTextColorRight(DrawableRes.selector_mobile_common_title_right);
        titleView.setVisibleRight(View.GONE)
        setConfirmEnabled(false)
        // 0: left back button, 2: right confirm text
        titleView.setOnTitleClickListener { clickPosition: Int ->
            if (clickPosition == 0) {
                finish()
            } else if (clickPosition == 2) {

                // The ability flag picks the wire format: devices that have it get the compact
                // form, and all others get the dashed form with spaces.
                if (device?.cloudDevice != null && device?.cloudDevice!!.hasAbility("SupportTemporaryPassword")) {
                    submitTempPasswordIso8601()

                } else {
                    submitTempPassword()

                }

            }
        }
    }

    /**
     * Enables confirm only when both time labels hold text. An empty label means that side has not
     * been picked in the current editable session.
     */
    private fun refreshConfirmState() {
        if (endTimeValueText.text.isNullOrEmpty() || startTimeValueText.text.isNullOrEmpty()) {
            setConfirmEnabled(false)
        } else {
            setConfirmEnabled(true)
        }
    }

    private fun submitTempPassword() {
        // Integer division truncates to whole seconds. For example, a gap of 59,999 ms becomes 59
        // s and is rejected, while 60,000 ms becomes 60 s and passes.
        if ((tempPasswordEndTime - tempPasswordStartTime)/1000 < minInterval) {
            showToast(StringRes.device_module_door_access_temp_password_time_interval_mim_tip)
        } else if ((tempPasswordEndTime - tempPasswordStartTime)/1000 > maxInterval) {
            showToast(StringRes.device_module_door_access_temp_password_time_interval_max_30_tip)
        } else {
            val startTime = dateFormat.format(tempPasswordStartTime)
            val endTime = dateFormat.format(tempPasswordEndTime)
            // A new password is generated on every accepted submit, and this field keeps the last
            // one sent.
            tempPassword = generatePassword()
            mPresenter?.addTempPassword(device,tempPassword,startTime ,endTime)
        }
    }
    private fun submitTempPasswordIso8601() {
        if ((tempPasswordEndTime - tempPasswordStartTime)/1000 < minInterval) {
            showToast(StringRes.device_module_door_access_temp_password_time_interval_mim_tip)
        } else if ((tempPasswordEndTime - tempPasswordStartTime)/1000 > maxInterval) {
            showToast(StringRes.device_module_door_access_temp_password_time_interval_max_30_tip)
        } else {
            var startTime = dateFormat.format(tempPasswordStartTime)
            var endTime = dateFormat.format(tempPasswordEndTime)
            // compact form: yyyyMMddTHHmmss
            startTime=startTime.replace("-", "")
            startTime=startTime.replace(":", "")
            startTime=startTime.replace(" ", "T")
            endTime =  endTime.replace("-", "")
            endTime =  endTime.replace(":", "")
            endTime =  endTime.replace(" ", "T")
            tempPassword = generatePassword()
            mPresenter?.addTempPassword(device,tempPassword,startTime ,endTime)
        }
    }


    /**
     * Index 2 is the right-hand confirm text. Setting both enabled and selected lets the selector
     * text colour follow the state.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        titleView.setTitleEnabled(enabled,2)
        titleView.setTitleSelected(enabled,2);
    }


    /**
     * Switches between read-only display and editable time selection. Visibility, arrows,
     * clickability and row titles all change together.
     */
    private fun setTempPasswordMode(isFirstCreateTempPassword: Boolean) {
        startTimeLayout.visibility = View.VISIBLE
        endTimeLayout.visibility = View.VISIBLE
        titleView.setVisibleRight(if (isFirstCreateTempPassword) View.GONE else View.VISIBLE)

        if (isFirstCreateTempPassword) {
            tempPasswordLayout.visibility = View.VISIBLE
            tip.visibility = View.GONE
            startTimeArrow.visibility = View.GONE
            endTimeArrow.visibility = View.GONE

            recreateTempPasswordLayout.visibility = View.VISIBLE
            // Clearing clickable after the listeners were attached stops taps on the rows, so
            // onClick never opens a picker in read-only mode.
            startTimeLayout.isClickable = false
            endTimeLayout.isClickable = false
            selectStartTimeTitle.text = getString(StringRes.cloud_add_device_summer_time_from)
            selectEndTimeTitle.text = getString(StringRes.cloud_add_device_summer_time_to)
            setConfirmEnabled(false)
        } else {
            tempPasswordLayout.visibility = View.GONE
            tip.visibility = View.VISIBLE
            startTimeArrow.visibility = View.VISIBLE
            endTimeArrow.visibility = View.VISIBLE

            recreateTempPasswordLayout.visibility = View.GONE
            startTimeLayout.isClickable = true
            endTimeLayout.isClickable = true
            // Clearing the labels keeps confirm disabled until both times are picked again. The
            // stored millisecond fields still hold their earlier values.
            startTimeValueText.text = ""
            endTimeValueText.text = ""
            selectStartTimeTitle.text = getString(StringRes.device_module_door_access_select_start_time)
            selectEndTimeTitle.text = getString(StringRes.device_module_door_access_select_end_time)
        }
    }

    /**
     * Draws each of six digits independently from 0 to 9 with SecureRandom. Leading zeros are
     * kept, giving 1,000,000 possible values.
     */
    private fun generatePassword(): String {
        val passwordLength = 6
        val random = SecureRandom()
        val builder = StringBuffer()
        for (i in 0 until passwordLength) {
            builder.append(random.nextInt(10))
        }

        return builder.toString()
    }

    override fun initData() {
        // The intent must carry a Device under "device". If the extra is missing, the cast to a
        // non-null type throws.
        device = intent.extras?.getSerializable("device") as Device
        mPresenter!!.queryTempPassword(device)
    }


    /**
     * All lookups need the layout from initLayout to be set already; otherwise findViewById
     * returns null and the lateinit assignments fail.
     */
    override fun initView() {

        initTitleBar()
        startTimeLayout = findViewById(IdRes2.device_function_temp_password_start_time)
        startTimeLayout.setOnClickListener(this)
        endTimeLayout = findViewById(IdRes2.device_function_temp_password_end_time)
        endTimeLayout.setOnClickListener(this)

        startTimeValueView = findViewById(IdRes2.device_function_temp_password_start_time_value)
        endTimeValueView = findViewById(IdRes2.device_function_temp_password_end_time_value)

        tempPasswordLayout = findViewById(IdRes2.temp_password_rl)
        tempPasswordText = findViewById(IdRes2.temp_password_tv)
        timeExpiredText = findViewById(IdRes2.time_expired_tv)

        startTimeValueText = findViewById(IdRes2.device_function_temp_password_start_time_value)
        startTimeArrow = findViewById(IdRes2.device_function_temp_password_start_time_arrow)

        endTimeValueText = findViewById(IdRes2.device_function_temp_password_end_time_value)
        endTimeArrow = findViewById(IdRes2.device_function_temp_password_end_time_arrow)

        recreateTempPasswordLayout = findViewById(IdRes2.recreate_temp_password_rl)
        recreateTempPasswordText = findViewById(IdRes2.recreate_temp_password)
        recreateTempPasswordText.setOnClickListener(this)

        tip = findViewById(IdRes2.tip)

        selectStartTimeTitle = findViewById(IdRes2.select_start_time_tv)
        selectEndTimeTitle = findViewById(IdRes2.select_end_time_tv)

    }

    override fun initPresenter() {
        // Unchecked cast to the activity's type parameter.
        mPresenter = TempPasswordPresenter(this, this) as T
    }

    override fun initLayout() {
        setContentView(LayoutRes.device_module_device_function_temp_password)
    }

    /**
     * In editable mode only the mode switch runs. The password and time arguments are ignored.
     */
    override fun showTempPasswordInfo(isFirstCreateTempPassword: Boolean, isExpired: Boolean, tempPassword: String?, startTime: String?, endTime: String?) {
        setTempPasswordMode(isFirstCreateTempPassword)
        if (isFirstCreateTempPassword) {
            // An expired password is shown with the expiry label and the level-2 text colour. A
            // valid one hides the label and uses the message colour.
            if (isExpired) {
                timeExpiredText.visibility = View.VISIBLE
                tempPasswordText.setTextColor(resources.getColor(ColorRes.color_common_level2_text))
            } else {
                timeExpiredText.visibility = View.GONE
                tempPasswordText.setTextColor(resources.getColor(ColorRes.color_common_btn_message_text3_n))
            }
            // The strings are shown exactly as received and are not parsed back into the
            // millisecond fields.
            tempPasswordText.setText(tempPassword)
            startTimeValueText.setText(startTime)
            endTimeValueText.setText(endTime)
        }
    }

    /**
     * Re-runs the same query as initData, which refreshes the screen through showTempPasswordInfo.
     */
    override fun reloadTempPasswordData() {
        mPresenter!!.queryTempPassword(device)
    }

    override fun onClick(view: View) {
        when(view.id) {
            IdRes2.device_function_temp_password_start_time -> {
                val dialog = BottomSheetDialog(this)
                dialog.dismissWithAnimation = true
                val builder = PickerBuilders.createTimeBuilder(this)
                builder.setSelectedIndex(3)
                builder.setTimeListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(time: String) {
                        // The picker's string is parsed with the same pattern as dateFormat, so it
                        // must match yyyy-MM-dd HH:mm:ss or parse throws.
                        tempPasswordStartTime = dateFormat.parse(time).time

                        // The comparison is in whole minutes, so a time earlier in the current
                        // minute still passes. For example, with now at 10:15:40, 10:15:00 gives
                        // equal minute counts and is accepted. Returning early leaves the dialog
                        // open for another choice.
                        if (tempPasswordStartTime/1000/60 < System.currentTimeMillis()/1000/60) {
                            showToast(StringRes.device_module_time_pick_start_date_tips)
                         return
                       }

                        startTimeValueText.setText(dateFormat.format(tempPasswordStartTime))
                        refreshConfirmState()
                        dialog.dismiss()
                    }
                })
                // Cancel only dismisses the sheet, so the previous start time and label stay as
                // they were.
                builder.setListener(StartTimePickerCancelListener(dialog))
                builder.setTitle(getString(StringRes.device_module_select_date_time))
                builder.setConfirmText(getString(StringRes.common_confirm))
                builder.setCancelText(getString(StringRes.common_cancel))
                dialog.setContentView(builder.build())
                dialog.show()
            }

            IdRes2.device_function_temp_password_end_time -> {
                val dialog = BottomSheetDialog(this)
                dialog.dismissWithAnimation = true
                val builder = PickerBuilders.createTimeBuilder(this)
                builder.setSelectedIndex(3)
                builder.setTimeListener(object : OnTimeSelectListener {
                    override fun onTimeSelect(time: String) {
                        // The end time has no past-time check here. Its relation to the start is
                        // validated only at submit by the interval checks.
                        tempPasswordEndTime = dateFormat.parse(time).time
                        endTimeValueText.setText(dateFormat.format(tempPasswordEndTime))
                        refreshConfirmState()
                        dialog.dismiss()
                    }
                })
                // Cancel only dismisses the sheet, so the previous end time stays.
                builder.setListener(EndTimePickerCancelListener(dialog))
                builder.setTitle(getString(StringRes.device_module_select_date_time))
                builder.setConfirmText(getString(StringRes.common_confirm))
                builder.setCancelText(getString(StringRes.common_cancel))
                dialog.setContentView(builder.build())
                dialog.show()

            }

            // Enters editable mode. Because that mode switch just cleared both labels, this branch
            // always leaves confirm disabled.
            IdRes2.recreate_temp_password -> {
                setTempPasswordMode(false)
                if (endTimeValueText.text.isNullOrEmpty() || startTimeValueText.text.isNullOrEmpty()) {
                    setConfirmEnabled(false)
                } else {
                    setConfirmEnabled(true)
                }
            }
        }


    }


}
