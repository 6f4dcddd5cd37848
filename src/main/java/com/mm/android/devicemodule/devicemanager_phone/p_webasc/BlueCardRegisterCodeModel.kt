/*
 * Fetches a blue card's register code from the SaaS provider using the card's cardId and cardNo;
 * the call is synchronous and throws BusinessException on failure.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers

class BlueCardRegisterCodeModel {

    @Throws(BusinessException::class)
    fun getRegisterCode(blueCardInfo: BlueCardInfo): String {
        return Providers.getSaasProvider().getRegisterCode(blueCardInfo.cardId, blueCardInfo.cardNo, 30000)
    }
}
