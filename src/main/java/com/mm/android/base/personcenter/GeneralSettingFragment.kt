/*
 * A settings screen that keeps per-account playback flags, opens the default-preview page and
 * manages a message-reminder switch with a daily receive-time window stored by the push-config
 * provider. onCreateView registers an auth-error receiver, onViewCreated wires the title and
 * switches, and onResume refreshes the default-preview label and, for a cloud account with a
 * token, loads the reminder config. Clicks go through onClick. Changes to the reminder or its
 * window are sent asynchronously, and their handlers update the UI only while the activity is
 * alive. receiveTime ("HH:mm-HH:mm") is the state shared by loading, picking, saving and
 * persisting.
 */
package com.mm.android.base.personcenter

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.widget.PeriodSelectPadDialog

import app.deposit.prefs.FlagStore
import app.shared.core.base.ui.ToastUtil
import app.manager.Providers

class GeneralSettingFragment : BaseFragment(), View.OnClickListener {
    /**
     * Last confirmed reminder state, set from the loaded config or after a successful save, and
     * passed on to setAlarmSound.
     */
    private var remindEnabled: Boolean = false
    /**
     * Reminder window as "HH:mm-HH:mm", empty until a config load or time save succeeds;
     * pickTimeSection parses it by fixed positions, and saveRemindSwitch sends it with the new
     * state.
     */
    var receiveTime: String = ""
    /**
     * Zero-pads each field to two digits, so 7 becomes "07", which keeps the fixed character
     * positions that pickTimeSection relies on.
     */
    private val timeFormat = "%02d"

    /**
     * On the auth-error logout broadcast, closes any progress dialog a pending request left open
     * and shows the invalid-token toast.
     */
    private val authErrorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            val action = intent.action
            if ("logout_by_auth_error" == action) {
                dismissProgressDialog()
                ToastUtil.show(
                    context.applicationContext,
                    resources.getString(R.string.user_login_token_invalid),
                    0,
                    "normal",
                    false
                )
            }
        }
    }

    /**
     * Paired with unregisterLogoutReceiver through onCreateView and onDestroyView, so one
     * registration exists per created view; both use the application context to get the same
     * LocalBroadcastManager instance.
     */
    private fun registerLogoutReceiver() {
        LocalBroadcastManager.getInstance(context!!.applicationContext).registerReceiver(
            authErrorReceiver,
            IntentFilter().apply {
                addAction("logout_by_auth_error")
            }
        )
    }

    private fun unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(context!!.applicationContext)
            .unregisterReceiver(authErrorReceiver)
    }

    /**
     * A switch's on/off state is its ImageView's selected state, read from the FlagStore of the
     * current account key. In embedded mode the default-preview row is hidden and gets no click
     * listener.
     */
    private fun initSwitches() {
        requireView().findViewById<ImageView>(R.id.auto_playback).isSelected =
            FlagStore.forKey(Providers.getAppProvider().currentAccountKey).isAutoPlayback
        requireView().findViewById<ImageView>(R.id.memory_playback).isSelected =
            FlagStore.forKey(Providers.getAppProvider().currentAccountKey).isMemoryPlayback
        requireView().findViewById<ImageView>(R.id.auto_playback).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.memory_playback).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.remind_switch).setOnClickListener(this)
        requireView().findViewById<TableRow>(R.id.time_section_layout).setOnClickListener(this)
        if (Providers.getDMSSCompatibleProvider().isEmbeddedMode) {
            requireView().findViewById<TableRow>(R.id.default_preview_layout).visibility = View.GONE
        } else {
            requireView().findViewById<TableRow>(R.id.default_preview_layout)
                .setOnClickListener(this)
        }
    }

    /**
     * Splits the window on "-", so "22:00-06:00" gives start 22:00 and end 06:00; because that
     * crosses midnight, the next-day label is put before the end time. A value with no "-", such
     * as the empty default, shows 00:00-23:59.
     */
    fun showTimeSection(mReceiveTime: String) {
        var startTime = "00:00"
        var endTime = "23:59"
        var nextDay = ""
        if (mReceiveTime.contains("-")) {
            val arrayTime = mReceiveTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            startTime = arrayTime[0]
            endTime = arrayTime[1]
            if (isCrossingMidnight(startTime, endTime)) {
                nextDay = resources.getString(R.string.next_day)
            }
        }
        requireView().findViewById<TextView>(R.id.time_section_value).text =
            "$startTime-$nextDay$endTime"
    }

    /**
     * Selected state mirrors the requested state; INVISIBLE hides the window controls but keeps
     * their layout space.
     */
    private fun setRemindSwitch(event: Boolean) {
        requireView().findViewById<ImageView>(R.id.remind_switch).isSelected = event
        if (event) {
            requireView().findViewById<LinearLayout>(R.id.disturb_message_remind_contianer).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.disturb_message_remind_contianer).visibility =
                View.INVISIBLE
        }
    }

    private fun showPeriodDialog(
        sHour: Int,
        sMinute: Int,
        eHour: Int,
        eMinute: Int,
        listener: PeriodSelectPadDialog.PeriodSelectListener?
    ) {
        // If the fragment is detached, context is null, so no dialog is shown and the listener is
        // never called.
        val dialog = context?.let { PeriodSelectPadDialog(it) }
        dialog?.setPeriodSelectListener(listener)
        dialog?.setBeginHour(sHour)
        dialog?.setBeginMinute(sMinute)
        dialog?.setEndHour(eHour)
        dialog?.setEndMinute(eMinute)
        dialog?.show()
    }

    private fun initData() {
        if (!Providers.getDMSSCompatibleProvider().isEmbeddedMode) {
            // Maps the stored preview type to its label, and types without a branch leave the text
            // unchanged. Running from onResume refreshes the label after returning from
            // UniDefaultPreviewActivity.
            when (Providers.getDMSSLocalDataProvider().defaultPreviewType) {
                -1 ->
                    requireView().findViewById<TextView>(R.id.default_preview_text).setText(
                        R.string.bottom_bar_index
                    )
                0 ->
                    requireView().findViewById<TextView>(R.id.default_preview_text).setText(
                        R.string.home_menu_preview
                    )
                3 ->
                    requireView().findViewById<TextView>(R.id.default_preview_text).setText(
                        R.string.home_menu_door
                    )
                4 ->
                    requireView().findViewById<TextView>(R.id.default_preview_text).setText(
                        R.string.home_menu_alarm
                    )
                else -> {
                }
            }
        }
    }

    /**
     * Besides the title and back button, builds the time-window tip from two strings and colors
     * only the second.
     */
    private fun initTitle() {
        if (Providers.getDMSSCompatibleProvider().isEmbeddedMode) {
            requireView().findViewById<ImageView>(R.id.title_left_image).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.title_left_image)
                .setBackgroundResource(R.drawable.title_btn_back)
            requireView().findViewById<ImageView>(R.id.title_left_image).setOnClickListener(this)
        }
        requireView().findViewById<TextView>(R.id.title_center).setText(
            R.string.common_general
        )
        val leftPartTip = resources.getString(R.string.time_section_tip)
        val mIdentifyTip = resources.getString(R.string.time_section_tip_end)
        val builder = SpannableString(leftPartTip + mIdentifyTip)
        // The span runs from the end of the first string to the end of the combined text, so only
        // the trailing part takes the color.
        builder.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.color_common_btn_delete_bg_h
                )
            ),
            leftPartTip.length, (leftPartTip + mIdentifyTip).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.time_section_tip).text = builder
    }

    private fun initView() {
        initTitle()
        initSwitches()
    }

    private fun finishActivity() {
        if (activity != null) {
            activity!!.finish()
        }
        if (activity != null) {
            activity!!.overridePendingTransition(
                R.anim.activity_right_back,
                R.anim.activity_left_back
            )
        }
    }

    /**
     * Starts from a full-day window. With "08:30-17:45" the fixed substrings give 8, 30, 17 and
     * 45, and substring(9) takes the rest of the string as the end minute. If parsing fails
     * partway, the fields already parsed keep their values and the rest keep the defaults.
     */
    private fun pickTimeSection() {
        var startHour = 0
        var startMinute = 0
        var endHour = 23
        var endMinute = 59
        // receiveTime has the form HH:mm-HH:mm
        if (!TextUtils.isEmpty(receiveTime) && receiveTime.length >= 8 + 2) {
            try {
                startHour = receiveTime.substring(0, 2).toInt()
                startMinute = receiveTime.substring(3, 5).toInt()
                endHour = receiveTime.substring(6, 8).toInt()
                endMinute = receiveTime.substring(9).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The picked values and the dialog go to saveTimeSection, which closes the dialog.
        showPeriodDialog(
            startHour,
            startMinute,
            endHour,
            endMinute
        ) { bHour, bMinute, aHour, aMinute, dialog ->
            saveTimeSection(bHour, bMinute, aHour, aMinute, dialog)
        }
    }

    private fun openDefaultPreview() {
        // Does nothing when the fragment has no activity.
        if (activity != null) {
            val i = Intent(activity, UniDefaultPreviewActivity::class.java)
            activity!!.startActivity(i)
        }
    }

    /**
     * The switch is disabled until saveRemindSwitch's callback enables it again, so it ignores
     * further taps while the request runs. The requested state is the opposite of the current
     * selection, which stays unchanged until the server confirms.
     */
    private fun toggleRemindSwitch() {
        val isChecked = requireView().findViewById<ImageView>(R.id.remind_switch)
        isChecked.isEnabled = false
        saveRemindSwitch(!isChecked.isSelected)
    }

    private fun toggleAutoPlayback(view: View) {
        // Flips the selection first, so the value stored is the new state.
        view.isSelected = !view.isSelected
        FlagStore.forKey(Providers.getAppProvider().currentAccountKey).setAutoPlayback(view.isSelected)
    }

    private fun toggleMemoryPlayback(view: View) {
        view.isSelected = !view.isSelected
        FlagStore.forKey(Providers.getAppProvider().currentAccountKey).setMemoryPlayback(view.isSelected)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.title_left_image -> finishActivity()
            R.id.time_section_layout -> pickTimeSection()
            R.id.default_preview_layout -> openDefaultPreview()
            R.id.remind_switch -> toggleRemindSwitch()
            R.id.auto_playback -> toggleAutoPlayback(v)
            R.id.memory_playback -> toggleMemoryPlayback(v)
        }
    }

    /**
     * Registers the receiver before inflating, so auth-error broadcasts are handled as soon as the
     * view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        registerLogoutReceiver()
        return inflater.inflate(R.layout.activity_uni_general_setting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterLogoutReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label and reminder config are read again each time the
        // screen returns to the foreground.
        initData()
        updateRemindVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Shows a progress dialog until the handler runs. Success (what 1, arg1 0) carries a
     * UniPushConfigInfo: the first receiveTime entry becomes the window and is persisted, and
     * status 1 means on. Error 23029 is ignored silently, while other errors show their mapped
     * tip.
     */
    private fun loadPushConfig() {
        showProgressDialog(R.layout.common_progressdialog_layout)
        Providers.getPushConfigProvider().loadAlarmConfig(
            object : LCBusinessHandler(context?.applicationContext) {
                override fun handleBusiness(msg: Message) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()
                    if (msg.what == 1 && msg.arg1 == 0) {
                        val config = msg.obj as UniPushConfigInfo
                        if (config.receiveTime != null) {
                            if (config.receiveTime.size > 0) {
                                receiveTime = config.receiveTime[0]
                                showTimeSection(receiveTime)
                                savePushTime()
                            }
                        }
                        val status: Boolean = config.status == 1
                        remindEnabled = status
                        setRemindSwitch(status)
                    } else {
                        if (23029 != msg.arg1) {
                            toast(
                                UniBusinessErrorTip.getErrorTip(
                                    msg.arg1,
                                    context
                                ),
                                0
                            )
                        }
                    }
                }
            })
    }

    /**
     * The reminder section is shown, and its config loaded, only when the OEM module needs a cloud
     * account and the user has a non-empty cloud token; otherwise it is removed from the layout.
     */
    private fun updateRemindVisibility() {
        if (OEMMoudle.instance().isNeedCloudAccount
            && !TextUtils.isEmpty(Providers.getUserProvider().cloudToken)
        ) {
            requireView().findViewById<LinearLayout>(R.id.disturb_message_remind_layout).visibility =
                View.VISIBLE
            loadPushConfig()
        } else {
            requireView().findViewById<LinearLayout>(R.id.disturb_message_remind_layout).visibility =
                View.GONE
        }
    }

    /**
     * Sends the requested state with the current window. Success needs what 1, arg1 0 and a true
     * obj. Setting the switch to the opposite of its unchanged selection makes it match event.
     * Container visibility is then set to GONE, not INVISIBLE, when off. Error 60005 shows the
     * save-failed text, and other errors show their mapped tip.
     */
    private fun saveRemindSwitch(event: Boolean) {
        showProgressDialog(R.layout.common_progressdialog_layout)
        Providers.getPushConfigProvider().queryAlarmState(
            if (event) 1 else 0,
            receiveTime,
            object : LCBusinessHandler(context?.applicationContext) {
                override fun handleBusiness(msg: Message) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()
                    // Enabled again for every outcome that reaches here, undoing
                    // toggleRemindSwitch's disable.
                    requireView().findViewById<ImageView>(R.id.remind_switch).isEnabled = true
                    if (msg.what == 1 && msg.arg1 == 0) {
                        val status = msg.obj as Boolean
                        if (status) {
                            setRemindSwitch(!requireView().findViewById<ImageView>(R.id.remind_switch).isSelected)
                            remindEnabled = event
                            Providers.getPushConfigProvider().setAlarmSound(remindEnabled)
                            requireView().findViewById<LinearLayout>(R.id.disturb_message_remind_contianer).visibility =
                                if (remindEnabled) View.VISIBLE else View.GONE
                        }
                    } else {
                        if (60005 == msg.arg1) {
                            toast(
                                R.string.common_msg_save_cfg_failed,
                                0
                            )
                        } else {
                            toast(
                                UniBusinessErrorTip.getErrorTip(
                                    msg.arg1,
                                    context
                                ),
                                0
                            )
                        }
                    }
                }
            })
    }

    private fun saveTimeSection(
        bHour: Int,
        bMinute: Int,
        aHour: Int,
        aMinute: Int,
        dialog: Dialog
    ) {
        // For picks 9, 5, 18, 0 this builds "09:05-18:00".
        val beginHour = timeFormat.format(bHour)
        val beginMinute = timeFormat.format(bMinute)
        val afterHour = timeFormat.format(aHour)
        val afterMinute = timeFormat.format(aMinute)
        saveReceiveTime("$beginHour:$beginMinute-$afterHour:$afterMinute")
        // The dialog closes right away, before the asynchronous save reports a result.
        dialog.dismiss()
    }

    private fun saveReceiveTime(time: String) {
        showProgressDialog(R.layout.common_progressdialog_layout)
        // Saving a window sends state 1 with the new time. receiveTime and the label change only
        // on success, so a failure leaves the old window shown.
        Providers.getPushConfigProvider().queryAlarmState(
            1,
            time,
            object : LCBusinessHandler(context?.applicationContext) {
                override fun handleBusiness(msg: Message) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    dismissProgressDialog()
                    if (msg.what == 1 && msg.arg1 == 0) {
                        receiveTime = time
                        showTimeSection(receiveTime)
                        savePushTime()
                    } else {
                        toast(
                            UniBusinessErrorTip.getErrorTip(
                                msg.arg1,
                                context
                            ),
                            0
                        )
                    }
                }
            })
    }

    /**
     * Returns true when the start is after the end or equal to it. For example, 22:00 to 06:00
     * gives true, 08:00 to 08:00 gives true, and 08:00 to 17:00 gives false. Each time must split
     * on ":" into numeric parts, or toInt throws.
     */
    fun isCrossingMidnight(
        fromTime: String,
        toTime: String
    ): Boolean {
        val fromArray = fromTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val toArray = toTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fromHour = fromArray[0].toInt()
        val fromMinute = fromArray[1].toInt()
        val toHour = toArray[0].toInt()
        val toMinute = toArray[1].toInt()
        if (fromHour > toHour) {
            return true
        }
        if (fromHour == toHour) {
            return fromMinute >= toMinute
        }
        return false
    }

    private fun savePushTime() {
        // The preference key is "msg_push_time" plus the user's last push time, and the value is
        // the current receiveTime, stored after each load or save that sets a window.
        val mPushtime = Providers.getUserProvider().lastPushTime
        PreferencesHelper.getInstance(context)
            .set("msg_push_time" + mPushtime, receiveTime)
    }
}
