/*
 * Screen for picking an alarm part's output mode (1 or 2) and, for mode 2, a pulse duration, which
 * are then submitted through ArcPartOutputModeViewModel. onCreate wires the views and listeners,
 * reads the device and ArcPartInfo from the bundle, and creates the view model. onResume then
 * fills the UI from arcPartInfo. The outputMode and pulseDuration fields hold the current choice,
 * shared by the click handlers, the text watcher and the confirm handler. When the view model
 * reports success, the choice is posted on EventBus and the screen closes; errors become a toast,
 * and progress messages show or hide a wait dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.mm.android.devicemodule.databinding.ActivityOutputModeBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartOutputModeViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.InputFilterMinMax
import com.mm.android.mobilecommon.utils.WordInputFilter

import app.common.res.resources.DrawableRes
import app.common.res.resources.StringRes

import org.greenrobot.eventbus.EventBus

class ArcPartOutputModeActivity : BaseActivity() {

    private lateinit var viewModel: ArcPartOutputModeViewModel
    private lateinit var binding: ActivityOutputModeBinding
    private var device: DeviceEntity? = null
    private var arcPartInfo: ArcPartInfo? = null
    /**
     * Starts at 0, but initData replaces it with the part's mode before the user can act.
     */
    private var outputMode: Int? = 0
    /**
     * The value sent on confirm. It is refreshed from the text field by the plus, minus and
     * confirm handlers.
     */
    private var pulseDuration: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitleBar()
        initListeners()
        initBundle()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits the user made before leaving are reset to the values
        // stored in arcPartInfo.
        initData()
    }

    private fun initViewModel() {
        viewModel =
            ViewModelProvider(this)[ArcPartOutputModeViewModel::class.java]
        // Any emission, whatever its value, counts as success and closes the screen.
        viewModel.outputModeResultLiveData.observe(this) { postResultAndFinish() }
        viewModel.errorLiveData.observe(this) { showErrorTip(it) }
        viewModel.messageLiveData.observe(this) { handleProgressState(it) }
    }


    /**
     * Only mode 2 needs a duration: confirm is enabled when the field holds a number above 0 and
     * dimmed to half alpha otherwise. For example, mode 2 with an empty field is disabled. Mode 1
     * or a null mode is always enabled.
     */
    private fun updateConfirmButton() {
        if (outputMode != null && outputMode == 2) {
            if (!TextUtils.isEmpty(binding.pulseDurationTime.text.toString())
                && binding.pulseDurationTime.text.toString().toInt() > 0
            ) {
                binding.title.titleRightText.setEnabled(true)
                binding.title.titleRightText.setAlpha(1f)
            } else {
                binding.title.titleRightText.setEnabled(false)
                binding.title.titleRightText.setAlpha(0.5f)
            }
        } else {
            binding.title.titleRightText.setEnabled(true)
            binding.title.titleRightText.setAlpha(1f)
        }
    }

    /**
     * Takes the device and the part's ArcPartInfo out of the activity's bundle; both are needed
     * for the confirm request.
     */
    private fun initBundle() {
        val bundle = bundle
        device = bundle?.getSerializable("device") as DeviceEntity
        val part = bundle!!.getSerializable("device_part") as AlarmPartEntity
        arcPartInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
    }

    private fun initData() {
        // A null mode matches neither branch below, so the check marks keep their layout defaults.
        outputMode = arcPartInfo?.outputMode
        // An output mode of 0 is handled as mode 2
        if (outputMode != null && outputMode == 0) {
            outputMode = 2
        }
        if (outputMode != null && outputMode == 1) {
            binding.outputModeOneCheck.visibility = View.VISIBLE
            binding.outputModeTwoCheck.visibility = View.GONE
            binding.pulseDurationTitle.visibility = View.GONE
            binding.pulseDurationLayout.visibility = View.GONE
        } else if (outputMode != null && outputMode == 2) {
            binding.outputModeOneCheck.visibility = View.GONE
            binding.outputModeTwoCheck.visibility = View.VISIBLE
            binding.pulseDurationTitle.visibility = View.VISIBLE
            binding.pulseDurationLayout.visibility = View.VISIBLE
        }
        // A stored duration of 0 falls back to 30: a part with 0 shows 30, and one with 45 shows
        // 45.
        pulseDuration = if (arcPartInfo?.outputPulseDuration == 0) 30 else arcPartInfo?.outputPulseDuration
        // setText fires the text watcher, which updates the plus and minus buttons.
        binding.pulseDurationTime.setText(pulseDuration.toString())
        updateConfirmButton()
    }

    private fun initListeners() {
        binding.outputModeOneItem.setOnClickListener {
            binding.outputModeOneCheck.visibility = View.VISIBLE
            binding.outputModeTwoCheck.visibility = View.GONE
            binding.pulseDurationTitle.visibility = View.GONE
            binding.pulseDurationLayout.visibility = View.GONE
            // Choosing mode 1 only hides the duration section. The text is kept, and confirm still
            // reads it.
            outputMode = 1
            updateConfirmButton()
        }
        binding.outputModeTwoItem.setOnClickListener {
            binding.outputModeOneCheck.visibility = View.GONE
            binding.outputModeTwoCheck.visibility = View.VISIBLE
            binding.pulseDurationTitle.visibility = View.VISIBLE
            binding.pulseDurationLayout.visibility = View.VISIBLE
            outputMode = 2
            updateConfirmButton()
        }
        binding.pulseDurationPlus.setOnClickListener {
            if (binding.pulseDurationTime.text.isNotEmpty()) {
                // Reads from the text rather than the field, so a value typed by hand is the one
                // incremented.
                pulseDuration = binding.pulseDurationTime.text.toString().toInt()
                pulseDuration = pulseDuration!! + 1
                binding.pulseDurationTime.setText(pulseDuration.toString())
            }
        }
        binding.pulseDurationMinus.setOnClickListener {
            if (binding.pulseDurationTime.text.isNotEmpty()) {
                pulseDuration = binding.pulseDurationTime.text.toString().toInt()
                pulseDuration = pulseDuration!! - 1
                binding.pulseDurationTime.setText(pulseDuration.toString())
            }
        }
        // Filters run in array order: a WordInputFilter with the pattern [^0-9], a three-character
        // length cap, then InputFilterMinMax with the bounds 1 and 600.
        binding.pulseDurationTime.filters = arrayOf(
            WordInputFilter("[^0-9]"),
            InputFilter.LengthFilter(3),
            InputFilterMinMax("1", "600")
        )
        binding.pulseDurationTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!p0.isNullOrEmpty()) {
                    // Disables minus at 1 and plus at 600, matching the filter bounds. Empty text
                    // leaves both buttons as they were.
                    binding.pulseDurationMinus.isEnabled = p0.toString().toInt() != 1
                    binding.pulseDurationPlus.isEnabled = p0.toString().toInt() != 600
                }
                // Runs even for empty text, so clearing the field in mode 2 disables confirm.
                updateConfirmButton()
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    private fun initTitleBar() {
        binding.title.titleLeftImage.setImageResource(DrawableRes.title_manage_back_btn)
        binding.title.titleCenter.text = resources.getString(StringRes.text_output_mode)
        binding.title.titleLeftImage.setOnClickListener {
            finish()
        }
        binding.title.titleRightText.text = resources.getString(StringRes.common_confirm)
        binding.title.titleRightText.visibility = View.VISIBLE
        binding.title.titleRightText.setOnClickListener {
            // If the field is empty, the previous pulseDuration is kept, such as the value set in
            // initData.
            if (!TextUtils.isEmpty(binding.pulseDurationTime.text.toString()))
                pulseDuration = binding.pulseDurationTime.text.toString().toInt()
            // The device's serial, user name and password, the part's sn, the mode and the
            // duration must all be non-null here, or the !! operators throw.
            viewModel.setOutputMode(
                device?.getSn()!!, device?.getUserName()!!, device?.getRealPwd()!!,
                arcPartInfo?.sn!!,
                outputMode!!, pulseDuration!!
            )
        }
    }

    private fun postResultAndFinish() {
        val bundle = Bundle()
        // Receivers of the event read the chosen values under these two keys.
        bundle.putSerializable("output_mode", outputMode)
        bundle.putSerializable("output_pulse_duration", pulseDuration)
        // The event is identified by the name device_arc_part_output_mode and is posted before
        // finish, so listeners get the new values as the screen closes.
        EventBus.getDefault()
            .post(
                DeviceManagerCommonEvent(
                    "device_arc_part_output_mode",
                    bundle
                )
            )
        finish()
    }

    private fun showErrorTip(businessException: BusinessException?) {
        // UniBusinessErrorTip turns the exception into a message text for the toast.
        showToast(UniBusinessErrorTip.getErrorTip(businessException, this))
    }

    private fun handleProgressState(message: ViewMessage?) {
        // A ToastMessage shows the wait dialog, while a DialogMessage or TipMessage hides it. Any
        // other message is ignored.
        when (message) {
            is ViewMessage.ToastMessage -> {
                showProgressDialog(StringRes.common_msg_wait, false)
            }
            is ViewMessage.DialogMessage -> {
                hindProgressDialog()
            }
            is ViewMessage.TipMessage -> {
                hindProgressDialog()
            }
            else -> {}
        }
    }
}
