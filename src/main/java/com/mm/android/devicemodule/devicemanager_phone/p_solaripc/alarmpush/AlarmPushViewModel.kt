/*
 * Builds lists of alarm push items from a device's event-report config and saves one item's
 * toggled state back to the device. Only the first channel's event statuses are read; each status
 * matches a type code when AlarmTypeHelper's code string equals its event name, ignoring case.
 * getAlarmItems with type -1 gives a top-level list in which each group of codes is collapsed into
 * one summary entry, and a group code such as 47 expands that group. setAlarmPushConfig changes
 * the same shared config object in place before sending a one-event request, so callers holding
 * that config see the new state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import app.common.base.res.StringRes
import com.mm.android.devicemodule.devicemanager_base.entity.AlarmItem
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig.ChannelsElement.EventStatusElement
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmPushViewModel : ViewModel() {

    /**
     * Set to true when a save starts and to false after the request, whether it succeeded or threw
     * a BusinessException.
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * Holds a string resource id: the save-success message or the tip mapped from the error code.
     */
    val toastTip = MutableLiveData<Int>()

    /**
     * Builds the item with AlarmTypeHelper's localized name for the code; summary entries use the
     * default unchecked state and a null subType.
     */
    private fun createAlarmItem(
        context: Context,
        typeCode: Int,
        defaultChecked: Boolean = false,
        subType: EventStatusElement.SubType? = null
    ): AlarmItem {
        return AlarmItem(
            typeCode,
            AlarmTypeHelper.getInstance().getLocalizedName(context, typeCode),
            defaultChecked,
            subType
        )
    }

    /**
     * Returns one item per status whose event name matches the code, so duplicate statuses give
     * duplicate items and no match gives an empty list.
     */
    private fun filterEventItems(
        context: Context,
        typeCode: Int,
        eventList: List<EventStatusElement>
    ): MutableList<AlarmItem> {
        val itemList = mutableListOf<AlarmItem>()
        for (event in eventList) {
            if (AlarmTypeHelper.getInstance().getTypeCode(typeCode).equals(event.events, ignoreCase = true)) {
                itemList.add(createAlarmItem(context, typeCode, event.isEnable))
            }
        }
        return itemList
    }

    /**
     * Concatenates the matches for each code in list order, so for meetingTypes the items for 51
     * come before those for 52.
     */
    private fun collectItemsForTypes(
        context: Context,
        typeCodes: List<Int>,
        eventList: List<EventStatusElement>
    ): MutableList<AlarmItem> {
        val result = mutableListOf<AlarmItem>()
        typeCodes.forEach { typeCode ->
            result += filterEventItems(context, typeCode, eventList)
        }
        return result
    }

    /**
     * A null config or a config with no channels returns an empty list, and a type not handled
     * below also returns an empty list.
     */
    fun getAlarmItems(context: Context, type: Int, config: DeviceEventReportConfig?): MutableList<AlarmItem> {
        val alarmItems = mutableListOf<AlarmItem>()
        if (config == null) return alarmItems
        val eventList = mutableListOf<EventStatusElement>()
        if (config.channels.isNotEmpty()) {
            val events = config.channels[0].eventStatus
            eventList.addAll(events)
        }

        // 定义各组映射关系
        val singleTypes = listOf(0, 56, 47, 50, 1, 34, 48, 49, 6)
        // Codes in each group are expanded by the branch for the group's summary code: 47, 1, 34,
        // 48 or 49.
        val meetingTypes = listOf(51, 52)
        val battery17Types = listOf(17, 18)
        val battery36Types = listOf(36, 35)
        val battery2Types = listOf(3, 2, 57, 21, 53, 54, 55, 23)
        val battery3Types = listOf(5, 4, 9)

        // With type -1, for example, a device that reports only an event matching 52 gets one
        // unchecked item for 47 and no item for 51 or 52.
        when (type) {
            -1 -> {
                alarmItems.addAll(filterEventItems(context, 0, eventList))
                alarmItems.addAll(filterEventItems(context, 56, eventList))
                // A summary entry is added only when at least one code in its group has a matching
                // status; its checked state does not come from any status.
                if (collectItemsForTypes(context, meetingTypes, eventList).isNotEmpty()) {
                    alarmItems.add(createAlarmItem(context, 47))
                }
                alarmItems.addAll(filterEventItems(context, 50, eventList))
                if (collectItemsForTypes(context, battery17Types, eventList).isNotEmpty()) {
                    alarmItems.add(createAlarmItem(context, 1))
                }
                if (collectItemsForTypes(context, battery36Types, eventList).isNotEmpty()) {
                    alarmItems.add(createAlarmItem(context, 34))
                }
                if (collectItemsForTypes(context, battery2Types, eventList).isNotEmpty()) {
                    alarmItems.add(createAlarmItem(context, 48))
                }
                if (collectItemsForTypes(context, battery3Types, eventList).isNotEmpty()) {
                    alarmItems.add(createAlarmItem(context, 49))
                }
                alarmItems.addAll(filterEventItems(context, 6, eventList))
            }
            47 -> {
                alarmItems.addAll(collectItemsForTypes(context, meetingTypes, eventList))
            }
            1 -> {
                alarmItems.addAll(collectItemsForTypes(context, battery17Types, eventList))
            }
            34 -> {
                alarmItems.addAll(collectItemsForTypes(context, battery36Types, eventList))
            }
            48 -> {
                alarmItems.addAll(collectItemsForTypes(context, battery2Types, eventList))
            }
            49 -> {
                alarmItems.addAll(collectItemsForTypes(context, battery3Types, eventList))
            }
        }
        return alarmItems
    }

    /**
     * Does nothing when config is null; callback is run on the main thread only after a successful
     * save.
     */
    fun setAlarmPushConfig(deviceId: String, config: DeviceEventReportConfig?, item: AlarmItem, callback: ((DeviceEventReportConfig) -> Unit)?) {
        if (config == null) return
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                try {
                    val typeCode = item.typeCode
                    var eventType = ""
                    if (config.channels.isNotEmpty()) {
                        var changeIndex = -1
                        val events = config.channels[0].eventStatus
                        // Every matching status is set to the opposite of item.isEnable, while
                        // changeIndex keeps only the last match, which gives the event name sent
                        // to the device.
                        events.forEachIndexed { index, eventStatusElement ->
                            if (AlarmTypeHelper.getInstance().getTypeCode(typeCode)
                                    .equals(eventStatusElement.events, ignoreCase = true)
                            ) {
                                changeIndex = index
                                eventStatusElement.isEnable = !item.isEnable
                            }
                        }
                        if (changeIndex != -1) {
                            config.channels[0].eventStatus[changeIndex].isEnable = !item.isEnable
                            eventType = config.channels[0].eventStatus[changeIndex].events
                        }
                    }

                    // The request holds just the first channel's id and a single status with the
                    // new enable state, not the whole config.
                    val request = DeviceEventReportConfig().apply {
                        val channel = DeviceEventReportConfig.ChannelsElement().apply {
                            channelId = config.channels[0].channelId
                            eventStatus = arrayListOf()
                        }
                        channels.add(channel)

                        if (channels.isNotEmpty()) {
                            val eventStatus = DeviceEventReportConfig.ChannelsElement.EventStatusElement().apply {
                                events = eventType
                                isEnable = !item.isEnable
                            }
                            channels[0].eventStatus.add(eventStatus)
                        }
                    }
                    // Runs on the IO dispatcher and passes 30000 as its last argument; a
                    // BusinessException skips the success tip and the callback.
                    Providers.getSaasProvider().setEventReportConfig(
                        deviceId,
                        request,
                        30000
                    )
                    showLoading.postValue(false)
                    toastTip.postValue(StringRes.common_msg_save_cfg_success)

                    // The callback gets the config that was changed in place above.
                    viewModelScope.launch(Dispatchers.Main) {
                        callback?.invoke(config)
                    }
                } catch (e: BusinessException) {
                    toastTip.postValue(
                        UniBusinessErrorTip.getErrorTipInt(e.errorCode)
                    )
                }
                // Also reached after a caught BusinessException, so the loading state is cleared
                // on failure too.
                showLoading.postValue(false)
            }
        }
    }
}
