/*
 * Declares the callbacks a presenter uses to show a solar work mode, open or close a progress
 * dialog, and show error or plain message text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.mvp.IBaseView

interface SolarWorkModeView2 : IBaseView {
    /**
     * 更新当前的模式
     */
    fun showWorkMode(workMode: SolarWorkMode)

    /**
     * 显示进度弹窗
     */
    fun showProgress()

    /**
     * 隐藏进度弹窗
     */
    fun hideProgress()

    fun showError(msg: String)
    fun showMessage(msg: String)
}
