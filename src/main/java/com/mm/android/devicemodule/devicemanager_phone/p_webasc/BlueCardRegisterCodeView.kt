/*
 * View contract that shows a register code, or receives null when loading failed.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.mvp.IBaseView

interface BlueCardRegisterCodeView: IBaseView {
    fun showRegisterCode(registerCode: String?)
}
