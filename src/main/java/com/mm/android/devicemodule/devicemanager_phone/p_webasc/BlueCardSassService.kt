/*
 * Implements BlueCardService by forwarding removal, default selection and listing of blue cards to
 * the SaaS provider. Removal and default selection pass the card's id, and listing passes no card.
 * Each call is synchronous, passes the same constant 30000, and lets BusinessException propagate,
 * so callers must handle failures.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers
import java.util.LinkedList

class BlueCardSassService : BlueCardService {
    @Throws(BusinessException::class)
    override fun removeBlueCard(blueCardInfo: BlueCardInfo): Boolean {
        return Providers.getSaasProvider().removeBlueCard(blueCardInfo.id, 30000)
    }

    @Throws(BusinessException::class)
    override fun setBlueCardDefault(blueCardInfo: BlueCardInfo): Boolean {
        return Providers.getSaasProvider().setBlueCardDefault(blueCardInfo.id, 30000)
    }

    @Throws(BusinessException::class)
    override fun getBlueCardList(): LinkedList<BlueCardInfo> {
        return Providers.getSaasProvider().listBlueCards(30000)
    }
}
