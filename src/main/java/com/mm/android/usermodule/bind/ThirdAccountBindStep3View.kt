/*
 * Callbacks the password-step presenter uses to report the bind result, passing the updated user
 * info on success.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.mvp.IBaseView

interface ThirdAccountBindStep3View: IBaseView {
    fun onBindSuccess(userInfo: UniUserInfo)
    fun onBindFailed()
}
