/*
 * Unlike the Observable-based models, updateOperationMode calls the provider directly and blocks
 * the calling thread for up to 15000 ms. It therefore belongs on a background thread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.contract.arc.ArcOperateModeModel

/** Sends a button part's operation mode to its hub through the cloud. */
class ArcOperateModeModelImpl : ArcOperateModeModel {
    override fun updateOperationMode(sn: String, userName: String, password: String, partSn: String, mode: String): Boolean {
        return Providers.getSaasProvider().setDeviceSensor(sn, userName, password, partSn, mode, 15000)
    }
}
