/*
 * Presenter that runs three account-binding requests, each in its own coroutine on a main-thread
 * scope. Every request shows the progress dialog, does the repository work on the IO dispatcher,
 * hides the dialog and then reports the outcome to the view if it still exists. The verify id
 * stored by saveAccountInfo is later passed into bindAccountWithPassword's user query, and it
 * stays null until saveAccountInfo has run.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindStep2Presenter<T : ThirdAccountBindResultView, M> constructor(mView: T) : BasePresenter<T>(mView), ThirdAccountBindInfoPresenter {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Dispatchers.Main keeps
     * the view calls on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val repository = AccountVerifier()
    /**
     * Written on the IO thread by saveAccountInfo and read by bindAccountWithPassword.
     */
    private var verifyId: String? = null



    override fun bindAccountWithPassword(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?) {
        scope.launch {
            var error: BusinessException? = null
            mView.get()?.showProgressDialog()
            // A null result marks a caught BusinessException, which decides the failure branch
            // below.
            val result = withContext(Dispatchers.IO) {
                try {
                    UserBindHelper.updateUserInfo(repository.queryThirdAccountUser(account, type, thirdType, thirdId, verifyId, password)).apply {
                        // A phone account also records the area code and an email account records
                        // only the email. Any other type leaves both fields as the query returned
                        // them.
                        if (type == UniAccountUniversalInfo.AccountType.Phone.type) {
                            phone = account
                            this.areaCode = areaCode
                        } else if (type == UniAccountUniversalInfo.AccountType.Email.type) {
                            email = account
                        }
                        // The session is saved before bindAndConnect, and the same updated object
                        // becomes the result.
                        UserBindHelper.saveUserSession(this)
                        UserBindHelper.bindAndConnect(this)
                    }
                } catch (e: BusinessException) {
                    error = e
                    null
                }
            }


            mView.get()?.hideProgressDialog()
            if (result != null) {
                (mView.get() as? ThirdAccountBindResultView)?.onBindSuccessResult(result)
            } else {
                (mView.get() as? ThirdAccountBindResultView)?.onBindFailedResult()
            }
        }
    }

    override fun loadAccountInfo(info: UniAccountUniversalInfo) {
        scope.launch {

            var error: BusinessException? = null
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    // A BusinessException counts as unavailable but keeps its error code for the
                    // view.
                    repository.isAccountAvailable(info)
                } catch (e: BusinessException) {
                    error = e
                    false
                }
            }


            mView.get()?.hideProgressDialog()
            // When false came back without an exception, the error code falls back to -1.
            if (result) {
                (mView.get() as? ThirdAccountBindResultView)?.onBindCancelled()
            }else{
                (mView.get() as? ThirdAccountBindResultView)?.showBindErrorCode(error?.errorCode ?: -1)
            }
        }
    }

    override fun saveAccountInfo(info: UniAccountUniversalInfo) {
        scope.launch {
            var error: BusinessException? = null
            mView.get()?.showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    // `also` assigns even a null result, so a later bind then passes a null verify
                    // id.
                    repository.queryVerifyResult(info).also { verifyId = it }
                } catch (e: BusinessException) {
                    error = e
                    null
                }
            }


            mView.get()?.hideProgressDialog()
            if (result == null) {
                (mView.get() as? ThirdAccountBindResultView)?.showBindProgress()
            } else {
                (mView.get() as? ThirdAccountBindResultView)?.showBindError(result)
            }
        }
    }
}
