/*
 * Turns a day range and a paging cursor into one page of door records. scheduleDevice reads
 * records older than the cursor from the cloud on the IO dispatcher, keeps those inside the range,
 * formats them and hands them to the view on the main thread. setTimeout replaces the cursor.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.contract.AccessRecordView
import com.mm.android.devicemodule.devicemanager_base.contract.TimedDevicePresenter
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Loads a cloud access controller's open records of a day range, newest first, a page at a time:
 * time 0 loads the first page, a record time loads the page of older records after it.
 */
class AccessControlPresenterImpl<T : AccessRecordView>(view: T) : BasePresenter<T>(view), TimedDevicePresenter {
    /**
     * The Main dispatcher makes the view calls run on the UI thread, and SupervisorJob keeps one
     * failed load from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /** The time (seconds) of the last record shown: the next page starts after it. */
    private var nextRecordTime = 0L

    override fun scheduleDevice(device: Device, time: Long, first: Int, second: Int, third: Int,
                                fourth: Int, fifth: Int, sixth: Int, seventh: Int, eighth: Int) {
        val entity = device.cloudDevice
        // Calendar months are zero-based, hence second - 1. Unset fields such as milliseconds keep
        // the current time's value, which the division by 1000 drops.
        val start = Calendar.getInstance().apply { set(first, second - 1, third, 0, 0, 0) }.timeInMillis / 1000
        // End is one second past 23:59:59 of the last day, so for a single day it is the next
        // midnight.
        val end = Calendar.getInstance().apply { set(fourth, fifth - 1, sixth, 23, 59, 59) }.timeInMillis / 1000 + 1
        scope.launch {
            val records = withContext(Dispatchers.IO) {
                try {
                    // A positive time pages back from that record, otherwise from the range end. A
                    // null cloud device and a BusinessException both give null.
                    entity?.let { Providers.getSaasProvider().listDoorCardRecords(it, null, if (time > 0) time else end, 30000) }
                } catch (e: BusinessException) {
                    null
                }
            }?.filter { it.createTime >= start }?.take(seventh)
            val view = mView.get() ?: return@launch
            // Only a failed or impossible query shows the no-records state; an empty list still
            // goes to the page methods.
            if (records == null) {
                view.showNoRecords()
                return@launch
            }
            // On an empty page the cursor keeps its old value.
            nextRecordTime = records.lastOrNull()?.createTime ?: nextRecordTime
            val day = SimpleDateFormat("MM/dd", Locale.US)
            val clock = SimpleDateFormat("HH:mm:ss", Locale.US)
            val rows = records.mapIndexed { i, message ->
                AccessControlOpenRecord(0).apply {
                    date = day.format(message.createTime * 1000)
                    this.time = clock.format(message.createTime * 1000)
                    dateTime = "$date ${this.time}"
                    // Only the first row of a first page (time 0) carries the date heading.
                    showDate = i == 0 && time <= 0
                    isSuccess = message.status == 1
                    cardName = message.cardName
                    userId = message.userId
                    method = message.method
                    errorCode = message.errorCode
                }
            }
            if (time > 0) view.showRecordsAfter(rows, nextRecordTime) else view.showRecordPage(rows, nextRecordTime)
        }
    }

    override fun setTimeout(time: Long) {
        nextRecordTime = time
    }
}
