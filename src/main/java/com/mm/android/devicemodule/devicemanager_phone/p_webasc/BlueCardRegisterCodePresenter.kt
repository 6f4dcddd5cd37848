/*
 * Loads a blue card's register code on an IO thread and passes it to the view. getRegisterCode
 * launches on a main-thread scope and shows a progress dialog. It then runs the model call on
 * Dispatchers.IO, returns to the main thread, hides the dialog and hands the code to the view.
 * Each view call goes through mView.get()?, so it is skipped whenever that returns null.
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

class BlueCardRegisterCodePresenter<T : BlueCardRegisterCodeView>(view: T) : BasePresenter<T>(view), BlueCardRegisterCodePresenter2 {
    private val registerCodeModel: BlueCardRegisterCodeModel = BlueCardRegisterCodeModel()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests can still
     * start.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    override fun getRegisterCode(blueCardInfo: BlueCardInfo) {
        scope.launch {
            mView.get()?.showProgressDialog()
            var errorCode: Int? = null
            var errorTip: String? = null
            val registerCode: String? = withContext(Dispatchers.IO) {
                try {
                    registerCodeModel.getRegisterCode(blueCardInfo)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    // On BusinessException the block yields null, so the view is still called, but
                    // with null instead of a code.
                    return@withContext null
                }
            }
            mView.get()?.hideProgressDialog()
            mView.get()?.showRegisterCode(registerCode)
        }
    }

    fun getRegisterCodeModel(): BlueCardRegisterCodeModel {
        return registerCodeModel
    }
}
