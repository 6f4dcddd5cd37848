/*
 * Loads a device's solar work mode and checks whether it supports sleep mode, then reports the
 * outcome to the view. Each request launches on a main-thread scope, shows a wait dialog, runs the
 * model call on the IO dispatcher, maps the outcome to one view call, and hides the dialog;
 * onDestroy cancels the scope.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import resources.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceAwakeSettingPresenter<T : SolarWorkModeView2, M : SolarWorkModeReader>(view: T) :
    BasePresenter<T>(view), SolarWorkModePresenter2 {

    private val model: M = SolarWorkModeRepository() as M
    /**
     * SupervisorJob keeps one failed launch from cancelling the other running requests.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun loadWorkMode(device: Device) {
        scope.launch {
            (mView.get() as SolarWorkModeView2).showProgressDialog(StringRes.common_msg_wait, false)
            var workMode: SolarWorkMode? = null
            var tip: String? = null
            // Yields 1 on success with workMode set, 2 for error code 3067, and -1 for any other
            // BusinessException with tip holding its description.
            val result = withContext(Dispatchers.IO) {
                try {
                    workMode = getModel().getWorkMode(device)
                    1
                } catch (e: BusinessException) {
                    // error code 3067 gets its own result for the view
                    if (e.errorCode == 3067) {
                        2
                    } else {
                        tip = e.errorDescription
                        -1
                    }
                }
            }
            // Only code 1 assigns workMode and only -1 assigns tip, so each non-null assertion
            // reads a value set on its own path.
            when (result) {
                1 -> (mView.get() as SolarWorkModeView2).showWorkMode(workMode!!)
                2 -> (mView.get() as SolarWorkModeView2).showProgress()
                else -> (mView.get() as SolarWorkModeView2).showError(tip!!)
            }
            (mView.get() as SolarWorkModeView2).hideProgressDialog()
        }
    }

    override fun refreshDevice(device: Device) {
        scope.launch {
            (mView.get() as SolarWorkModeView2).showProgressDialog(StringRes.common_msg_wait, false)
            var tip: String? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    // The support flag becomes the result; a BusinessException becomes false with
                    // tip set.
                    getModel().isSleepWorkModeSupported(device)
                } catch (e: BusinessException) {
                    tip = e.errorDescription
                    false
                }
            }
            when (result) {
                true -> (mView.get() as SolarWorkModeView2).hideProgress()
                else -> tip?.let { (mView.get() as SolarWorkModeView2).showMessage(it) }
            }
            (mView.get() as SolarWorkModeView2).hideProgressDialog()
        }
    }

    fun getModel(): M {
        return model
    }

    override fun onDestroy() {
        // Cancelling stops pending launches before they can call the view after destroy.
        scope.cancel()
        super.onDestroy()
    }
}
