/*
 * Lets the user switch an alarm part's output type between "NO" and "NC" and submit the change.
 * onCreate builds the layout, wires the title bar and option taps, reads the device and part from
 * the launch bundle to preselect the current type, and then creates and observes the view model.
 * The confirm button relies on viewModel, which is assigned later in onCreate, but it only reads
 * it when tapped. On a success result, the chosen type is posted on EventBus and the screen
 * closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.databinding.ActivityOutputTypeBinding
import com.mm.android.devicemodule.databinding.DeviceModuleTitleBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcPartOutputTypeViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import org.greenrobot.eventbus.EventBus
import resources.DrawableRes
import resources.StringRes

class ArcPartOutputTypeActivity : BaseActivity() {

    private var device: DeviceEntity? = null
    private var partInfo: ArcPartInfo? = null
    /**
     * Starts as the part's sensorType and becomes "NO" or "NC" after an option tap. Confirm sends
     * this value, and the success event carries it.
     */
    private var outputType: String? = null
    private lateinit var binding: ActivityOutputTypeBinding

    private lateinit var viewModel: ArcPartOutputTypeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar()
        bindClickListeners()
        initBundle()
        observeViewModel()
    }

    private fun initBundle() {
        // The bundle is force-unwrapped and each cast is non-nullable, so a launch without extras,
        // or without any of these keys, throws here.
        val bundle = bundle!!
        device = bundle.getSerializable("device") as DeviceEntity
        val alarmPartEntity = bundle.getSerializable("device_part") as AlarmPartEntity
        partInfo = bundle.getSerializable("ArcPartInfo") as ArcPartInfo
        outputType = partInfo?.sensorType
        // Any sensorType other than "NO" or "NC" leaves both icons as the layout defines them.
        // outputType still holds that value, so confirm would send it unchanged unless an option
        // is tapped.
        if (partInfo?.sensorType == "NO") {
            binding.ivOpen.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
        } else if (partInfo?.sensorType == "NC") {
            binding.ivOpen.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.areaOpen.setOnClickListener {
            binding.ivOpen.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
            outputType = "NO"
        }

        binding.areaClose.setOnClickListener {
            binding.ivOpen.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
            outputType = "NC"
        }
    }

    private fun initTitleBar() {
        val titleBinding: DeviceModuleTitleBinding = binding.title
        titleBinding.titleLeft.setImageResource(DrawableRes.title_manage_back_btn)
        titleBinding.titleCenter.text = resources.getString(StringRes.text_output_type)
        titleBinding.titleLeft.setOnClickListener {
            finish()
        }
        titleBinding.titleRight.text = resources.getString(StringRes.common_confirm)
        titleBinding.titleRight.visibility = View.VISIBLE
        titleBinding.titleRight.setOnClickListener{
            // The device and part values are force-unwrapped, so confirm throws if the device or
            // part lacks these fields; while outputType is still null because sensorType was null
            // and no option was tapped, confirm does nothing.
            val type = outputType ?: return@setOnClickListener
            viewModel.setOutputType(device?.sn!!, device?.userName!!, device?.realPwd!!, partInfo?.sn!!, type)
        }
    }

    private fun observeViewModel() {
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(ArcPartOutputTypeViewModel::class.java)
        viewModel.outputTypeResult().observe(this) {
            val bundle = Bundle().apply {
                // Posts the activity's current selection rather than anything read from the result
                // value.
                putSerializable("output_type", outputType)
            }
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_output_type", bundle))
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            // Converts the error into user-facing text before showing it.
            showToast(UniBusinessErrorTip.getErrorTip(it, this))
        }
        viewModel.messageLiveData.observe(this) {
            // A ToastMessage opens a non-cancelable wait dialog, while DialogMessage and
            // TipMessage close it. Other message kinds are ignored.
            when (it) {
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
}
