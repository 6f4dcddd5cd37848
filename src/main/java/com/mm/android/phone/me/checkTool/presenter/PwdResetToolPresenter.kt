/*
 * handleScannedCode first parses the scanned text locally and stops with showDecodeFailure if no
 * serial number comes out. Only then does it launch a coroutine that asks the cloud, on the IO
 * dispatcher, for that device's relate code. It then picks one view method from the answer.
 */
package com.mm.android.phone.me.checkTool.presenter

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.phone.me.checkTool.contract.PwdResetToolPresenterContract
import com.mm.android.phone.me.checkTool.contract.PwdResetToolView
import app.manager.Providers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads the device's serial number from a scanned reset code (JSON, as the relate code) and asks
 * the cloud for the code that resets the password of that device; only a device related to the
 * platform has one.
 */
class PwdResetToolPresenter<T : PwdResetToolView>(view: T, private val context: Context) : BasePresenter<T>(view), PwdResetToolPresenterContract {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun handleScannedCode(code: String) {
        // Malformed JSON, a parse that yields null and a parse with no sn all end as a null sn.
        val sn = try {
            JsonUtil.parseJSON(code, DeviceRelateEncryptInfo::class.java)?.sn
        } catch (e: JsonSyntaxException) {
            null
        }
        if (sn.isNullOrEmpty()) {
            mView.get()?.showDecodeFailure()
            return
        }
        scope.launch {
            mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
            // A BusinessException becomes a failed Result here, so the first branch below handles
            // it instead of it escaping the coroutine.
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(Providers.getSaasProvider().getDeviceRelateCode(sn, 15000))
                } catch (e: BusinessException) {
                    Result.failure(e)
                }
            }
            val view = mView.get() ?: return@launch
            view.hideProgressDialog()
            // The failure check must come first: getOrNull is also null for a failure, so after it
            // a null value can only mean the cloud had no code for the device.
            when {
                result.isFailure -> view.showCommonFailure()
                result.getOrNull() == null -> view.showUnbindPlatform()
                else -> view.goToResetPwdCode(result.getOrNull()!!)
            }
        }
    }
}
