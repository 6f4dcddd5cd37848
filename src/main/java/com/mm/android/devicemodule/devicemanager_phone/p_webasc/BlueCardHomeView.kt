/*
 * Callbacks the card page implements: the list arrives as a LinkedList, and each change reports
 * success together with a message that may be null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.mvp.IBaseView
import java.util.LinkedList

/**
 * The card page: the card list (default first), the result of making a card the default (the card
 * that opens doors) and of deleting one (which also leaves the device list).
 */
interface BlueCardHomeView : IBaseView {
    fun showBlueCardInfo(data: LinkedList<BlueCardInfo>)
    fun onOpenWayResult(success: Boolean, msg: String?)
    fun onDepositResult(success: Boolean, msg: String?)
}
