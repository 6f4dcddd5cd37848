/*
 * Presenter for the solar camera work-mode screen. It turns a device's cloud periodic-wakeup
 * entries into time slots and pushes schedule and energy-save requests to a repository. Each
 * request runs in a main-thread coroutine with the repository call moved to the IO dispatcher,
 * bracketed by the view's progress dialog. Results go back to the view held in mView, and
 * onDestroy cancels the shared scope.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

class AwakeTimeQuantumPresenter<T : SolarWorkModeView, M : SolarWorkModeRemoteSource> internal constructor(view: T) :
    BasePresenter<T>(view), SolarWorkModePresenter {

    @Suppress("UNCHECKED_CAST")
    val model : M = WakeupRepository() as M
    /**
     * Every launched request is a child of this Job, so cancelling the scope in onDestroy stops
     * pending work.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Filled by buildTimeQuantums and handed to the view by loadWorkMode.
     */
    private val timeQuantums: MutableList<AwakeTimeSlot> = java.util.ArrayList()
    private val hmsFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
    private val hmFormat = SimpleDateFormat("HH:mm", Locale.US)

    /**
     * @param elements period元素集合
     * @return 周期星期集合
     */
    private fun toDayIndexes(elements: ArrayList<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>): IntArray {
        // Day names map case-insensitively to 0 for Sunday through 6 for Saturday, and
        // unrecognised names are dropped.
        val list = ArrayList<Int>()
        for (i in elements.indices) {
            if ("Sunday".equals(elements[i].period, ignoreCase = true)) {
                list.add(0)
            } else if ("Monday".equals(elements[i].period, ignoreCase = true)) {
                list.add(1)
            } else if ("Tuesday".equals(elements[i].period, ignoreCase = true)) {
                list.add(2)
            } else if ("Wednesday".equals(elements[i].period, ignoreCase = true)) {
                list.add(3)
            } else if ("Thursday".equals(elements[i].period, ignoreCase = true)) {
                list.add(4)
            } else if ("Friday".equals(elements[i].period, ignoreCase = true)) {
                list.add(5)
            } else if ("Saturday".equals(elements[i].period, ignoreCase = true)) {
                list.add(6)
            }
        }
        // Sorting puts duplicates next to each other, so one pass can remove them. For example,
        // Monday, sunday, Monday gives [0,1,1] and then [0,1].
        list.sort()
        val temp = ArrayList<Int>()
        for (i in list.indices) {
            // A value is kept only if it differs from the next one, and the last value is always
            // kept.
            if (i + 1 < list.size) {
                if (list[i] != list[i + 1]) {
                    temp.add(list[i])
                }
            } else {
                temp.add(list[i])
            }
        }
        return temp.toIntArray()
    }

    /**
     * 将12:30:30 转为12:30
     */
    private fun formatTime(time: String): String {
        // Turns "12:30:30" into "12:30". Input not matching HH:mm:ss makes parse throw
        // ParseException.
        val dateTime = hmsFormat.parse(time)
        return hmFormat.format(dateTime.time)
    }

    private fun buildTimeQuantums(workMode : SolarWorkMode) {
        val array = workMode.timedWakeup.periodicWakeup
        // If periodicWakeup is null, no slots are added.
        array?.run {
            // (StartTime,EndTime) => PeriodicWakeupElement
            val map: MutableMap<String, java.util.ArrayList<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>> = LinkedHashMap()
            for (i in array) {
                // Elements with the same begin and end time share this key, so they become one
                // slot covering several days. LinkedHashMap keeps the slots in the order they were
                // first seen.
                val last = "${i.beginTime},${i.endTime}"
                if (map[last] == null) {
                    map[last] = java.util.ArrayList<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>().also {
                        it.add(i)
                    }
                } else {
                    map[last]!!.add(i)
                }
            }
            // 组合成一个schedule时间段
            for (entry in map.entries) {
                // Splits the key back into begin and end time.
                val times = entry.key.split(",")
                val h = AwakeTimeSlot()
                h.startTime = formatTime(times[0])
                h.endTime = formatTime(times[1])
                h.setDays(toDayIndexes(entry.value))
                // The list is not cleared here, so new slots are added after any already held.
                timeQuantums.add(h)
            }
        }
    }

    /**
     * 设置休眠唤醒
     */
    override fun setWorkModeTimeout(device: Device, requestType: Int) {
        scope.launch {
            var errorTip : String? = null

            (mView.get() as SolarWorkModeView).showProgressDialog()
            // A BusinessException turns into a false result. Other exceptions are not caught.
            val result = withContext(Dispatchers.IO) {
                try {
                    model.isEnergySaveSupported(device)
                }catch (e : BusinessException) {
                    errorTip = e.errorDescription
                    false
                }
            }
            (mView.get() as SolarWorkModeView).showWakeUpResult(result, requestType)


            (mView.get() as SolarWorkModeView).hideProgressDialog()
        }
    }

    override fun loadWorkMode(device: Device) {
        // With no work mode, the view gets no callback.
        if (device.cloudDevice.workMode != null){
            val workMode = device.cloudDevice.workMode
            buildTimeQuantums(workMode)
            (mView.get() as SolarWorkModeView).showScheduleResult(true, null, null, timeQuantums)
        }

    }

    override fun setSchedule(
        device: Device,
        data : List<AwakeTimeSlot>
    ) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip : String? = null

            (mView.get() as SolarWorkModeView).showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    // The slots are sent with the type string "TimeSection".
                    model.setTimeSchedule(device, data, "TimeSection")
                }catch (e : BusinessException) {
                    // The code and description from the exception reach the view with the false
                    // result. On success both stay null.
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    false
                }
            }
            (mView.get() as SolarWorkModeView).showWorkModeResult(result, errorCode, errorTip)

            (mView.get() as SolarWorkModeView).hideProgressDialog()
        }
    }

    override fun onDestroy() {
        // The scope is cancelled before the base class tears down.
        scope.cancel()
        super.onDestroy()
    }
}
