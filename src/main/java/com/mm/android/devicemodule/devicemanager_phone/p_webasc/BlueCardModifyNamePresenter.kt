/*
 * Runs the blue card rename on a background thread and reports the outcome to the view. The
 * coroutine starts on the main thread and shows progress. It then calls the repository on the IO
 * dispatcher and returns to the main thread to hide progress and deliver the result. Each view
 * call is skipped when mView.get() returns null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlueCardModifyNamePresenter<T : BlueCardNameView>(view: T) : BasePresenter<T>(view), BlueCardNamePresenter {
    val repository = BlueCardNameModel()

    /**
     * With the Main dispatcher the view calls run on the UI thread. SupervisorJob keeps one failed
     * launch from cancelling the scope for later renames.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun renameBlueCard(blueCardInfo: BlueCardInfo, rename: String) {
        scope.launch {
            mView.get()?.showProgressDialog()
            var errorTip: String? = null
            var errorCode: Int? = null
            // A BusinessException turns into a false result with its description kept. Any other
            // exception is not caught here.
            val renameResult = withContext(Dispatchers.IO) {
                try {
                    repository.renameBlueCard(blueCardInfo, rename)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    false
                }
            }
            // After withContext the code is back on Main, so hiding progress and showing the
            // result happen on the UI thread.
            mView.get()?.hideProgressDialog()
            mView.get()?.showRenameResult(renameResult, errorTip)
        }
    }
}
