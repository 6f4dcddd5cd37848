/*
 * Sets a device's video standard: it turns a numeric choice into a standard name and passes it to
 * UpgradeInfoModel together with a handler that reports back to the view. The handler reaches the
 * view only through the presenter's WeakReference, so a reply that arrives after the view is gone
 * does nothing.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.os.Message
import com.mm.android.devicemodule.devicemanager_base.contract.VideoStandardPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.VideoStandardViewContract
import com.mm.android.devicemodule.devicemanager_base.mvp.model.UpgradeInfoModel
import com.mm.android.mobilecommon.base.handler.DHBaseHandler
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BasePresenter
import java.lang.ref.WeakReference

class VideoStandardPresenter<T : VideoStandardViewContract>(
        private val view: T?,
        context: Context
) : BasePresenter<T>(view), VideoStandardPresenterContract {
    private val model = UpgradeInfoModel()

    override fun setVideoStandard(device: Device, id: Int) {
        view?.showProgressDialog()
        var standard = ""
        // 1 maps to PAL and 2 maps to NTSC. Any other id keeps the empty string, which is still
        // sent to the model.
        when (id) {
            1 -> standard = "PAL"
            2 -> standard = "NTSC"
            else -> {
            }
        }

        model.setVideoStandard(device, standard, VideoStandardHandler(mView))
    }

    class VideoStandardHandler<T : VideoStandardViewContract>(private val viewRef: WeakReference<T>) : DHBaseHandler<T>(viewRef) {
        override fun handleBusiness(msg: Message) {
            viewRef.get()?.hideProgressDialog()
            // Only what 1 counts as success. Every other what reports failure with an empty
            // message rather than null.
            if (msg.what == 1) {
                viewRef.get()?.onSetVideoStandardResult(true, null)
            } else {
                viewRef.get()?.onSetVideoStandardResult(false, "")
            }
        }

    }

}
