/*
 * Adapts the SaaS provider's defence-status calls to the VthDefenceView contract for VTH preview.
 * Both data methods forward straight to Providers.getSaasProvider() on the calling thread and
 * return its result unchanged. The class keeps no state of its own. Every window, playback and
 * device callback from BasePreviewModel is left empty, so preview events change nothing here.
 */
package com.mm.android.playmodule.preview.p_vth

import android.os.Handler
import app.manager.Providers
import app.play.control.PlayController
import app.common.core.play.preview.base.BasePreviewModel
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.helper.WindowInfo

/**
 * Only the two defence methods do real work; a caller can use them without first driving any of
 * the window callbacks.
 */
class VthDefenceImpl : BasePreviewModel(), VthDefenceView {
    @Throws(BusinessException::class)
    override fun getDefenceStatusList(deviceEntities: MutableList<DeviceEntity>): MutableList<VTHDefenceStatusInfo> {
        // The device list is passed through as given, along with the fixed value 15000. The
        // returned list comes from the provider, not a copy made here.
        return  Providers.getSaasProvider().listDefenceStatus(deviceEntities, 15000)
    }




    /**
     * The provider takes the arguments in a different order than this method declares them:
     * devName, devPassword, deviceId, enable, force, currentProfile. Keep that mapping if either
     * signature changes. The result is the provider's Boolean, returned as is.
     */
    @Throws(BusinessException::class)
    override fun updateDefence(devName: String, enable: Boolean, currentProfile: String, devPassword: String, force: Boolean, deviceId: String): Boolean =
            Providers.getSaasProvider().updateUserProfile(devName, devPassword, deviceId, enable, force, currentProfile, 15000)

    /**
     * From here down, every event callback has an empty body, so window, audio, PTZ and device
     * updates sent to this model are dropped.
     */
    override fun onPlayModeChanged(oldIsPlayerback: Boolean, oldPlayType: Int, oldPlayState: Byte, windowIndex: Int, windowInfo: WindowInfo?, handler: Handler?) {
    }

    override fun onDeviceUpdated(device: DeviceEntity?, index: Int, oldState: Int, newState: Int, handler: Handler?) {
    }

    /**
     * There is no group data, so callers get null, not an empty list, and must handle that.
     */
    override fun getGroupList(deviceSourceType: Int): MutableList<Group>? = null

    /**
     * Like getGroupList, this returns null for every position, even one that looks valid.
     */
    override fun getGroup(groupPosition: Int): Group? {
        return null
    }

    override fun onStop() {
    }

    override fun onWindowAdded(windowInfo: WindowInfo, windowIndex: Int, handler: Handler) {
    }

    override fun onWindowsUpdated(isPlayback: Boolean, playType: Int, windowInfos: List<WindowInfo>, handler: Handler) {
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

    override fun onPtzOperation(ptzOperationType: PTZDispatcher.PtzOperationType?, isStart: Boolean, windowInfo: WindowInfo?, isLongPress: Boolean, channelId: Int) {
    }

    override fun onRegionChanged(deviceSn: String, channelNum: String, region: String, handler: Handler) {
    }

    override fun onChannelChanged(deviceSn: String, channelNum: String, handler: Handler) {
    }
}
