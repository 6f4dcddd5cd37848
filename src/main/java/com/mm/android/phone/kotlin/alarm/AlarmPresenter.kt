/*
 * Declares the presenter contract for setting an alarm mode and loading alarms.
 */
package com.mm.android.phone.kotlin.alarm

import com.mm.android.mobilecommon.mvp.IBasePresenter

interface AlarmPresenter:IBasePresenter {

    fun setAlarmMode(action: Int)

    fun loadAlarms()
}
