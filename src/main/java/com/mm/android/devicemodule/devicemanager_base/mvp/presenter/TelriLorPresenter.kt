/*
 * Sends two fault requests for a device: it writes one fault-config category's enable flag, and it
 * reads the device's fault settings. Each public method shows a wait dialog and hands an inner
 * subscriber to RxThread. The subscriber's doTask calls Providers.getSaasProvider() and posts the
 * result as message what 1 to its paired handler. The handler hides the dialog, then updates the
 * weakly held view or shows an error tip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.os.Message
import android.widget.Toast
import app.shared.base.R
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.contract.TelriLorPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.TelriLorViewContract
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread

class TelriLorPresenter<T : TelriLorViewContract>(view: T, context: Context) : BasePresenter<T>(view), TelriLorPresenterContract {
    /**
     * deviceSn may be null and goes to the provider unchanged. faultCfgCatalog is also given to
     * the handler so that a success flips that same switch.
     */
    override fun setFaultConfig(deviceSn: String?, faultCfgCatalog: String, enable: Boolean) {
        mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
        val handler = FaultConfigHandler(faultCfgCatalog)
        val subscriber = FaultConfigSubscriber(handler, deviceSn, faultCfgCatalog, enable)
        addRxSubscription(RxThread().createThread(subscriber))
    }

    override fun getTelriLorFault(deviceId: String) {
        mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
        val handler = AlarmFaultHandler()
        val subscriber = AlarmFaultSubscriber(handler, deviceId)
        addRxSubscription(RxThread().createThread(subscriber))
    }

    inner class FaultConfigSubscriber(private val handler: FaultConfigHandler,
                                      private val deviceSn: String?,
                                      private val faultCfgCatalog: String,
                                      private val enable: Boolean) : BaseRxOnSubscribe(
            handler) {
        @Throws(BusinessException::class)
        override fun doTask() {
            // Whatever the provider returns is posted as what 1 without a null check, and
            // FaultConfigHandler then casts it to Boolean. The value 15000 is passed through as
            // given.
            Providers.getSaasProvider().setTelriLorFaultConfig(deviceSn,faultCfgCatalog,enable,15000).also {
                handler.obtainMessage(1, it).sendToTarget()
            }
        }
    }

    inner class FaultConfigHandler(private val faultCfgCatalog: String) : LCBusinessHandler() {
        override fun handleBusiness(msg: Message?) {
            mView.get()?.hideProgressDialog()
            // Only what 1 is a result. Any other message, or a null one, goes to the else branch,
            // which casts obj to BusinessException to build the error tip.
            if (msg != null && msg.what == 1) {
                // true makes the view toggle the switch for faultCfgCatalog. false shows a
                // control-failed toast, and the presenter leaves the switch alone.
                if (msg.obj as Boolean) {
                    mView.get()?.toggleFaultSwitch(faultCfgCatalog)
                } else {
                    mView.get()?.showToastInfo(R.string.device_function_control_failed)
                }
            } else {
                mView.get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, mView.get()?.getContextInfo()), Toast.LENGTH_SHORT)
            }
        }
    }

    inner class AlarmFaultSubscriber(private val handler: AlarmFaultHandler, private val deviceId: String) : BaseRxOnSubscribe(
            handler) {
        @Throws(BusinessException::class)
        override fun doTask() {
            // Because of the safe call, a null fault result posts no message, so AlarmFaultHandler
            // gets no what 1 for it.
            Providers.getSaasProvider().getTelriLorFault(deviceId,15000)?.also {
                handler.obtainMessage(1, it).sendToTarget()
            }
        }
    }

    inner class AlarmFaultHandler : LCBusinessHandler() {
        override fun handleBusiness(msg: Message?) {
            mView.get()?.hideProgressDialog()
            if (msg != null && msg.what == 1) {
                // what 1 always carries the non-null TelriLorFaultBean from queryTelriLorFault.
                mView.get()?.applyFaultConfig(msg.obj as TelriLorFaultBean)
            } else {
                // This is the same error path as FaultConfigHandler: UniBusinessErrorTip builds
                // the tip text from the exception and the view's context.
                mView.get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, mView.get()?.getContextInfo()), Toast.LENGTH_SHORT)
            }
        }
    }
}
