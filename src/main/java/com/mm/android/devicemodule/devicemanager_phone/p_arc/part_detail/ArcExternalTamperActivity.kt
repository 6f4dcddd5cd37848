/*
 * Shows and edits one alarm part's external tamper settings: an enable switch and a sensor type
 * stored as "NO" or "NC". onCreate reads the device and part from the intent bundle, wires the
 * title bar and rows, subscribes to the view model, then fills the rows from the part info. The
 * type row shows a localized label; a picker activity returns a new label through
 * onActivityResult, and Confirm maps that label back to a code before calling the view model. A
 * success emission posts the chosen values on EventBus and closes the screen, while message
 * emissions show or hide the progress dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.databinding.ActivityExternalTamperBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcExternalTamperViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.AppConstant
import org.greenrobot.eventbus.EventBus
import resources.shared.app.values.DrawableRes
import resources.shared.app.values.StringRes

class ArcExternalTamperActivity : BaseActivity() {
    private lateinit var binding: ActivityExternalTamperBinding
    private var device: DeviceEntity? = null
    private var partInfo: ArcPartInfo? = null
    /**
     * Code sent to the view model. It is set only in onConfirmClicked and read again in
     * onSaveSucceeded, so the posted event carries the value that was submitted.
     */
    private var externalTamperType: String? = null

    //外部防拆类型
    private var externalTamperLabel: String? = null

    /**
     * Created on first access; ViewModelProvider(this) scopes it to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            ArcExternalTamperViewModel::class.java
        )
    }

    /**
     * Requires a bundle holding "device" and "ArcPartInfo". A missing bundle or entry makes the
     * non-null casts throw, so the screen cannot open without them; "device_part" may be absent.
     */
    private fun initBundle() {
        val bundle = getBundle()
        device = bundle?.getSerializable("device") as DeviceEntity
        val partInfoTmp = bundle?.getSerializable("device_part") as AlarmPartEntity?
        partInfo = bundle?.getSerializable("ArcPartInfo") as ArcPartInfo
    }

    private fun initView() {
        // The !! throws if partInfo or its externalSensorEnable is null. A disabled sensor also
        // hides the type row.
        binding.externalSensorEnableItem.rightIvSelect = partInfo?.externalSensorEnable!!
        setSensorRowVisible(partInfo?.externalSensorEnable!!)
        // Maps the stored code to a label, for example "NO" to the common_open string and "NC" to
        // common_close. Any other code leaves externalTamperLabel null.
        if (TextUtils.equals(partInfo?.externalSensorType, "NO")) {
            externalTamperLabel = resources.getString(StringRes.common_open)
        } else if (TextUtils.equals(partInfo?.externalSensorType, "NC")) {
            externalTamperLabel = resources.getString(StringRes.common_close)
        }
        binding.externalSensorTypeItem.setRightTvViewText(externalTamperLabel)
    }

    private fun bindClickListeners() {
        binding.externalSensorEnableItem.setRightIconClickListener { toggleExternalSensor(it) }
        binding.externalSensorTypeItem.setRightIconClickListener { openTamperTypePicker(it) }
    }

    private fun setSensorRowVisible(visible: Boolean) {
        binding.externalSensorTypeItem.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Flips only the on-screen switch; nothing is sent until Confirm. Hiding the type row keeps
     * externalTamperLabel, so re-enabling shows the previous choice.
     */
    private fun toggleExternalSensor(ignored: View) {
        binding.externalSensorEnableItem.rightIvSelect = !binding.externalSensorEnableItem.rightIvSelect
        setSensorRowVisible(binding.externalSensorEnableItem.rightIvSelect)
    }

    /**
     * Passes the current label so the picker knows the present choice. Request code 4 must match
     * the branch in onActivityResult.
     */
    private fun openTamperTypePicker(ignored: View) {
        Intent(this@ArcExternalTamperActivity, ArcPartCommonListItemActivity::class.java).apply {
            val ar =
                Bundle().apply {
                    putString("type", "arc_part_external_tamper")
                    putString("external_tamper_type", externalTamperLabel)
                }
            putExtra(AppConstant.BUNDLE_KEY, ar)
            goToActivityForResult(this, 4)
        }
    }

    private fun initTitleBar() {
        binding.title.run {
            titleLeft.setImageResource(DrawableRes.title_manage_back_btn)
            titleCenter.text = resources.getString(StringRes.external_tamper)
            titleLeft.setOnClickListener { onBackClicked(it) }

            titleRight.text = resources.getString(StringRes.common_confirm)
            titleRight.visibility = View.VISIBLE
            titleRight.setOnClickListener { onConfirmClicked(it) }
        }
    }

    private fun onBackClicked(ignored: View) {
        finish()
    }

    /**
     * Converts the label back to a code by comparing it with the same localized strings used in
     * initView. If the label matches neither, the part's own type is sent again.
     */
    private fun onConfirmClicked(ignored: View) {
        if (TextUtils.equals(
                externalTamperLabel,
                resources.getString(StringRes.common_open)
            )
        ) {
            externalTamperType = "NO"
        } else if (TextUtils.equals(
                externalTamperLabel,
                resources.getString(StringRes.common_close)
            )
        ) {
            externalTamperType = "NC"
        } else {
            externalTamperType = partInfo?.externalSensorType.orEmpty()
        }
        // Each !! throws if the device serial, user name, password or part serial is null.
        // externalTamperType is non-null here because every branch above assigns a non-null
        // string.
        viewModel.updateExternalTamper(
            device?.sn!!,
            device?.userName!!,
            device?.realPwd!!,
            partInfo?.sn!!,
            binding.externalSensorEnableItem.rightIvSelect,
            externalTamperType!!
        )
    }

    private fun initViewModel() {
        viewModel.run {
            // Observers use this activity as lifecycle owner, so updates arrive only while it is
            // active and stop after destroy.
            tamperLiveData.observe(this@ArcExternalTamperActivity) {
                onSaveSucceeded(it)
            }
            errorLiveData.observe(this@ArcExternalTamperActivity) {
                showSaveError(it)
            }
            messageLiveData.observe(this@ArcExternalTamperActivity) {
                onLoadingStateChanged(it)
            }
        }
    }

    /**
     * The Boolean value is not checked; any emission on tamperLiveData is treated as a successful
     * save.
     */
    private fun onSaveSucceeded(ignored: Boolean?) {
        Bundle().apply {
            // The keys "external_sensor_enable" and "external_sensor_type" and the event tag below
            // are what listeners of DeviceManagerCommonEvent read.
            putSerializable("external_sensor_enable", binding.externalSensorEnableItem.rightIvSelect)
            putSerializable("external_sensor_type", externalTamperType)
            EventBus.getDefault()
                .post(DeviceManagerCommonEvent("device_arc_part_external_tamper", this))
        }
        finish()
    }

    private fun showSaveError(it: BusinessException) {
        showToast(
            UniBusinessErrorTip.getErrorTip(
                it,
                this@ArcExternalTamperActivity
            )
        )
    }

    private fun onLoadingStateChanged(it: ViewMessage) {
        // ToastMessage opens the wait dialog, while DialogMessage and TipMessage both close it, so
        // a request is expected to emit one of the latter when it ends.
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
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the label unchanged. A result without the extra sets the label
        // to null, and Confirm then falls back to the part's stored type.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4 -> {
                    externalTamperLabel = data?.getStringExtra("external_tamper_type")
                    binding.externalSensorTypeItem.setRightTvViewText(externalTamperLabel)
                }
            }
        }
    }

    /**
     * The order matters: binding must be inflated before any view access, and initBundle must run
     * before initView, which dereferences partInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalTamperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBundle()
        initTitleBar()
        bindClickListeners()
        initViewModel()
        initView()
    }
}
