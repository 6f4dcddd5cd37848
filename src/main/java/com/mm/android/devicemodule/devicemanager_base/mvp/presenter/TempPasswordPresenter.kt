/*
 * Reads and sets a door-access device's temporary password. It picks one of two model paths by
 * whether the device's cloud record has the SupportTemporaryPassword ability. The capable path
 * uses TempPasswordModel's password-list calls and is answered on PasswordListHandler. The other
 * path sends one bean built from the device's user name and password and is answered on
 * TempPasswordHandler. Both write paths report to ResultHandler, which asks the view to reload on
 * success.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.shared.base.R
import com.mm.android.devicemodule.devicemanager_base.contract.TempPasswordPresenterContract
import com.mm.android.devicemodule.devicemanager_base.contract.TempPasswordViewContract
import com.mm.android.devicemodule.devicemanager_base.mvp.model.TempPasswordModel
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import java.text.SimpleDateFormat

class TempPasswordPresenter<T : TempPasswordViewContract>(private val view: T?, private val context: Context) : BasePresenter<T>(view), TempPasswordPresenterContract {
    private val model = TempPasswordModel()
    /**
     * These casts throw if view is null, so a non-null view is required. TempPasswordHandler and
     * ResultHandler bind to Looper.myLooper()!!, so the presenter must be built on a thread that
     * has a Looper. PasswordListHandler always uses the main looper.
     */
    private val tempPasswordHandler = TempPasswordHandler(view as TempPasswordViewContract, context)
    private val passwordListHandler = PasswordListHandler(view as TempPasswordViewContract, context)
    private val resultHandler = ResultHandler(view as TempPasswordViewContract, context)

    override fun queryTempPassword(device: Device) {
        mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
        // A null cloudDevice and a missing ability both take the bean path. On that path deviceId
        // falls back to an empty string when cloudDevice is null.
        if (device.cloudDevice != null && device.cloudDevice.hasAbility("SupportTemporaryPassword")) {
            model.getTempPasswordList(device.cloudDevice.sn, "0", passwordListHandler)
        } else {
            val bean = DoorAccessTempPasswordBean()
            bean.devName = device.userName
            bean.deviceId = device.cloudDevice?.sn ?: ""
            bean.devPassword = device.passWord
            model.getTempPassword(bean, tempPasswordHandler)
        }
    }

    override fun dispatchIntentData(intent: Intent) {
        super.dispatchIntentData(intent)
    }

    override fun addTempPassword(device: Device, password: String, startTime: String, endTime: String) {
        mView.get()?.showProgressDialog(R.string.common_msg_wait, false)
        if (device.cloudDevice != null && device.cloudDevice.hasAbility("SupportTemporaryPassword")) {
            // The list path writes a one-entry list that holds the new password and its time
            // window, with startTime and endTime passed unchanged.
            val passwordList = ArrayList<DoorAccessTempPwdBean>()
            val bean = DoorAccessTempPwdBean()
            bean.password = password
            bean.beginTime = startTime
            bean.endTime = endTime
            passwordList.add(bean)
            model.setTempPasswordList(device.cloudDevice.sn, "0", passwordList, resultHandler)
        } else {
            val bean = DoorAccessTempPasswordBean()
            bean.devName = device.userName
            bean.deviceId = device.cloudDevice?.sn ?: ""
            bean.devPassword = device.passWord
            bean.validDateEnd = endTime
            bean.validDateStart = startTime
            bean.doorTempPassword = password
            model.setTempPassword(bean, resultHandler)
        }
    }


    /**
     * Handles replies on the bean path. what 1 carries a DoorAccessTempPasswordBean, and what 2 is
     * a failure whose arg1 picks the message. Every message, matched or not, ends by hiding the
     * progress dialog.
     */
    class TempPasswordHandler(private val view: TempPasswordViewContract, private val context: Context) : Handler(Looper.myLooper()!!) {

        companion object {
            val MESSAGE_TEMP_PASSWORD = 1
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == MESSAGE_TEMP_PASSWORD) {
                val data = msg.obj as DoorAccessTempPasswordBean
                // A null or empty doorTempPassword counts as not set. The dates are shown as
                // received, without reformatting.
                val isSet = if (data.doorTempPassword.isNullOrEmpty()) false else true
                val isExpired = isExpiredPeriod(data.validDateStart, data.validDateEnd)
                view.showTempPasswordInfo(
                    isSet, isExpired, data.doorTempPassword,
                    data.validDateStart, data.validDateEnd)
            } else if (msg.what == 2) {
                // arg1 14 selects the signature-timeout tip, and any other arg1 gets the generic
                // read-failure tip.
                if (msg.arg1 == 14) {
                    view.showToastInfo(context.getString(R.string.device_signature_timeout_error_tip))
                } else {
                    view.showToastInfo(context.getString(R.string.device_module_door_access_get_temp_password_fail))
                }
            }
            view.hideProgressDialog()
        }

        /**
         * 判断有效期
         */
        fun isExpiredPeriod(start: String?, end: String?): Boolean {
            // If either bound is null or empty, the period counts as expired and the method
            // returns true.
            if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
                // The pattern yyyy-MM-dd HH:mm:ss is parsed in the default time zone. Text that
                // doesn't match makes parse throw ParseException, which nothing here catches.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val s = format.parse(start).time
                val e = format.parse(end).time
                // Formatting the current time and parsing it back drops the milliseconds, so cur
                // is in whole seconds like s and e.
                val cur = format.parse(
                    format.format(
                        System.currentTimeMillis()
                    )
                ).time
                // Taken together, the two checks return false exactly when cur < e. For example,
                // with start 10:00:00 and end 11:00:00 the result is false at 09:59:59, 10:00:00
                // and 10:30:00, and true from 11:00:00 on.
                if (s + 1 <= cur && cur < e) {
                    return false
                }
                if (cur <= s) {
                    return false
                }
            }
            return true
        }

    }

    class PasswordListHandler(private val view: TempPasswordViewContract, private val context: Context) : Handler(Looper.getMainLooper()) {
        companion object {
            private const val MESSAGE_PASSWORD_LIST = 1
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == MESSAGE_PASSWORD_LIST) {
                val data = msg.obj as DoorAccessTempPwdList
                // An empty list shows nothing new, but the dialog is still hidden below. When
                // there are entries, only index 0 is used.
                if (!data.tempPwdList.isEmpty()) {
                    val password = data.tempPwdList[0]
                    // Only the displayed times go through formatTime. isExpiredPeriod gets the raw
                    // strings and does its own conversion.
                    val isSet = if (password.password.isNotEmpty()) true else false
                    val isExpired = isExpiredPeriod(password.beginTime, password.endTime)
                    view.showTempPasswordInfo(
                        isSet, isExpired, password.password,
                        formatTime(password.beginTime), formatTime(password.endTime))
                }
            } else if (msg.what == 2) {
                if (msg.arg1 == 14) {
                    view.showToastInfo(context.getString(R.string.device_signature_timeout_error_tip))
                } else {
                    view.showToastInfo(context.getString(R.string.device_module_door_access_get_temp_password_fail))
                }
            }
            view.hideProgressDialog()
        }

        /**
         * 时间格式化
         */
        private fun formatTime(time: String): String {
            // Swapping T for a space lets the compact yyyyMMdd HHmmss pattern parse the value,
            // which is then rewritten as yyyy-MM-dd HH:mm:ss. If parsing fails, the stack trace is
            // printed and the input is returned unchanged.
            try {
                var myTime = time.replace("T", " ")
                val myFormat = SimpleDateFormat("yyyyMMdd HHmmss")
                val date = myFormat.parse(myTime).time
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                return format
            } catch (e: Exception) {
                e.printStackTrace()

            }
            return time
        }

        /**
         * 判断有效期
         */
        private fun isExpiredPeriod(start: String?, end: String?): Boolean {
            if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
                // The rule is the same as in TempPasswordHandler.isExpiredPeriod: the result is
                // false only while now is before end. Here, though, the times use the compact form
                // once T is replaced.
                val myStart = start.replace("T", " ")
                val myEnd = end.replace("T", " ")
                val format = SimpleDateFormat("yyyyMMdd HHmmss")
                val s = format.parse(myStart).time
                val e = format.parse(myEnd).time
                // Milliseconds are dropped here for the same reason as in
                // TempPasswordHandler.isExpiredPeriod.
                val cur = format.parse(
                    format.format(
                        System.currentTimeMillis()
                    )
                ).time
                if (s + 1 <= cur && cur < e) {
                    return false
                }
                if (cur <= s) {
                    return false
                }
            }
            return true
        }

    }

    /**
     * Reports the outcome of both write paths. The reply arrives as what 2 (MESSAGE_RESULT) and
     * carries either a BusinessException, whose error code picks the tip, or an Int result code.
     */
    class ResultHandler(private val view: TempPasswordViewContract, private val context: Context) : Handler(Looper.myLooper()!!) {
        companion object {
            val MESSAGE_RESULT = 2
            private const val RESULT_OK_CODE = 10000
        }

        override fun handleMessage(msg: Message) {
            if (msg.what == MESSAGE_RESULT) {
                if (msg.obj is BusinessException) {
                    view.hideProgressDialog()
                    val errorCode = (msg.obj as BusinessException).errorCode
                    view.showToastInfo(UniBusinessErrorTip.getErrorTipInt(errorCode))

                } else {
                    // both 0 and RESULT_OK_CODE mean the password was set
                    if (msg.obj as Int == RESULT_OK_CODE || msg.obj as Int == 0) {
                        // On success the progress dialog is left open and the view is asked to
                        // reload. Any other code hides the dialog and shows the set-failure toast.
                        view.reloadTempPasswordData()
                    } else {
                        view.hideProgressDialog()
                        view.showToastInfo(context.getString(R.string.device_module_door_access_set_temp_password_fail))
                    }
                }
            } else if (msg.what == 2) {
                view.hideProgressDialog()
                view.showToastInfo(context.getString(R.string.device_module_door_access_set_temp_password_fail))
            }
        }


    }

}
