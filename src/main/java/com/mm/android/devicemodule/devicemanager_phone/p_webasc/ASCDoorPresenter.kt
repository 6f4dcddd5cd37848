/*
 * Runs a device's door-channel load and door-open requests and turns each outcome into exactly one
 * view callback. Each request launches on a main-thread coroutine scope, does the model call on
 * the IO dispatcher, hides the progress dialog and then picks the callback. A BusinessException is
 * caught, and its description is passed to the view as the error text. The SupervisorJob keeps one
 * failed request from cancelling the others, and onDestroy cancels the scope so pending results
 * never reach the view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.Subscription

class ASCDoorPresenter(private val mView: DoorChannelView, mContext: Context) : DoorChannelPresenter {
    override fun addRxSubscription(subscription: Subscription) {}

    private val model: DoorChannelModel = DoorChannelModel()

    override fun dispatchBundleData(bundle: Bundle?) {
    }

    override fun dispatchIntentData(data: Intent?) {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        scope.cancel()
    }

    fun getView(): DoorChannelView = mView
    fun getModel(): DoorChannelModel = model

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getWebAscDoor(deviceEntity: DeviceEntity) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            // A null result marks a caught BusinessException; errorTip holds its description.
            val result = withContext(Dispatchers.IO) {
                try {
                    getModel().getDoorChannels(deviceEntity)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    null
                }
            }

            getView().hideProgressDialog()

            // A non-empty list goes to showDoorChannels and an empty one to showSuccess. A null
            // result falls through to the immediately invoked lambda, which calls
            // showErrorMessage.
            result?.run {
                if (isEmpty()) getView().showSuccess() else getView().showDoorChannels(this)
            } ?: { getView().showErrorMessage(errorTip) }()
        }
    }

    override fun openDoor(deviceEntity: DeviceEntity, doorIndex: Int) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            // Shown on the main thread before the IO work starts; hidden again whatever the
            // outcome.
            getView().showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    getModel().setDoorChannelEnabled(deviceEntity, doorIndex)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    // false covers both a caught exception and a plain false from the model, and
                    // in the second case errorTip stays null.
                    false
                }
            }

            getView().hideProgressDialog()

            if (result) getView().showEmptyView() else getView().showTipMessage(errorTip)
        }
    }

}
