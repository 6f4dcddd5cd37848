/*
 * Declares how the view shows whether wake-up is enabled and the outcome of a save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.mvp.IBaseView

interface WakeupView : IBaseView {
    fun showWakeupEnabled(enabled: Boolean)
    fun showWakeupResult(success: Boolean, period: Int?, msg: String)

}
