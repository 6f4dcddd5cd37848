/*
 * Wraps three synchronous account calls to the SaaS provider. Each method returns the provider's
 * result directly, and any BusinessException passes to the caller. No state is kept between calls.
 */
package com.mm.android.usermodule.bind

import app.manager.Providers
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException

class AccountVerifier {

    // Mark: 验证帐号信息
    @Throws(BusinessException::class)
    fun queryVerifyResult(info: UniAccountUniversalInfo): String {
        // Returns the token string the provider gives for this account info, and uses it as the
        // verification result.
        return Providers.getSaasProvider().getAccountToken(info, 10000)
    }

    @Throws(BusinessException::class)
    fun isAccountAvailable(info: UniAccountUniversalInfo): Boolean {
        return Providers.getSaasProvider().checkAccountAvailable(info, 10000)
    }

    /**
     * 查询第三方账号绑定状态
     * @param account 用户帐号
     * @param type 帐号类型
     * @param thirdType 第三方账号类型
     * @param thirdId 第三方账号的唯一标识
     * @return 用户信息
     */
    @Throws(BusinessException::class)
    fun queryThirdAccountUser(account: String, type: String, thirdType: String, thirdId: String, verifyId: String?, password: String?): UniUserInfo {
        // Passes all six arguments to the provider's thirdAccountBind in the same order. verifyId
        // and password may be null and are forwarded unchanged.
        return Providers.getSaasProvider().thirdAccountBind(account, type, thirdType, thirdId, verifyId, password, 30000)
    }

}
