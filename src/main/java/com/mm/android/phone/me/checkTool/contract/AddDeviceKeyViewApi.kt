/*
 * goToRelateDeviceList is the success path; each of the next three matches one cloud error code in
 * AddDeviceKeyPresenter, and showCommonFailure takes all others.
 */
package com.mm.android.phone.me.checkTool.contract

import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * Outcomes of relating a device or adding its key.
 */
interface AddDeviceKeyViewApi : IBaseView {
    fun goToRelateDeviceList()
    fun showWrongCredentials()
    fun showAccountLocked()
    fun showRepeatRelateError()
    fun showCommonFailure()
}
