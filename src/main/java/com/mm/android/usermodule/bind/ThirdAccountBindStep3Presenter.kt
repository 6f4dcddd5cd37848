/*
 * Runs the password bind in a coroutine on the main dispatcher. It shows progress, does the query
 * and user updates on Dispatchers.IO, then hides progress and reports success or failure. The view
 * is looked up through mView.get() each time, so if the view is gone, that callback is skipped. A
 * BusinessException leads to onBindFailed, and other exceptions are not caught here.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindStep3Presenter<T : ThirdAccountBindStep3View, M : Any>(mView: T) : BasePresenter<T>(mView), ThirdAccountBindStep3Contract{
    /**
     * Using the Main dispatcher means the view calls after withContext run on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    val repository = AccountVerifier()

    override fun bindAccountWithPassword(account: String, type: String, thirdType: String, thirdId: String, areaCode: String?, password: String?) {
        scope.launch {
            this@ThirdAccountBindStep3Presenter.mView.get()?.showProgressDialog()
            var error: BusinessException? = null
            val info: UniUserInfo? = withContext(Dispatchers.IO) {
                try {
                    // All of this runs on IO, in order: query the user, build updated user info,
                    // set phone or email, save the session, then bind and connect.
                    repository.queryThirdAccountUser(account, type, thirdType,thirdId, areaCode,password).let {
                        UserBindHelper.updateUserInfo(it).apply {
                            // If the type matches neither phone nor email, the phone, area code
                            // and email fields are left as returned.
                            if (type == UniAccountUniversalInfo.AccountType.Phone.type) {
                                phone = account
                                this.areaCode = areaCode
                            } else if (type == UniAccountUniversalInfo.AccountType.Email.type) {
                                email = account
                            }
                            UserBindHelper.saveUserSession(this)
                            UserBindHelper.bindAndConnect(this)
                        }
                    }
                } catch (e: BusinessException) {
                    error = e
                    // A null result tells the code below to report failure.
                    null
                }
            }
            this@ThirdAccountBindStep3Presenter.mView.get()?.hideProgressDialog()
            // The as? cast gives null if the view is not a ThirdAccountBindStep3View, and then no
            // callback is made.
            if (info != null) {
                (this@ThirdAccountBindStep3Presenter.mView.get() as? ThirdAccountBindStep3View)?.onBindSuccess(info)
            } else {
                (this@ThirdAccountBindStep3Presenter.mView.get() as? ThirdAccountBindStep3View)?.onBindFailed()
            }
        }
    }

}
