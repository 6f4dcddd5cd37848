/*
 * Adapts SaaS provider calls for VTO locks and device streams to the VthPreviewView contract, and
 * adds one talk-ability notification. getVtoLockList and addVtoDevice forward to
 * Providers.getSaasProvider() on the calling thread and return its result unchanged.
 * notifyAudioTalk is the one place that reports back through an Android Handler. All other window
 * and playback callbacks are empty, and the class holds no state.
 */
package com.mm.android.playmodule.preview.p_vth

import android.os.Handler
import app.manager.Providers
import app.play.control.PlayController
import app.common.core.play.preview.base.BasePreviewModel
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo

/**
 * Besides the interface methods, callers can use the public notifyAudioTalk, which is not an
 * override.
 */
class VthPreviewImpl : BasePreviewModel(), VthPreviewView {

    /**
     * The arguments go to listVtoLocks in the same order, followed by the fixed value 15000. A
     * BusinessException from the provider passes to the caller uncaught.
     */
    @Throws(BusinessException::class)
    override fun getVtoLockList(channel: Int, devName: String, devPassword: String, deviceId: String): MutableList<VTOLock> =
        Providers.getSaasProvider().listVtoLocks(channel, devName, devPassword, deviceId, 15000)

    /**
     * The arguments are reordered for setDeviceStream as devName, channel, devPassword, index,
     * deviceId, then 15000. The Boolean comes straight from the provider.
     */
    @Throws(BusinessException::class)
    override fun addVtoDevice(devName: String, channel: Int, devPassword: String, index: Int, deviceId: String): Boolean =
        Providers.getSaasProvider().setDeviceStream(devName, channel, devPassword, index, deviceId, 15000)

    /**
     * Reports whether talk is available for the device in one window, through the given Handler,
     * which delivers the message on its own looper thread.
     */
    fun notifyAudioTalk(windowIndex: Int, deviceSn: String, isTalkIng: Boolean, isLocal: Int, handler: Handler) {
        // When isTalkIng is false, nothing is sent and the handler receives no message at all, not
        // even one with a false value.
        if (isTalkIng) {
            // The message has what = 1, and obj holds whatever PlayHelper.hasAbility returns. That
            // call is given the enum constant's name string "AudioTalkV1" and this model. The
            // receiver must match what 1 and cast obj to the type hasAbility returns.
            handler.obtainMessage(1, PlayHelper.hasAbility(windowIndex, deviceSn, isLocal, DeviceEntity.Ability.AudioTalkV1.name, this)).sendToTarget()
        }
    }

    /**
     * Every event callback from here on has an empty body, so these preview events do nothing in
     * this model.
     */
    override fun onPlayModeChanged(oldIsPlayerback: Boolean, oldPlayType: Int, oldPlayState: Byte, windowIndex: Int, windowInfo: WindowInfo?, handler: Handler?) {
    }

    override fun onDeviceUpdated(device: DeviceEntity?, index: Int, oldState: Int, newState: Int, handler: Handler?) {
    }

    /**
     * Both group lookups return null for every input, so callers must handle null instead of an
     * empty result.
     */
    override fun getGroupList(deviceSourceType: Int): MutableList<Group>? = null

    override fun getGroup(groupPosition: Int): Group? = null

    override fun onStop() {
    }

    override fun onWindowAdded(windowInfo: WindowInfo, windowIndex: Int, handler: Handler) {
    }

    override fun onWindowsUpdated(isPlayback: Boolean, playType: Int, windowInfos: List<WindowInfo>,
                                  handler: Handler) {
    }

    override fun onWindowRefreshed(windowInfo: WindowInfo, handler: Handler) {
    }

    override fun onWindowStopped(windowInfo: WindowInfo, handler: Handler) {
    }

    override fun onWindowIconsResized(windowInfo: WindowInfo, handler: Handler) {
    }

    override fun onWindowDefenceChanged(windowInfo: WindowInfo, isOpen: Boolean, handler: Handler) {
    }

    override fun onPurchaseWindowDefenceChanged(windowInfo: WindowInfo, isOpen: Boolean, handler: Handler) {
    }

    override fun onWindowChannelInfo(windowInfo: WindowInfo, handler: Handler) {
    }

    override fun onFishEyeStateChanged(windowInfo: WindowInfo, handler: Handler, fishEyeState: Int) {
    }

    override fun onEncodeChanged(windowIndex: Int, isPlayback: Boolean, newMode: Byte, newRule: Byte, windowInfo: WindowInfo) {
    }

    override fun onPlayTimeChanged(windowInfo: WindowInfo, isPlayback: Boolean, clientLocalTime: String, handler: Handler) {
    }

    override fun onPlayManagerChanged(windowIndex: Int, dmssPlayManager: PlayController, playState: Int, handler: Handler) {
    }

    override fun onLocalTimeChanged(windowInfo: WindowInfo, clientLocalTime: String, handler: Handler) {
    }

    override fun onAudioStateChanged(windowInfo: WindowInfo, isOpen: Boolean, handler: Handler) {
    }

    override fun onMaximizedChanged(windowInfo: WindowInfo, isMaximized: Boolean, handler: Handler) {
    }

    override fun onRecordFileAppended(windowInfo: WindowInfo?, windowIndex: Int, handler: Handler?, recordType: Int, recodePath: String?) {
    }

    override fun onSwitchChanged(isOpen: Boolean, handler: Handler) {
    }

    /**
     * PTZ operations are ignored too; the empty body only holds a blank line.
     */
    override fun onPtzOperation(ptzOperationType: PTZDispatcher.PtzOperationType?, isStart: Boolean, windowInfo: WindowInfo?, isLongPress: Boolean, channelId: Int) {

    }

    override fun onRegionChanged(deviceSn: String, channelNum: String, region: String, handler: Handler) {
    }

    override fun onChannelChanged(deviceSn: String, channelNum: String, handler: Handler) {
    }
}
