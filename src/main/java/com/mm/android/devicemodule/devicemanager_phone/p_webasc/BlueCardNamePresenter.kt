/*
 * Presenter contract for renaming a blue card; it returns nothing, so the result has to reach the
 * view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface BlueCardNamePresenter: IBasePresenter {
    fun renameBlueCard(blueCardInfo: BlueCardInfo, reName: String)
}
