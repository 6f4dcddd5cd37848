/*
 * Blocking card operations that signal failure by throwing BusinessException; the two changing
 * calls also return a Boolean for the outcome.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import java.util.LinkedList

/**
 * The account's Bluetooth cards as the card page reads and changes them. BlueCardHomeModel is the
 * same contract under the name the home presenter uses.
 */
interface BlueCardService {
    @Throws(BusinessException::class)
    fun removeBlueCard(blueCardInfo: BlueCardInfo): Boolean

    @Throws(BusinessException::class)
    fun setBlueCardDefault(blueCardInfo: BlueCardInfo): Boolean

    @Throws(BusinessException::class)
    fun getBlueCardList(): LinkedList<BlueCardInfo>
}

/**
 * Both names refer to one type, so an implementation of either serves both.
 */
typealias BlueCardHomeModel = BlueCardService
