/*
 * Callbacks through which the solar camera work-mode screen shows results: each reports success
 * and an error code, with mode text and, for schedules, the awake time slots.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.mvp.IBaseView

/**
 * 太阳能相机工作模式视图接口
 */
interface SolarWorkModeView : IBaseView {
    fun showWorkModeResult(
        success: Boolean,
        errorCode: Int?,
        workModeText: String?
    )

    fun showScheduleResult(
        success: Boolean,
        errorCode: Int?,
        workModeText: String?,
        scheduleList: MutableList<AwakeTimeSlot>
    )
    fun showWakeUpResult(success: Boolean,errorCode: Int)
}
