/*
 * Shared handler for business errors from device-management calls: only codes that
 * BusinessAuthUtil.isAuthFailed accepts lead to a logout broadcast, and every other error is left
 * for the caller.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import app.manager.Providers as ProviderManager
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil

/**
 * 设备管理中，设备接口业务异常处理，主要是处理鉴权的异常，鉴权失败时发送登出广播
 *
 * @param e 接口中抛出的业务异常
 */
fun handleAuthFailure(e: BusinessException) {
    if (BusinessAuthUtil.isAuthFailed(e.errorCode)) {
        LogUtil.d(
            "hsv",
            "e.errorCode == ${e.errorCode} " + "ProviderManager.getAppProvider().appContext != null" + " res = ${(ProviderManager.getAppProvider().appContext != null)}"
        )
        // The original error code goes out with the logout action, using the app-wide context from
        // the app provider.
        SendBroadcastActionUtil.sendLoginOutAction(ProviderManager.getAppProvider().appContext, e.errorCode)
    }
}
