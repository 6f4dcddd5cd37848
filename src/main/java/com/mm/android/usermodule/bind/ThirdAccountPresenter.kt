/*
 * Presenter contract with a single call that requests a verification code for an account.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ThirdAccountPresenter: IBasePresenter {
    fun requestVerifyCode(account: String, type: String, phoneCountryCode: String, user_type: String?)
}
