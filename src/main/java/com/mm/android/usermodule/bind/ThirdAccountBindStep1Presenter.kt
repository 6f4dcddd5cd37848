/*
 * Runs the third-party account query for the bind screen and reports the outcome to the view. Each
 * request shows a progress dialog and runs the model call on the IO dispatcher. Back on the main
 * thread it hides the dialog and chooses one callback: onQueryEmpty for no result, onQueryResult
 * when existsAccount is 1, otherwise onCodeSent.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindStep1Presenter<T : ThirdAccountBindStep2View, M : Any>(mView: T) : BasePresenter<T>(mView)
    , ThirdAccountPresenter {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope for later ones, and
     * callbacks run on Main.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val model = ThirdAccountQuery()

    override fun requestVerifyCode(queryType: String, type: String, account: String, userId: String?) {
        scope.launch {
            var businessException: BusinessException? = null
            mView.get()?.showProgressDialog()
            val queryThirdAccountInfoResponse = withContext(Dispatchers.IO) {
                try {
                    return@withContext model.queryThirdAccountInfo(queryType, type, account, userId)
                } catch (e: BusinessException) {
                    // Only BusinessException is caught here. It becomes a null result, which sends
                    // the view to onQueryEmpty.
                    businessException = e
                    return@withContext null
                }
            }
            // mView.get() may be null, in which case each view call is skipped.
            mView.get().let {
                it?.hideProgressDialog()
            }
            if (queryThirdAccountInfoResponse == null) {
                mView.get()?.onQueryEmpty()
            } else {
                if (queryThirdAccountInfoResponse.existsAccount == 1) {
                    mView.get()?.onQueryResult(queryThirdAccountInfoResponse)
                } else {
                    mView.get()?.onCodeSent()
                }
            }
        }
    }
}
