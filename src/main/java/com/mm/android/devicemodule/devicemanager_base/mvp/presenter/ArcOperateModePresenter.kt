/*
 * Updates a device part's operation mode off the main thread and reports the outcome to the view.
 * Each call launches on a main-thread scope, shows a progress dialog, runs the model call on the
 * IO dispatcher, then passes the boolean result to the view and hides the dialog. onDestroy
 * cancels that scope.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeContract
import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeModel
import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeView
import com.mm.android.devicemodule.devicemanager_base.mvp.model.ArcOperateModeModelImpl
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcOperateModePresenter<T: ArcOperateModeView, M: ArcOperateModeModel>(view: T): BasePresenter<T>(view), ArcOperateModeContract {
    /**
     * The concrete model is cast to M, so M must be a type that ArcOperateModeModelImpl satisfies.
     */
    val model: M = ArcOperateModeModelImpl() as M

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls, and Main
     * runs the view calls on the UI thread.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun updateOperationMode(
        sn: String?,
        userName: String?,
        password: String?,
        partSn: String?,
        mode: String?
    ) {
        scope.launch {
            var errorTip: String? = null
            (mView.get() as ArcOperateModeView).showProgressDialog()
            // The result is the model's boolean, or false when a BusinessException is caught;
            // other exceptions are not caught here.
            val result = withContext(Dispatchers.IO) {
                try {
                    // Every argument must be non-null, or !! throws before the model is called.
                    model.updateOperationMode(sn!!, userName!!, password!!, partSn!!, mode!!)
                } catch (exception: BusinessException) {
                    errorTip = exception.errorDescription
                    false
                }
            }
            (mView.get() as ArcOperateModeView).onSaveResult(result)
            (mView.get() as ArcOperateModeView).hideProgressDialog()
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
