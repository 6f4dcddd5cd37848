/*
 * Forwards a third-party login's auth code, type, country and optional identity token to the SaaS
 * provider and returns its user info; a BusinessException passes to the caller.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers

class ThirdLoginDataSource {
    @Throws(BusinessException::class)
    fun requestThirdLogin(authCode: String, thirdType: String, country: String, identityToken: String?): ThirdLoginUserInfo =
        Providers.getSaasProvider().loginWithThirdParty(authCode, thirdType, country, identityToken, 30000)
}
