/*
 * Forwards a third-party account lookup to the SaaS provider and returns its response, leaving any
 * BusinessException to the caller.
 */
package com.mm.android.usermodule.bind

import app.manager.Providers
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.exception.BusinessException

class ThirdAccountQuery {

    /**
     *  查询第三方账户信息
     */
    @Throws(BusinessException::class)
    fun queryThirdAccountInfo(
        queryType: String,
        type: String,
        account: String,
        verificationCode: String?
    ): QueryThirdAccountInfoResponse {
        // Only verificationCode may be null. The other three strings are passed on in the order
        // they arrive.
        return Providers.getSaasProvider().queryThirdAccountInfo(queryType, type, account, verificationCode, 30000)
    }

}
