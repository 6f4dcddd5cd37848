/*
 * Shows and edits a device's alarm and talk volume. onCreate gets the DeviceVolumeViewModel,
 * subscribes to its LiveData, wires the views, then reads the Device from the intent and starts
 * both volume queries, and each row shows a loading state until its result arrives. Results come
 * back through the observers, which either cache the level and display it or show an error view
 * whose click retries the query. Tapping a row opens a bottom-sheet wheel picker preselected at
 * the cached level, and a confirmed choice is sent to the view model as a level from 1 to 5.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.wheel.adapter.ArrayWheelAdapter
import com.talberel.huadesign.picker.internal.CancelListener
import com.talberel.huadesign.picker.internal.OnWheelSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.widget.CommonItemView
import resources.R

class DeviceVolumeSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var device: Device
    private lateinit var viewModel: DeviceVolumeViewModel
    /**
     * Cached levels used to preselect the picker. They start at 2, so a picker opened before any
     * query result preselects index 1.
     */
    private var alarmVolume = 2
    private var talkVolume = 2

    private fun showToastMessage(msgId: Int) {
        showToast(msgId)
    }

    private fun onAlarmVolumeChanged(volume: Int) {
        // A value of -1 marks a failed query. The row switches to its error view and the cached
        // level is kept, so the picker still opens at the last known or default level.
        if (volume == -1) {
            findViewById<CommonItemView>(R.id.device_function_alarm_volume).showErrorView(true)
        } else {
            alarmVolume = volume
            findViewById<CommonItemView>(R.id.device_function_alarm_volume).showRightContent(volume.toString())
        }
    }

    /**
     * Same handling as the alarm row, applied to the talk volume row and its cached level.
     */
    private fun onTalkVolumeChanged(volume: Int) {
        if (volume == -1) {
            findViewById<CommonItemView>(R.id.device_function_talk_volume).showErrorView(true)
        } else {
            talkVolume = volume
            findViewById<CommonItemView>(R.id.device_function_talk_volume).showRightContent(volume.toString())
        }
    }

    private fun initData() {
        // The activity needs a Device under the "device" extra, and the non-null cast throws if it
        // is absent.
        device = intent.getSerializableExtra("device") as Device
        findViewById<CommonItemView>(R.id.device_function_alarm_volume).showLoading(true)
        viewModel.queryAlarmVolume(device)
        findViewById<CommonItemView>(R.id.device_function_talk_volume).showLoading(true)
        viewModel.queryTalkVolume(device)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn)
        findViewById<ImageView>(R.id.title_left_image).setOnClickListener(this)
        findViewById<ImageView>(R.id.title_right_image).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.title_center).text = resources.getString(R.string.device_function_volume)

        findViewById<CommonItemView>(R.id.device_function_alarm_volume).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.device_function_talk_volume).setOnClickListener(this)

        // Tapping the error view puts that row back into loading and reruns only that row's query.
        findViewById<CommonItemView>(R.id.device_function_alarm_volume).setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                findViewById<CommonItemView>(R.id.device_function_alarm_volume).showLoading(true)
                viewModel.queryAlarmVolume(device)
            }
        })
        findViewById<CommonItemView>(R.id.device_function_talk_volume).setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onErrorClick() {
                findViewById<CommonItemView>(R.id.device_function_talk_volume).showLoading(true)
                viewModel.queryTalkVolume(device)
            }
        })
    }

    private fun showVolumePicker(from : String, defaultSelectIndex : Int){
        // Five fixed levels. Wheel position i stands for level i+1.
        val volumes = listOf("1","2","3","4","5").toMutableList() as ArrayList<String>
        val volumeDialog = BottomSheetDialog(this)
        volumeDialog.setDismissWithAnimation(true)
        val mCurArea: ArrayWheelAdapter<String> = ArrayWheelAdapter(volumes)
        // The picker has a single wheel column with its initial index. For example, a cached alarm
        // level of 3 gives index 2.
        val mAreaData: List<Pair<ArrayWheelAdapter<String>, Int>> = mutableListOf(Pair(mCurArea, defaultSelectIndex))
        var title = ""
        // from is compared with the view model's type keys, and a key that matches neither leaves
        // the title empty.
        when (from){
            viewModel.getAlarmVolumeType() -> {
                title = this.getString(R.string.device_function_alarm_volume)
            }
            viewModel.getTalkVolumeType() -> {
                title = this.getString(R.string.device_function_intercom_volume)
            }
        }
        val builder = PickerBuilders.createWheelBuilder(this)
        builder.setItems(mAreaData)
        builder.setListener(object : OnWheelSelectListener {
            override fun onWheelSelect(selectItems: List<Int>) {
                volumeDialog.dismiss()
                // The sheet is dismissed before the empty check, so an empty selection just closes
                // it. Picking the third entry gives position 2, which is sent as level 3.
                if (selectItems.isEmpty()) return

                // Picker positions are zero-based, volume levels start at 1
                val selectedVolume = selectItems[0] + 1
                // The cached level is not updated here. It changes only when the view model posts
                // a new value to the row's observer.
                if(from == viewModel.getAlarmVolumeType()){
                    viewModel.setAlarmVolume(device, selectedVolume)
                }else if(from == viewModel.getTalkVolumeType()){
                    viewModel.setTalkVolume(device, selectedVolume)
                }
            }
        })
        // Cancelling only closes the sheet and sends nothing.
        builder.setListener(object : CancelListener {
            override fun onCancel() {
                volumeDialog.dismiss()
            }
        })
        builder.setShowHeader(true)
        builder.setTitle(title)
        builder.setConfirmText(this.getString(R.string.common_confirm))
        builder.setCancelText(this.getString(R.string.common_cancel))

        volumeDialog.setContentView(builder.build())
        volumeDialog.show()
    }

    private fun observeViewModel() {
        // showLoading drives a blocking progress dialog. The toast, alarm and talk streams feed
        // their handlers, and each observer is bound to this activity's lifecycle.
        viewModel.showLoading.observe(this, Observer<Boolean> { isLoading -> updateLoadingState(isLoading) })
        viewModel.getToastMessage().observe(this, Observer<Int> { msgId -> showToastMessage(msgId) })
        viewModel.getAlarmVolumeData().observe(this, Observer<Int> { volume -> onAlarmVolumeChanged(volume) })
        viewModel.getTalkVolumeData().observe(this, Observer<Int> { volume -> onTalkVolumeChanged(volume) })
    }

    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog(R.string.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch. Each picker opens at the cached level
        // minus one.
        val id = v?.id ?: -1
        if (id == R.id.title_left_image) {
            finish()
        } else if (id == R.id.device_function_alarm_volume) {
            showVolumePicker(viewModel.getAlarmVolumeType(), alarmVolume-1)
        } else if (id == R.id.device_function_talk_volume) {
            showVolumePicker(viewModel.getTalkVolumeType(), talkVolume-1)
        }
    }

    /**
     * viewModel must be assigned before observers are attached and before initData starts the
     * queries that use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_volume_setting)
        viewModel = ViewModelProvider(this).get(DeviceVolumeViewModel::class.java)
        observeViewModel()
        initView()
        initData()
    }
}
