package com.mm.android.usermodule.bind

import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse
import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * View for the bind screens: account info, the countdown in seconds, and errors shown as text or
 * as a return code.
 */
interface ThirdAccountBindView: IBaseView {
    fun showThirdAccountInfo(info: QueryThirdAccountInfoResponse)
    fun showAccountInfo(account: String, areaCode: String?)
    fun showCountdown(currentSecond: Int)
    fun showErrorMessage(message: String)
    fun showToastMessage(message: String)
    fun showTip(tip: String)
    fun showNoAccount()
    fun showErrorCode(retCode: Int)
}
