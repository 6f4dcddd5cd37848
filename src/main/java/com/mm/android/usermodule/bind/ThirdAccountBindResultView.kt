/*
 * View contract for the outcome of a bind attempt: progress, success with the resulting user info,
 * plain failure, an error as text or as a return code, and cancellation.
 */
package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.mvp.IBaseView

interface ThirdAccountBindResultView : IBaseView {

    fun showBindProgress()

    fun onBindSuccessResult(userInfo: UniUserInfo)

    fun onBindFailedResult()

    fun showBindError(error: String)

    fun showBindErrorCode(retCode: Int)

    fun onBindCancelled()

}
