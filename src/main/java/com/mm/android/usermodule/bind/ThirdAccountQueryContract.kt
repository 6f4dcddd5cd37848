/*
 * Presenter contract for querying third-account info. It handles the loaded info with its type,
 * sends a verification code, and checks binding with an auth code.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface ThirdAccountQueryContract : IBasePresenter {

    fun onThirdAccountInfoLoaded(queryAccountInfo: QueryThirdAccountInfoResponse, type: String)

    fun sendVerifyCode(queryType: String, type: String, account: String?, userId: String?)

    /**
     * identityToken is nullable, so the check can be made without one.
     */
    fun checkAccountBound(authCode: String, thirdType: String, country: String, identityToken: String?)

}
