/*
 * Runs a manual communication test for a device on this screen and shows its progress and result
 * in a dialog. The device and the flag that allows a second test come from the launch bundle. A
 * tap on either test button asks the view model to start a test. Two LiveData streams drive the
 * dialog between the testing, normal and fail states. A test bean with result 2 makes the screen
 * ask the view model for the result again. After the user closes the dialog, the canCancel flag
 * makes both observers ignore further emissions until a new test is started.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.mm.android.devicemodule.databinding.ActivityManualTestBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.ViewMessage
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcManualTestViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity

import app.device.module.resources.DrawableRes
import app.device.module.resources.IdRes2
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class ArcManualTestActivity : BaseActivity() {

    private var device: DeviceEntity? = null
    private lateinit var binding: ActivityManualTestBinding
    private lateinit var viewModel: ArcManualTestViewModel
    private lateinit var dialog: AlertDialog
    private lateinit var testStateImg: ImageView
    private lateinit var exitText: TextView
    private lateinit var testStateText: TextView
    /**
     * Held as the background of testStateImg and cast to Animatable wherever it is used;
     * showTesting reads it again after changing the background resource, so that it points at the
     * drawable being shown.
     */
    private lateinit var animal: Drawable
    /**
     * Becomes true when the user closes the dialog, and both observers then drop emissions; each
     * test button sets it back to false so that the new run is shown.
     */
    private var canCancel = false
    private var canManuaTest = false    //是否可以测第二次

    /**
     * initDialog must run before initListeners, because initListeners sets a listener on exitText,
     * which initDialog finds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualTestBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initBundle()
        initTitle()
        initDialog()
        initListeners()
        initViewModel()
        updateTestButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        if ((animal as Animatable).isRunning) {
            (animal as Animatable).stop()
        }
    }

    private fun initBundle() {
        val extras = bundle
        // The device is read as a Serializable under "device"; the second-test flag falls back to
        // false when the bundle is null.
        device = extras?.getSerializable("device") as DeviceEntity
        canManuaTest  = extras?.getBoolean("second_can_manual_test") ?: false
    }

    private fun initTitle() {
        val titleBinding = binding.titleLayout
        titleBinding.titleBack.setImageResource(DrawableRes.title_manage_back_btn)
        val title = resources.getString(StringRes.manual_test_tv)
        titleBinding.titleName.text = title
        titleBinding.titleBack.setOnClickListener {
            finish()
        }
    }

    private fun initDialog() {
        // The dialog is built with setCancelable(false), so exitText's listener is the path this
        // code gives for closing it.
        dialog = AlertDialog.Builder(this)
            .setContentView(LayoutRes.dialog_manual_test)
            .setCancelable(false)
            .create()
        // These views are looked up once on the dialog, and the !! makes a missing id fail here at
        // startup.
        testStateImg = dialog.findViewById(IdRes2.animal_img)!!
        exitText = dialog.findViewById(IdRes2.cancelTv)!!
        testStateText = dialog.findViewById(IdRes2.test_status_text)!!
        animal = testStateImg.background
    }

    private fun initListeners() {
        binding.firstTestBtn.setOnClickListener {
            canCancel = false
            // The last argument, 1 or 2, tells the view model whether the first or the second test
            // button started the test.
            viewModel.manualTest(device?.sn, device?.userName, device?.realPwd, 1)
        }
        binding.secondTestBtn.setOnClickListener {
            canCancel = false
            viewModel.manualTest(device?.sn, device?.userName, device?.realPwd, 2)
        }
        // Closing the dialog mid-test also sets canCancel, so a result that arrives late does not
        // reopen the dialog.
        exitText.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                canCancel = true
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ArcManualTestViewModel::class.java)
        viewModel.messageLiveData.observe(this) {
            if (canCancel) {
                return@observe
            }
            // ToastMessage shows the testing state, DialogMessage shows the normal state and
            // TipMessage shows the fail state; any other message type is ignored.
            when (it) {
                is ViewMessage.ToastMessage -> {
                    showTesting()
                }
                is ViewMessage.DialogMessage -> {
                    showNormalState()
                }
                is ViewMessage.TipMessage -> {
                    showFailState()
                }
            }
        }
        viewModel.testBeanLiveData.observe(this) {
            if (canCancel) {
                return@observe
            }
            val testResult = it.testResult
            // Result 1 shows normal and 3 shows fail; 2 sends a follow-up query with this bean's
            // testId, and any other value changes nothing.
            when (testResult) {
                1 -> {  //正常
                    showNormalState()
                }
                2 -> { //需要查询一次结果
                    viewModel.manualTestResult(device?.sn, device?.userName, device?.realPwd, it.testId)
                }
                3 -> { //通讯异常
                    showFailState()
                }
            }
        }
    }

    /**
     * The dialog is dismissed and shown again, so each new test starts from a fresh show.
     */
    private fun showTesting() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        dialog.show()
        testStateImg.setBackgroundResource(DrawableRes.detection_signal_timing_checking)
        exitText.setText(StringRes.exit_test)
        testStateText.setText(StringRes.under_test)
        // setBackgroundResource replaces the drawable, so animal must be read again before it can
        // animate; stopping it first means start begins from a stopped state.
        animal = testStateImg.background
        if ((animal as Animatable).isRunning) {
            (animal as Animatable).stop()
        }
        (animal as Animatable).start()
    }

    /**
     * //正常
     */
    private fun showNormalState() {
        (animal as Animatable).stop()
        // The static icon replaces the animated background, but animal still refers to the old
        // drawable until showTesting reads it again.
        testStateImg.setBackgroundResource(DrawableRes.detection_signal_4_n)
        exitText.setText(StringRes.device_module_i_know)
        testStateText.setText(StringRes.communication_normal)
    }

    /**
     * //通讯异常
     */
    private fun showFailState() {
        (animal as Animatable).stop()
        testStateImg.setBackgroundResource(DrawableRes.devicemanager_adddevice_general_fail_n)
        exitText.setText(StringRes.device_module_i_know)
        testStateText.setText(StringRes.communication_error)
    }

    /**
     * When a second test is not allowed, the button is dimmed to half alpha and disabled.
     */
    private fun updateTestButton() {
        if (canManuaTest) {
            binding.secondTestBtn.alpha = 1.0f
            binding.secondTestBtn.isEnabled = true
        } else {
            binding.secondTestBtn.alpha = 0.5f
            binding.secondTestBtn.isEnabled = false
        }
    }
}
