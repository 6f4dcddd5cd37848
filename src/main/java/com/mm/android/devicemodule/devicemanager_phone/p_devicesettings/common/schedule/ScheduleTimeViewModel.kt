/*
 * Turns the activity's day-to-ranges map into a list of TimeSlice rules and stores it on channel 0
 * of the given LightTimeSectionInfo. It then sends that info to the provider on an IO thread.
 * Loading, messages and the save outcome are LiveData observed by the activity, and values are
 * posted because they are set off the main thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.devicemodule.devicemanager_phone.utils.DayOfWeekUtils
import com.mm.android.mobilecommon.entity.ChannelsElement
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.TimeSlice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleTimeViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()
    private val toastMessage = MutableLiveData<Int>()
    private val saveResult = MutableLiveData<Boolean>()

    // Turns one end of the bean's "HH:mm - HH:mm" range into "THHmm00".
    private fun toIsoTimeString(detectWeekTimeBean: DetectWeekTimeBean, position: Int): String {
        // Example: for "08:30 - 17:45", position 0 yields "T083000" and position 1 yields
        // "T174500". The seconds are always written as "00".
        val time = detectWeekTimeBean.time ?: ""
        val timeArray = time.split(" - ")
        val _time = timeArray[position]
        val split = _time.split(":")
        return "T" + split[0] + split[1] + "00"
    }

    fun getToastMessage(): MutableLiveData<Int> {
        return toastMessage
    }

    fun getSaveResult(): MutableLiveData<Boolean> {
        return saveResult
    }

    fun saveScheduleTime(sn: String?, timeSectionInfo: LightTimeSectionInfo?, timeMap: HashMap<String, ArrayList<DetectWeekTimeBean>>?) {
        // These early returns post nothing, so neither the loading dialog nor a save result
        // appears.
        if (timeMap == null) return
        if (timeSectionInfo == null) return
        if (timeMap.size == 0) return

        showLoading.postValue(true)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val rules = ArrayList<TimeSlice>();

                // Days are visited in DayOfWeekUtils order from position 0 to 6, and map keys that
                // match none of those names are left out of the rules.
                for (i in 0 until 7) {
                    val day = DayOfWeekUtils.getDayName(i);
                    val timeObj: ArrayList<DetectWeekTimeBean>? = timeMap[day];
                    if (timeObj == null || timeObj.size <= 0) {
                        continue;
                    }

                    for (timeBean in timeObj) {
                        val timeSlice = TimeSlice(DayOfWeekUtils.getDayName(i),
                            toIsoTimeString(timeBean, 0), toIsoTimeString(timeBean, 1));
                        rules.add(timeSlice);
                    }
                }

                // Only the channel with id 0 gets the new rules. The caller's info object is
                // changed in place before it is sent.
                timeSectionInfo.getChannels().forEach { c: ChannelsElement ->
                    if (c.channelId == 0) {
                        c.setRules(rules);
                    }
                }

                // An exception from the provider is printed and reported as a failed save. Loading
                // is hidden in both cases.
                var success = false
                try {
                    success = Providers.getSaasProvider().setLightTimeSection(sn, timeSectionInfo, 15000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                showLoading.postValue(false)
                saveResult.postValue(success)
            }
        }
    }

}
