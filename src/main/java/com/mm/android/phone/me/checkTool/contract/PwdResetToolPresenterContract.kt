/*
 * PwdResetToolPresenter implements it and reads the device serial number from the code as JSON.
 */
package com.mm.android.phone.me.checkTool.contract

import com.mm.android.mobilecommon.mvp.IBasePresenter

/**
 * Presenter contract for the password reset tool: handles a scanned reset QR code.
 */
interface PwdResetToolPresenterContract : IBasePresenter {
    fun handleScannedCode(code: String)
}
