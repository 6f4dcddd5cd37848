/*
 * View contract that receives a rename outcome: a success flag plus optional tip text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.mvp.IBaseView

interface BlueCardNameView: IBaseView {
    fun showRenameResult(isSuccess: Boolean, tip: String?)
}
