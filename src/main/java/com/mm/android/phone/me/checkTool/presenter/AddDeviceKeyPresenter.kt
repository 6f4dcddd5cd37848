/*
 * Both public calls hand a cloud request to submit, and the two differ only in the provider method
 * they call. submit opens a progress dialog and runs the request on the IO dispatcher. It reduces
 * the outcome to one integer: 0 for true, -1 for false, or the BusinessException's errorCode. Back
 * on the main thread it closes the dialog and picks one view method from that integer.
 */
package com.mm.android.phone.me.checkTool.presenter

import android.content.Context
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyPresenterApi
import com.mm.android.phone.me.checkTool.contract.AddDeviceKeyViewApi
import app.manager.Providers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Relates a device to the cloud, or adds the key of a related one, with the device's user name and
 * password; the cloud's error code tells the view what went wrong.
 */
class AddDeviceKeyPresenter<T : AddDeviceKeyViewApi>(view: T, private val context: Context) : BasePresenter<T>(view), AddDeviceKeyPresenterApi {
    /**
     * The Main dispatcher keeps view calls on the UI thread; SupervisorJob keeps one failed launch
     * from cancelling other requests in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun relateDevice(info: DeviceRelateEncryptInfo, username: String, password: String) {
        submit { Providers.getSaasProvider().relateDevice(info.sn, username, password, 15000) }
    }

    override fun addDeviceKey(info: DeviceRelateEncryptInfo, username: String, password: String) {
        submit { Providers.getSaasProvider().addDeviceKey(info.sn, username, password, 15000) }
    }

    private fun submit(call: () -> Boolean) {
        scope.launch {
            mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
            val errorCode = withContext(Dispatchers.IO) {
                try {
                    // A false return becomes -1, which matches no branch below and so ends in
                    // showCommonFailure.
                    if (call()) 0 else -1
                } catch (e: BusinessException) {
                    e.errorCode
                }
            }
            // If mView no longer yields a view when the request returns, nothing further is shown.
            val view = mView.get() ?: return@launch
            view.hideProgressDialog()
            // Example: a BusinessException with errorCode 3033 arrives as 3033 and selects
            // showAccountLocked; 3 selects showWrongCredentials.
            when (errorCode) {
                0 -> view.goToRelateDeviceList()
                ERROR_PASSWORD -> view.showWrongCredentials()
                ERROR_LOCKED -> view.showAccountLocked()
                ERROR_REPEAT -> view.showRepeatRelateError()
                else -> view.showCommonFailure()
            }
        }
    }

    companion object {
        /** The cloud's error codes: wrong user or password, device locked after wrong tries, already related. */
        const val ERROR_PASSWORD = 3
        const val ERROR_LOCKED = 3033
        const val ERROR_REPEAT = 3034
    }
}
