/*
 * Presenter contract for requesting a blue card's register code; the result reaches the view, not
 * the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BlueCardRegisterCodePresenter2: IBasePresenter  {
    fun getRegisterCode(blueCardInfo: BlueCardInfo)
}
