/*
 * PwdResetToolPresenter calls at most one of these per scanned code; goToResetPwdCode receives the
 * code string the cloud returned.
 */
package com.mm.android.phone.me.checkTool.contract

import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * Outcomes of a scanned reset code: the device's reset code, a device not related to the
 * platform, a code that can't be read, or a failed request.
 */
interface PwdResetToolView : IBaseView {
    fun goToResetPwdCode(code: String)
    fun showUnbindPlatform()
    fun showDecodeFailure()
    fun showCommonFailure()
}
