/*
 * Callbacks the login presenter uses to report a third-party login's user info and type, or its
 * business error.
 */
package com.mm.android.usermodule.login

import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.exception.BusinessException

interface LoginView {
    fun onLoginSuccess(userInfo: ThirdLoginUserInfo?, thirdType: String?)
    fun onLoginError(businessException: BusinessException?)
}
