/*
 * Renames a blue card on the SaaS provider by its id and returns the provider's success flag; a
 * BusinessException goes straight to the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import app.manager.Providers

class BlueCardNameModel {

    @Throws(BusinessException::class)
    fun renameBlueCard(blueCardInfo: BlueCardInfo, rename: String): Boolean {
        return Providers.getSaasProvider().renameBlueCard(blueCardInfo.id, rename, 30000)
    }
}
