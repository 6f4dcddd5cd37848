/*
 * Actions the Bluetooth card page asks of its presenter; each returns nothing, so results reach
 * the page through its view callbacks.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

/** Loads the account's Bluetooth cards, deletes one or makes one the default (top) card. */
interface BlueCardHomePresenterApi : IBasePresenter {
    fun getBlueCardInfo()
    fun deleteBlueCard(blueCardInfo: BlueCardInfo)
    fun setDefaultCard(blueCardInfo: BlueCardInfo)
}
