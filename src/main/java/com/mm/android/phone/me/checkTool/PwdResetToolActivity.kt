/*
 * Hosts a device password-reset screen with several entry points: three buttons open the QR
 * scanner and one opens a local-network reset screen directly. The scanner type string picks the
 * request code (100, 101 or 124), and onActivityResult routes the scanned text by that code. Code
 * 100 parses the text and opens RelateDeviceActivity, code 101 hands it to the presenter, and code
 * 124 sends it to QrResultProcessor. When the camera permission is missing, a dialog is shown
 * first and the scan starts only after the permission is granted. The presenter reports its
 * outcome back through the view methods, which show toasts or open the next screen.
 */
package com.mm.android.phone.me.checkTool

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.mm.android.MVSPROPlus.R
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundRelativeLayout
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import com.mm.android.phone.me.checkTool.contract.PwdResetToolPresenterContract
import com.mm.android.phone.me.checkTool.contract.PwdResetToolView
import com.mm.android.phone.me.checkTool.presenter.PwdResetToolPresenter
import com.mm.android.phone.more.RelateDeviceListActivity
import app.module.base.common.qrcode.QrResultProcessor
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.jetbrains.anko.onClick

class PwdResetToolActivity<T : PwdResetToolPresenterContract> : BaseMvpActivity<T>(), PwdResetToolView {

    private var titleBar: CommonTitle? = null

    // Views looked up by id, kept so each id is searched only once
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Each scan button passes a different type string, and startCaptureActivity turns that string
     * into the request code that onActivityResult later branches on. The local-network reset
     * button skips scanning entirely.
     */
    override fun bindEvent() {
        findCachedView<RoundTextView>(ViewIds.rtv_goto_bind_platform).onClick {
            startCaptureActivity("relateDevice")
        }
        findCachedView<RoundTextView>(ViewIds.rtv_reset_pwd).onClick {
            startCaptureActivity("newResetPwd")
        }
        findCachedView<RoundRelativeLayout>(ViewIds.rrl_other_reset_method).onClick {
            startCaptureActivity("resetPwd")
        }
        findCachedView<RoundTextView>(R.id.rtv_reset_lan_pwd).onClick {
            goToActivity(DeviceResetPwdActivity::class.java)
        }
    }

    /**
     * Passes the code on to ResetPwdCodeActivity under the key "DeviceRelateCode".
     */
    override fun goToResetPwdCode(code: String) {
        val bundle = Bundle()
        bundle.putString("DeviceRelateCode", code)
        goToActivity(ResetPwdCodeActivity::class.java, bundle)
    }

    override fun initData() {}

    override fun initPresenter() {
        // Unchecked cast: the concrete presenter is stored as the generic T that the base class
        // expects.
        mPresenter = PwdResetToolPresenter(this, this) as T
    }

    override fun initLayout() {
        setContentView(R.layout.pwd_reset_tool_activity)
    }

    override fun initView() {
        titleBar = findViewById(R.id.title)
        initTitleBar()
    }

    private fun initTitleBar() {
        titleBar!!.setVisibleBottom(0)
        titleBar!!.initView(R.drawable.mobile_common_title_back, R.drawable.common_nav_more_selector, 0)
        titleBar!!.setTitleTextCenter(getString(R.string.dev_device_card_title))
        // Title click id 0 closes this screen and id 2 opens the related-device list; every other
        // id does nothing.
        titleBar!!.setOnTitleClickListener { id ->
            when (id) {
                0 -> finish()
                2 -> goToActivity(RelateDeviceListActivity::class.java)
                else -> {
                }
            }
        }
    }

    override fun showCommonFailure() {
        showToast(R.string.mobile_common_bec_common_failed_tip)
    }

    override fun showUnbindPlatform() {
        showToast(R.string.text_unbind_platform)
        // Opens UnRelateDeviceActivity after the toast, so the user lands on that screen rather
        // than staying here.
        goToActivity(UnRelateDeviceActivity::class.java)
    }

    override fun showDecodeFailure() {
        showDecodeError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on the request code that was chosen in requestCodeFor. A result without an
        // Intent matches no branch and is ignored, and so is any other request code.
        when {
            requestCode == 100 && data != null -> {
                val registeResult = data.getStringExtra("result")!!
                // The scanned text is parsed as JSON into DeviceRelateEncryptInfo. Empty text, a
                // parse exception and the else branch all end in the same decode-error toast.
                if (StringUtils.notNullNorEmpty(registeResult)) {
                    try {
                        val encryptInfo: DeviceRelateEncryptInfo?
                        encryptInfo = JsonUtil.parseJSON(registeResult, DeviceRelateEncryptInfo::class.java)
                        if (null != encryptInfo && StringUtils.isNullOrEmpty(encryptInfo.getDeviceType())) {
                            val bundle = Bundle()
                            bundle.putSerializable("DeviceRelateEncryptInfo", encryptInfo)
                            // The parsed info travels as a Serializable under
                            // "DeviceRelateEncryptInfo", the key that
                            // RelateDeviceActivity.initData reads.
                            goToActivity(RelateDeviceActivity::class.java, bundle)
                        } else {
                            showDecodeError()
                        }
                    } catch (e: Exception) {
                        showDecodeError()
                    }
                } else {
                    showDecodeError()
                }
            }
            requestCode == 101 && data != null -> {
                val str = data.getStringExtra("result")!!
                (mPresenter as PwdResetToolPresenterContract).handleScannedCode(str)
            }
            requestCode == 124 && data != null -> {
                decodeScannedResult(data)
            }
        }
    }

    private fun decodeScannedResult(data: Intent) {
        // The wait dialog stays visible until onDecodeResult hides it, whatever the result.
        showProgressDialog(R.string.common_msg_wait, false)
        // Asynchronous processing of the scanned text with the "DMSS" argument. The outcome comes
        // back through onDecodeResult.
        QrResultProcessor.process(this::onDecodeResult, data.getStringExtra("result"), "DMSS")
    }

    private fun onDecodeResult(resultCode: Int, resultMsg: String?) {
        hideProgressDialog()
        // Only result code 1 counts as success; every other code shows the failure toast.
        if (resultCode == 1) {
            showToastInfo(R.string.more_reset_request_success, 20000)
        } else {
            // Appends the message in parentheses when there is one. For example, resultMsg
            // "timeout" gives the failure text followed by "(timeout)", while a null or empty
            // message adds nothing.
            val msg = if (StringUtils.notNullNorEmpty(resultMsg)) {
                "($resultMsg)"
            } else {
                ""
            }
            showToastInfo(getString(R.string.more_reset_request_failed) + msg, 0)
        }
    }

    private fun startCaptureActivity(type: String) {
        // Without the camera permission, the scanner is not opened yet; a dialog asks first and
        // carries the type string along so the same scan can start later.
        if (!HiPermission.checkPermission(this@PwdResetToolActivity, Manifest.permission.CAMERA)) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName,
                        PackageManager.GET_META_DATA)
                // The tip text is formatted with the app name read from the manifest meta-data key
                // "app_name".
                val appName = applicationInfo.metaData.getString("app_name")
                showPermissionDialog(getString(R.string.permission_camera_tips).format(appName), type)
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package lookup fails, the error is only logged, so neither the dialog nor
                // the scanner appears.
                e.printStackTrace()
            }
        } else {
            val intent = Intent(this@PwdResetToolActivity, CaptureActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(intent, requestCodeFor(type))
        }
    }

    private fun showDecodeError() {
        showToast(R.string.decode_qr_error)
    }

    private fun showPermissionDialog(message: String, type: String) {
        CommonAlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.smartconfig_next) { dialog, which -> requestCameraPermission(type, dialog, which) }.show()
    }

    private fun requestCameraPermission(type: String, dialog: CommonAlertDialog, which: Int) {
        // Once the permission is granted, the scanner is launched exactly as startCaptureActivity
        // does. A denial shows a long toast, and closing or finishing the request does nothing.
        HiPermission.create(this).checkSinglePermission(Manifest.permission.CAMERA, object : PermissionCallback {
            override fun onGuarantee(permission: String, position: Int) {
                val intent = Intent(this@PwdResetToolActivity, CaptureActivity::class.java)
                intent.putExtra("type", type)
                startActivityForResult(intent, requestCodeFor(type))
            }

            override fun onDeny(permission: String, position: Int) {
                Toast.makeText(this@PwdResetToolActivity, R.string.permission_refused_tips, Toast.LENGTH_LONG).show()
            }

            override fun onClose() {}

            override fun onFinish() {}
        })
    }

    /**
     * For example, "relateDevice" gives 100 and "newResetPwd" gives 101, while "resetPwd" and any
     * other string fall through to 124.
     */
    private fun requestCodeFor(type: String) = when (type) {
        "relateDevice" -> REQUEST_REGISTE
        "newResetPwd" -> REQUEST_RESET_PWD
        else -> REQUEST_DECODE
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> findCachedView(id: Int): V {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as V
    }

    companion object {
        /**
         * onActivityResult compares against the literals 100, 101 and 124 rather than these
         * constants, so changing a value here also means changing it there.
         */
        private const val REQUEST_REGISTE = 100
        private const val REQUEST_RESET_PWD = 101
        private const val REQUEST_DECODE = 124
    }
}
