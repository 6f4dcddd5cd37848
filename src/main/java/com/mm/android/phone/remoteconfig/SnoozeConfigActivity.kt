/*
 * Shows the snooze settings screen: a title bar with a back button, two switch items and a time
 * item that opens a bottom-sheet wheel picker of snooze durations. The back image and the time
 * item both send clicks to onClick, which picks an action by view id. Each call to
 * showSnoozeDialog builds a new sheet and picker.
 */
package com.mm.android.phone.remoteconfig

import android.os.Bundle
import android.view.View
import com.talberel.huadesign.picker.PickerBuilders
import com.talberel.huadesign.picker.wheel.adapter.ArrayWheelAdapter
import com.talberel.huadesign.picker.internal.CancelListener
import com.talberel.huadesign.picker.internal.OnWheelSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.MVSPROPlus.R
import com.mm.android.devicemodule.databinding.ActivitySnoozeConfigBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.widget.CommonItemView

/**
 * Implements View.OnClickListener so the back image and the time item can share one handler, which
 * tells them apart by view id.
 */
class SnoozeConfigActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySnoozeConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView reads its views, because reading a lateinit
        // property before assignment throws.
        binding = ActivitySnoozeConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.title.titleText.text = resources.getString(R.string.device_function_snooze)
        binding.title.leftImage.apply {
            setBackgroundResource(R.drawable.title_manage_back_btn)
            setOnClickListener(this@SnoozeConfigActivity)
        }
        // INVISIBLE, unlike GONE, keeps the right image's space in the title layout while hiding
        // it.
        binding.title.rightImage.visibility = View.INVISIBLE
        binding.alarmItemView.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {

            }
        })
        binding.snoozeModeItemView.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {

            }
        })
        binding.timeItemView.setOnClickListener(this)
    }

    /**
     * current is the index into modeList where the wheel starts, so it must be in the range 0 to 5
     * for the six options.
     */
    private fun showSnoozeDialog(current: Int) {
        val modeList = arrayListOf(
            getString(R.string.time_30_mins),
            getString(R.string.time_1_hour),
            getString(R.string.time_2_hours),
            getString(R.string.time_4_hours),
            getString(R.string.time_8_hours),
            getString(R.string.time_snooze_until_end_day))
        val sheetDialog = BottomSheetDialog(this)
        sheetDialog.setDismissWithAnimation(true)

        val snoozeAdapter = ArrayWheelAdapter(modeList)
        // The picker takes one (adapter, start index) pair per wheel, so this single pair gives
        // one wheel that starts at current.
        val items = mutableListOf<Pair<ArrayWheelAdapter<String>, Int>>()
        items.add(snoozeAdapter to current)
        val pickerBuilder = PickerBuilders.createWheelBuilder(this).apply {
            setItems(items)
            setListener(object : OnWheelSelectListener {
                override fun onWheelSelect(selectItems: List<Int>) {
                    // The sheet closes first, so it also closes when the selection list is empty
                    // and the return below fires.
                    sheetDialog.dismiss()
                    // The selected index is read but not applied yet
                    val value = selectItems.getOrNull(0) ?: return
                }
            })
            // setListener is called once for each listener type, so confirm and cancel each get
            // their own handler, and both dismiss the sheet.
            setListener(object : CancelListener {
                override fun onCancel() {
                    sheetDialog.dismiss()
                }
            })
            setShowHeader(true)
            setTitle(getString(R.string.dialog_snooze_alerts))
            setConfirmText(getString(R.string.common_confirm))
            setCancelText(getString(R.string.common_cancel))
        }
        // build() turns the configured builder into the view that fills the bottom sheet.
        sheetDialog.setContentView(pickerBuilder.build())
        sheetDialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog always opens at index 0, the first option (30 minutes), whatever was
            // chosen before.
            R.id.time_item_view -> showSnoozeDialog(0)
            R.id.title_left_image -> onBackPressed()
        }
    }
}
