/*
 * Forwards third-account bind, query and id requests to the SaaS provider from Providers, adding a
 * fixed 30000 as the last argument. Each result comes back directly, and a BusinessException from
 * the provider propagates to the caller.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.exception.BusinessException

import app.manager.Providers

class ThirdAccountBindRemote {

    @Throws(BusinessException::class)
    fun bindThirdAccount(authCode: String, thirdType: String, country: String, userType: String?): String
            = Providers.getSaasProvider().bindThirdAccount(authCode, thirdType, country, userType, 30000)

    /**
     * areaCode and userType may be null and are passed on unchanged.
     */
    @Throws(BusinessException::class)
    fun queryThirdAccountInfo(queryType: String, type: String, areaCode: String?, userType: String?): QueryThirdAccountInfoResponse
            = Providers.getSaasProvider().queryThirdAccountInfo(queryType, type, areaCode, userType, 30000)

    @Throws(BusinessException::class)
    fun isThirdIdBound(thirdId: String, thirdType: String): Boolean
        = Providers.getSaasProvider().unbindThirdAccount(
        thirdId, thirdType, 30000
    )

}
