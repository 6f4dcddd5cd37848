/*
 * Holds one wake-up time slot: start and end strings plus day indices. setDays stores the indices
 * and derives a localized label from app string resources. WakeupRepository reads dateArray from
 * the same object, so setDays must run before a slot is sent.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import app.manager.Providers
import app.common.base.resources.StringRes

class AwakeTimeSlot {

    var startTime: String = ""
    var endTime: String = ""
    var weekText: String = ""
        private set

    /**
     * Stores date unchanged, then takes the first matching rule: any seven entries give the
     * everyday label, exactly [0, 6] the weekend label, and exactly [1, 2, 3, 4, 5] the weekday
     * label. Order matters, so [6, 0] falls through to the per-day list.
     */
    fun setDays(date: IntArray) {
        dateArray = date
        if (date.size == 7) {
            weekText = Providers.getAppProvider().appContext
                .getString(StringRes.device_module_awake_time_everyday)
            return
        }
        if (date.size == 2 && date[0] == 0 && date[1] == 6) {
            weekText = Providers.getAppProvider().appContext
                .getString(StringRes.device_module_awake_time_weekend)
            return
        }
        if (date.size == 5 && date[0] == 1 && date[1] == 2 && date[2] == 3 && date[3] == 4 && date[4] == 5) {
            weekText = Providers.getAppProvider().appContext
                .getString(StringRes.device_module_awake_time_weekday)
            return
        }
        // Fallback adds one short day name per index, in array order, each followed by a space. So
        // [1, 3] yields the mon and wed strings with a trailing space, and indices outside 0..6
        // add nothing.
        val stringBuffer = java.lang.StringBuffer()
        for (i in date) {
            if (i == 0) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.sun)).append(" ")
            } else if (i == 1) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.mon)).append(" ")
            } else if (i == 2) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.tue)).append(" ")
            } else if (i == 3) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.wed)).append(" ")
            } else if (i == 4) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.thu)).append(" ")
            } else if (i == 5) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.fri)).append(" ")
            } else if (i == 6) {
                stringBuffer.append(Providers.getAppProvider().appContext.getString(StringRes.sat)).append(" ")
            }
        }
        weekText = stringBuffer.toString()
    }

    /**
     * Assigned only through setDays; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateArray: IntArray
}
