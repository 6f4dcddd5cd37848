/*
 * Shows a device's alarm push types as a list in which each row is either an on/off switch or an
 * entry that opens another copy of this same screen for that type. onCreate reads the alarm id,
 * device, channel number and current push config from the intent extras. It then registers
 * observers, sets up the views and loads data, in that order. The config in alarmPushData is
 * replaced after each successful switch change and after each child screen returns. It is sent
 * back to the caller on back navigation, so every level passes the latest config up.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.entity.AlarmItem
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.viewmodel.MessagePushViewModel
import com.mm.android.mobilecommon.widget.CommonItemView

class AlarmPushActivity: BaseActivity(), View.OnClickListener {

    private lateinit var viewModel: AlarmPushViewModel
    private lateinit var messagePushViewModel: MessagePushViewModel
    private val adapter: AlarmPushAdapter by lazy { AlarmPushAdapter() }

    /**
     * Device taken from the intent extras; its cloud serial number identifies the device in both
     * view models' requests.
     */
    private var device: Device? = null
    private var alarmPushData: DeviceEventReportConfig? = null
    /**
     * Backing list for the adapter; the positions given by the switch callback index into this
     * list.
     */
    private val items: MutableList<AlarmItem> = ArrayList()

    /**
     * -1 marks the top-level screen: it shows the message notification row, and it selects the
     * title in initView.
     */
    private var alarmId = -1
    private var channelNum = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_push)

        viewModel = ViewModelProvider(this).get(AlarmPushViewModel::class.java)
        messagePushViewModel = ViewModelProvider(this).get(MessagePushViewModel::class.java)
        alarmId = intent.getIntExtra("alarm_id", -1)
        device = intent.getSerializableExtra("device") as Device?
        channelNum = intent.getIntExtra("channelNum", -1)
        alarmPushData = intent.getSerializableExtra("alarm_push_data") as DeviceEventReportConfig?

        observeViewModels()
        initView()
        initData()
    }

    /**
     * Shows the row's loading state, then asks for the receive state using the global notification
     * flag, the serial number and the channel as text. On success the row shows a switch set to
     * the returned state; on failure it shows an error view, and tapping that view calls this
     * method again.
     */
    private fun loadMessagePushState() {
        findViewById<CommonItemView>(R.id.msg_notification_view).showLoading(true)
        val ip = device?.cloudDevice?.sn
        messagePushViewModel.getNewMsgReceiveState(
            DeviceHelper.getInstance().isNotificationEnabled,
            device,
            ip,
            channelNum.toString()
        ) { isSuccess, isOpen ->
            if (isSuccess) {
                findViewById<CommonItemView>(R.id.msg_notification_view).showSwitch(true, isOpen)
            } else {
                findViewById<CommonItemView>(R.id.msg_notification_view).showErrorView(true)
            }
        }
    }

    // A disabled alarm push asks for confirmation before the change is applied.
    private fun ensurePushEnabled(item: AlarmItem, onEnabled: (() -> Unit)?) {
        // An already enabled item applies the change at once. A disabled one applies it only after
        // the user confirms; cancelling drops the change. Because the dialog cannot be cancelled,
        // the user must press a button.
        if (!item.isEnable){
            val builder = CommonAlertDialog.Builder(this)
                .setMessageTitle(resources.getString(R.string.add_device_bound_hot_tips))
                .setMessage(R.string.message_alarm_push_open_tip)
                .setPositiveButton(R.string.mobile_common_confirm) { _, _ ->
                    onEnabled?.invoke()
                }
                .setNegativeButton(R.string.mobile_common_cancel, null)
                .setCancelable(false)
            builder.showTitle(true)
            builder.show()
        }else{
            onEnabled?.invoke()
        }
    }

    private fun observeViewModels() {
        // Both view models drive the same progress dialog and toast, so this screen shows loading
        // and messages the same way whichever request is running.
        viewModel.showLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.toastTip.observe(this) { msg ->
            showToast(msg)
        }

        messagePushViewModel.showLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        messagePushViewModel.toastTipStr.observe(this) { msg ->
            showToast(msg)
        }
    }

    private fun initData() {
        // The message notification row and its label and tip appear only on the top-level screen.
        if (alarmId == -1) {
            loadMessagePushState()
            findViewById<CommonItemView>(R.id.msg_notification_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.alarm_push_label_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.alarm_push_tip_tv).visibility = View.VISIBLE
        } else {
            findViewById<CommonItemView>(R.id.msg_notification_view).visibility = View.GONE
            findViewById<TextView>(R.id.alarm_push_label_tv).visibility = View.GONE
            findViewById<TextView>(R.id.alarm_push_tip_tv).visibility = View.GONE
        }

        items.clear()
        // The rows are built by the view model from this screen's alarm id and the config it
        // currently holds.
        items.addAll(viewModel.getAlarmItems(this, alarmId, alarmPushData))
        adapter.refreshDatas(items)

        adapter.setItemSwitchListener { item, position ->
            ensurePushEnabled(item, {
                // Falls back to an empty string when the device or its cloud device has no serial
                // number.
                val sn = if (device?.cloudDevice?.sn == null) "" else device!!.cloudDevice?.sn
                viewModel.setAlarmPushConfig(sn!!, alarmPushData, item) { deviceConfig ->
                    alarmPushData = deviceConfig
                    // Runs only after the config is saved. It stores the returned config and flips
                    // the local flag, so a switch that was on, with isEnable true, is redrawn off.
                    items[position].isEnable = !item.isEnable
                    adapter.refreshDatas(items)
                }
            })
        }
        adapter.setItemClickListener { item, position ->
            if(!AlarmTypeHelper.getInstance().isSmartAlarmType(item.typeCode)){
                val intent = Intent(this, AlarmPushActivity::class.java)
                intent.putExtra("alarm_id", item.typeCode)
                intent.putExtra("device", device)
                intent.putExtra("alarm_push_data", alarmPushData)
                intent.putExtra("channelNum", channelNum)
                startActivityForResult(intent, 11111111)
            }
        }
        findViewById<CommonItemView>(R.id.msg_notification_view).setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener{
            override fun onErrorClick() {
                loadMessagePushState()
            }

            override fun onSwitchClick(isOpen: Boolean) {
                // isOpen is the switch's current state, so the request asks for the opposite. The
                // row is redrawn only on success, using the state returned by the callback.
                val isOn = !isOpen
                val sn = device?.cloudDevice?.sn
                messagePushViewModel.setNewMsgReceiveState(device, isOn, sn, channelNum.toString()) { isSuccess, isOpen ->
                    if (isSuccess) {
                        findViewById<CommonItemView>(R.id.msg_notification_view).showSwitch(true, isOpen)
                    }
                }
            }
        })
    }

    private fun initView() {
        findViewById<ImageView>(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn)
        findViewById<ImageView>(R.id.title_left_image).setOnClickListener(this)
        findViewById<ImageView>(R.id.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title_right_text).apply {
            text = resources.getString(R.string.common_save)
            visibility = View.GONE
        }
        // Any alarm id not listed here keeps the title from the layout.
        when (alarmId) {
            -1 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.device_function_alarm_push)
            1 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.smart_detection)
            34 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.text_goods_testing)
            47 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.message_audio_anomaly_detection)
            48 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.message_common_action_analysis)
            49 -> findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.message_msgtype_faultalarm)
        }

        findViewById<RecyclerView>(R.id.alarm_push_rv).run {
            layoutManager = LinearLayoutManager(this@AlarmPushActivity)
            adapter = this@AlarmPushActivity.adapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child's config replaces this screen's copy, so the next save or back navigation
        // builds on it. The rows themselves are not rebuilt here.
        if (resultCode == RESULT_OK && requestCode == 11111111) {
            if (data != null && data.hasExtra("alarm_push_data")) {
                alarmPushData = data.getSerializableExtra("alarm_push_data") as DeviceEventReportConfig?
            }
        }
    }

    override fun onBackPressed() {
        // The title back button also reaches this method through onClick, so the current config is
        // returned on every back navigation.
        val intent = Intent()
        intent.putExtra("alarm_push_data", alarmPushData)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id ?: -1) {
            R.id.title_left_image -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }
}
