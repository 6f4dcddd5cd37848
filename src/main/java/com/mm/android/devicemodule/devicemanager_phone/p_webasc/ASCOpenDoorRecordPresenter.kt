/*
 * Loads a device's door-open records off the main thread and gives them to the view in display
 * form. switchChannel launches on a main-dispatcher scope and runs repository.getOpenRecords on
 * the IO dispatcher. A BusinessException is caught and its details kept in refs. Back on the main
 * thread, it hides the progress dialog and calls the view's empty, list or error method.
 * convertRecords turns each DoorAccessCardRecordMessage into an AccessControlOpenRecord with a
 * "MM/dd" date, a time and a showDate flag that groups rows by day. onDestroy cancels the scope,
 * so loads still pending do not call back into the view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage
import com.mm.android.mobilecommon.exception.BusinessException

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.Subscription

class ASCOpenDoorRecordPresenter(mView: OpenRecordView, mContext: Context) : DoorChannelSwitchPresenter {
    var view: OpenRecordView = mView
    val repository = OpenRecordModel()
    /**
     * With SupervisorJob, a failed load does not cancel the scope for later loads. The Main
     * dispatcher puts the view callbacks on the UI thread.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Shared formatter; it is used only from convertRecords, which runs on the main thread after
     * withContext returns.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    override fun dispatchIntentData(intent: Intent?) {
    }

    override fun dispatchBundleData(bundle: Bundle?) {
    }

    override fun switchChannel(deviceEntity: DeviceEntity, offset: Int) {
        scope.launch {
            // The refs carry error details out of the IO block; errorCode is recorded but only
            // errorTip reaches the view.
            val errorCode = Ref.ObjectRef<Int>()
            val errorTip = Ref.ObjectRef<String>()
            val results =
                withContext(Dispatchers.IO) {
                    try {
                        repository.getOpenRecords(deviceEntity, null, offset)
                    } catch (e: BusinessException) {
                        errorCode.element = e.errorCode
                        errorTip.element = e.errorDescription
                        // A null result sends control to the error branch below; only
                        // BusinessException is caught here.
                        null
                    }
                }
            // Runs in all three outcomes, before the view is updated.
            view.hideProgressDialog()
            if (results != null) {
                if (results.isEmpty()) {
                    view.showEmptyRecords()
                } else {
                    view.showOpenRecords(convertRecords(results))
                }
            } else {
                view.showRecordError(errorTip.element)
            }
        }
    }

    private fun convertRecords(records: List<DoorAccessCardRecordMessage>): ArrayList<AccessControlOpenRecord> {
        val dataList = ArrayList<AccessControlOpenRecord>()
        for (i in 0 until records.size) {
            val record = AccessControlOpenRecord(0)
            val message: DoorAccessCardRecordMessage = records[i]
            // createTime is in seconds and is multiplied by 1000 for the millisecond formatter.
            val time: Long = message.createTime * 1000
            val recordTime = dateFormat.format(time)
            // Formats and parses again into "MM/dd HH:mm:ss". If parsing fails, the result is "",
            // and its split has one element, so date and time stay unset.
            val formatTime = formatTime(recordTime)
            record.dateTime = formatTime
            if (formatTime != null) {
                val temp = formatTime.split(" ").toTypedArray()
                // Today's "MM/dd" in the device's time zone, worked out again for each record.
                val systemTime = SimpleDateFormat("MM/dd", Locale.US).format(Date())
                if (temp.size == 2) {
                    record.time = temp[1]
                    record.date = temp[0]
                    // Show the date only when it is not today and differs from the previous record's date
                    if (i == 0) {
                        record.showDate = systemTime == null || systemTime != temp[0]
                    } else {
                        // Exactly one record is added to dataList per loop pass, so index i - 1 is
                        // the previous record. If that record's date is unset, the values differ
                        // and the date is shown. Example: today, today, earlier day, earlier day
                        // gives false, false, true, false.
                        val lastTime: String? = dataList.get(i - 1).date
                        record.showDate = (systemTime == null || systemTime != temp[0]) && temp[0] != lastTime
                    }
                }
            }
            // Only status 1 counts as success; any other value is a failure.
            record.isSuccess = message.status == 1
            record.cardName = message.cardName
            record.userId = message.userId
            record.method = message.method
            record.errorCode = message.errorCode
            dataList.add(record)
        }
        return dataList
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to "MM/dd HH:mm:ss" and returns "" on any exception.
     */
    private fun formatTime(time: String): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        try {
            val date = sdf.parse(time)
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(date!!.time)
            val s_sdf = SimpleDateFormat("MM/dd HH:mm:ss", Locale.US)
            return s_sdf.format(calendar.getTime())
        } catch (e: Exception) {
            return ""
        }
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // Once cancelled, the scope stays cancelled, so later switchChannel calls start nothing.
        scope.cancel()
    }

    override fun addRxSubscription(subscription: Subscription?) {
    }
}
