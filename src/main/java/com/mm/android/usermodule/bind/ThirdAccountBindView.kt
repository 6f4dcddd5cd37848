package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * View for the third-party bind screen: the bound accounts, the outcome of a bind or an unbind, and
 * errors shown as a return code.
 */
interface ThirdAccountBindView: IBaseView {
    fun showThirdAccountInfo(info: QueryThirdAccountInfoResponse)
    fun showBindSuccess(thirdType: String, thirdId: String)
    fun showBindFailed(errorCode: Int)
    fun showUnbindSuccess(thirdType: String)
    fun showUnbindFailed(thirdType: String)
    fun showTip(tip: String)
    fun showNoAccount()
    fun showErrorCode(retCode: Int)
}
