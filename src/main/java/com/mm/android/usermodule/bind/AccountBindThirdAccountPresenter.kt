/*
 * Runs the third-party account queries, bound checks and binds on a background thread and routes
 * each outcome to the bound view. Each public method launches a coroutine on the main-thread
 * scope, shows the progress dialog, runs one remote call on the IO dispatcher and hides the dialog
 * before choosing a view callback. A BusinessException from a remote call is caught and turns into
 * a null or false result; other exceptions are not caught. onDestroy cancels the shared scope.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountBindThirdAccountPresenter<T : ThirdAccountBindView, M>(mView: T) : BasePresenter<T>(mView), ThirdAccountQueryContract {

    val accountService = ThirdAccountBindRemote()

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or the other requests
     * that are still running.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun sendVerifyCode(queryType: String, type: String, account: String?, userId: String?) {
        coroutineScope.launch {
            var businessException: BusinessException? = null
            mView.get()?.showProgressDialog()
            // Only the remote call runs on the IO dispatcher; the view calls before and after it
            // stay on the main thread.
            val queryThirdAccountInfoResponse = withContext(Dispatchers.IO) {
                return@withContext try {
                    accountService.queryThirdAccountInfo(queryType, type, account, userId)
                } catch (e: BusinessException) {
                    businessException = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            // A null response covers both a caught BusinessException and a remote call that
            // returned null, and both cases lead to showNoAccount.
            if (null != queryThirdAccountInfoResponse) {
                mView.get()!!.showThirdAccountInfo(queryThirdAccountInfoResponse)
            } else {
                mView.get()!!.showNoAccount()
            }
        }
    }

    override fun onThirdAccountInfoLoaded(queryThirdAccountInfoResponse: QueryThirdAccountInfoResponse, thirdType: String) {
        coroutineScope.launch {
            var businessException: BusinessException? = null
            mView.get()?.showProgressDialog()
            // Runs on the main thread before the IO call, because it only reads the response that
            // was passed in.
            val thirdId = findThirdId(queryThirdAccountInfoResponse, thirdType)
            val isBound = withContext(Dispatchers.IO) {
                return@withContext try {
                    accountService.isThirdIdBound(thirdId,thirdType)
                } catch (e: BusinessException) {
                    businessException = e
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            // A caught failure yields false, so a false result without a recorded exception means
            // a real "not bound" answer from the remote call.
            if (isBound) {
                mView.get()!!.showUnbindSuccess(thirdType)
            } else {
                if (businessException == null) {
                    mView.get()!!.showUnbindFailed(thirdType)
                } else {
                    mView.get()!!.showErrorCode(businessException!!.errorCode)
                }

            }
        }
    }

    override fun checkAccountBound(authCode: String, thirdType: String, country: String, identityToken: String?) {
        coroutineScope.launch {
            var businessException: BusinessException? = null
            mView.get()?.showProgressDialog()
            val response = withContext(Dispatchers.IO) {
                return@withContext try {
                    accountService.bindThirdAccount(authCode, thirdType, country, identityToken)
                } catch (e: BusinessException) {
                    businessException = e
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            if (null != response) {
                mView.get()!!.showBindSuccess(thirdType, response.toString())
            } else {
                // A null response with no recorded exception shows the tip, while a caught
                // BusinessException passes its error code to showBindFailed.
                if (businessException == null) {
                    mView.get()!!.showTip(thirdType)
                } else {
                    mView.get()!!.showBindFailed(businessException!!.errorCode)
                }

            }
        }
    }

    // Returns the third-party id bound for the given type, or "" when none is bound
    private fun findThirdId(queryThirdAccountInfoResponse: QueryThirdAccountInfoResponse, thirdType: String): String {
        if (null == queryThirdAccountInfoResponse.thirdBindInfo) {
            return ""
        }

        // Returns the id of the first entry whose thirdType matches, so later duplicates of the
        // same type are ignored.
        for (i in queryThirdAccountInfoResponse.thirdBindInfo.indices) {
            if (queryThirdAccountInfoResponse.thirdBindInfo[i]?.thirdType == thirdType) {
                return queryThirdAccountInfoResponse.thirdBindInfo[i]?.thirdId!!
            }
        }

        return ""
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops pending requests, so their results never reach
        // the view after destruction.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
