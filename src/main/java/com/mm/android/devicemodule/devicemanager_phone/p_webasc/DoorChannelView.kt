/*
 * View contract for door-channel screens: shows a channel list, an empty state, error or tip text,
 * or success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.mvp.IBaseView

interface DoorChannelView : IBaseView {
    fun showDoorChannels(channels: List<AscDoorChannel>)
    fun showEmptyView()
    fun showErrorMessage(message: String?)
    fun showTipMessage(message: String?)
    fun showSuccess()
}
