/*
 * Runs a feedback screen with three rows: one opens a web feedback page, one toggles system
 * logging, and one uploads two log files. Row events go to UiFeedbackViewModel. LiveData observers
 * from that model then update the switch row, the upload row's visibility and a loading dialog.
 * Views are fetched through a small cache keyed by view ID. During an upload, two callbacks write
 * per-file percentages into shared fields, and the dialog closes with a success toast once both
 * fields reach 100.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.NetWorkHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.phone.dialog.UploadLogLoadingDialog
import com.mm.android.phone.help.FeedbackActivity
import com.mm.android.phone.kotlin.model.UiFeedbackViewModel
import java.util.LinkedHashMap
import java.util.Locale

class UniFeedbackActivity : BaseActivity() {

    private var uploadLoadingDialog: UploadLogLoadingDialog? = null
    private lateinit var viewModel: UiFeedbackViewModel
    private val logFilePath = LogUtil.SAVE_LOGS_FILE_PATH
    /**
     * For a base path "x", the two files are "x_0.log" and "x_1.log". The upload callbacks compare
     * reported paths against these exact strings.
     */
    private val logFile0Path = "$logFilePath${"_0.log"}"
    private val logFile1Path = "$logFilePath${"_1.log"}"
    /**
     * Percent progress of the first and second log file, written by the upload callbacks and
     * starting at 0.0.
     */
    private var systemLogProgress = 0.0
    private var appLogProgress = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uni_suggestion_feedback)
        viewModel = ViewModelProvider(this)[UiFeedbackViewModel::class.java]
        // Observers are attached before initData passes the stored flag to the view model, so the
        // views react to whatever that call emits.
        observeViewModel()
        initView()
        initData()
    }

    /**
     * 监听ViewModel的数据变化以更新UI界面
     */
    private fun observeViewModel() {
        viewModel.toastTip.observe(this) { message ->
            showToast(message)
        }
        // The switch mirrors the emitted state, and the upload row shows only while it is true, so
        // uploading is reachable only with system logging on.
        viewModel.b().observe(this) { isOpen ->
            // 初始化开关按钮
            findCachedView<CommonItemView>(ViewIds.setting_system_log).showSwitch(true, isOpen)
            findCachedView<CommonItemView>(ViewIds.upload_log).visibility =
                if (isOpen) View.VISIBLE else View.GONE
        }
        // Any emission here shows the switch row's error view and hides the upload row, whatever
        // value arrives.
        viewModel.a().observe(this) { error ->
            findCachedView<CommonItemView>(ViewIds.setting_system_log).showErrorView(true)
            findCachedView<CommonItemView>(ViewIds.upload_log).visibility =
                View.GONE
        }
        viewModel.c().observe(this) { isShow ->
            if (isShow) {
                showUploadLoadingDialog()
            } else {
                dismissUploadLoadingDialog()
            }
        }
        // The dialog is dismissed on either outcome, with a toast only on true.
        viewModel.d().observe(this) { isSuccess ->
            if (isSuccess) {
                showToast(R.string.upload_success_tip)
            }
            dismissUploadLoadingDialog()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //读取配置缓存
        val isOpen: Boolean = SPUtils.get("is_open_system_log", false) as Boolean
        // With no stored value, the flag defaults to false.
        viewModel.e(isOpen)
    }

    private fun showUploadLoadingDialog() {
        if (uploadLoadingDialog == null) {
            uploadLoadingDialog = UploadLogLoadingDialog()
        }
        // The isAdded, isVisible and isRemoving checks stop a second show of the same fragment,
        // since this is called both from an observer and from the upload button.
        if (uploadLoadingDialog != null && !uploadLoadingDialog!!.isAdded && !uploadLoadingDialog!!.isVisible && !uploadLoadingDialog!!.isRemoving) {
            uploadLoadingDialog?.show(supportFragmentManager, "upload_wait_dialog")
        }
    }

    private fun dismissUploadLoadingDialog() {
        // Allowing state loss lets this run after the activity has saved its state. Clearing the
        // field makes the next show build a new dialog.
        uploadLoadingDialog?.dismissAllowingStateLoss()
        uploadLoadingDialog = null
    }

    private fun initView() {
        (findCachedView<TextView>(ViewIds.title_center)).text = resources.getText(R.string.fun_feedback)
        (findCachedView<ImageView>(ViewIds.title_left_image)).setOnClickListener {
            finish()
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        (findCachedView<CommonItemView>(ViewIds.feedback_suggestion)).setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.putExtra(
                "URL",
                if (Locale.getDefault().language == "zh") {
                    "https://feedback.service.example/feedback/feedback.jsp?lang=cn"
                } else {
                    "https://feedback.service.example/feedback/feedback.jsp"
                }
            )
            // The title goes in as a string resource ID, not as text.
            intent.putExtra("title_center", R.string.setting_feedback)
            goToActivity(intent)
        }
        (findCachedView<CommonItemView>(ViewIds.setting_system_log)).setOnCommonItemClickListener(
            object : CommonItemView.OnCommonItemClickListener {
                override fun onSwitchClick(isOpen: Boolean) {
                    // The row shows a loading state until an observer updates it. The view model
                    // receives the negation of the state the switch reports.
                    findCachedView<CommonItemView>(ViewIds.setting_system_log).showLoading(true)
                    viewModel.e(!isOpen)
                }
            })
        (findCachedView<CommonItemView>(ViewIds.upload_log)).setOnClickListener {
            CommonAlertDialogWithTitle.Builder(this)
                .setTile(R.string.my_module_feedback_upload_log)
                .setCancelable(false)
                .setMessage(R.string.my_module_feedback_upload_log_tip)
                .setPositiveButton(R.string.common_confirm_upload) { _, _ ->
                    LogUtil.d("V1.99.100", "uploadLog logFilePath = $logFilePath")
                    // The dialog is shown before the connectivity check, so it appears in both
                    // branches.
                    showUploadLoadingDialog()
                    if (NetWorkHelper.isConnected(this)) {
                        // Each file gets its own call with an identical callback. Each callback
                        // routes by the reported path, so either callback can update either file's
                        // progress.
                        viewModel.f(logFile0Path) { filePath, progress ->
                            LogUtil.d("V1.99.100", "uploadLog $progress , $filePath")
                            // Progress arrives as a fraction; for example, 0.42 becomes 42.0 and
                            // 1.0 becomes 100.0.
                            val percent: Double = progress * 100
                            when (filePath) {
                                logFile0Path -> {
                                    systemLogProgress = percent
                                    uploadLoadingDialog?.X8(getString(R.string.upload_load_file_tip) + "1(" + percent + "%)")
                                }

                                logFile1Path -> {
                                    appLogProgress = percent
                                    uploadLoadingDialog?.c9(getString(R.string.upload_load_file_tip) + "2(" + percent + "%)")
                                }

                                else -> {}
                            }
                            // Completion needs both fields to equal exactly 100.0, so it is
                            // declared only after each file has reported a fraction of exactly
                            // 1.0, whichever callback arrives last.
                            if (systemLogProgress == 100.0 && appLogProgress == 100.0) {
                                // 全部传输完成
                                dismissUploadLoadingDialog()
                                showToast(R.string.upload_success_tip)
                            }
                        }
                        viewModel.f(logFile1Path) { filePath, progress ->
                            LogUtil.d("V1.99.100", "uploadLog $progress , $filePath")
                            val percent: Double = progress * 100
                            when (filePath) {
                                logFile0Path -> {
                                    systemLogProgress = percent
                                    uploadLoadingDialog?.X8(getString(R.string.upload_load_file_tip) + "1(" + percent + "%)")
                                }

                                logFile1Path -> {
                                    appLogProgress = percent
                                    uploadLoadingDialog?.c9(getString(R.string.upload_load_file_tip) + "2(" + percent + "%)")
                                }

                                else -> {}
                            }
                            if (systemLogProgress == 100.0 && appLogProgress == 100.0) {
                                // 全部传输完成
                                dismissUploadLoadingDialog()
                                showToast(R.string.upload_success_tip)
                            }
                        }
                    } else {
                        (findCachedView<CommonItemView>(ViewIds.upload_log)).postDelayed(
                            {
                                // When offline, the dialog stays up for 500 ms before the network
                                // error toast and the dismissal.
                                showToast(R.string.mobile_common_bec_common_network_unusual)
                                dismissUploadLoadingDialog()
                            },
                            500
                        )

                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }
    }

    /**
     * Maps view IDs to views and lives as long as the activity.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    fun <T : View?> findCachedView(viewId: Int): T {
        // On a miss, findViewById runs and only a non-null result is stored, so IDs missing from
        // the layout are looked up again on every call.
        viewCache[viewId] ?: findViewById<T>(viewId).also {
            it?.let {
                viewCache[viewId] = it
            }
        }
        // The returned value is cast to the caller's type without any check here.
        return viewCache[viewId] as T
    }

}
