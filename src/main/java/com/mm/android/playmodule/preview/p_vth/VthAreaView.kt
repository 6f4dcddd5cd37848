/*
 * The view contract that VthAreaPresenter drives; the remaining members are play window events the
 * same screen also receives. For a new list the presenter calls showVtoInfoList, then
 * updateEmptyView. After a lock query it calls showUnlockPopup or showErrorMessage, and after an
 * unlock, onOpenDoorResult. For a talk it calls onHangUpStateChanged, followed by onTalkStarted or
 * onTalkStopped. The progress and toast calls it also makes (hideProgressDialog, showToastInfo)
 * are not declared here and come from IBaseView.
 */
package com.mm.android.playmodule.preview.p_vth

import android.os.Bundle
import android.view.MotionEvent
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.VTOInfo
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher
import com.mm.android.playmodule.helper.PlayHelper

/**
 * The door station list of an indoor monitor: the door stations, the locks of one and the result
 * of opening it, the state of a talk; and the play window callbacks of the monitor's screen.
 */
interface VthAreaView : IBaseView {
    fun setControlsState(visible: Boolean, isAnim: Boolean)
    /**
     * Receives the door stations sorted by unique channel. From VthAreaPresenter the list is never
     * null, though it may be empty.
     */
    fun showVtoInfoList(deviceInfos: List<VTOInfo>?)
    fun setControlsEnabled(enabled: Boolean)
    fun setControlsVisible(visible: Boolean)
    fun doWinClick(winIndex: Int, clickType: WindowOperationDispatcher.WinClickType?)
    fun setOneWinSnapVisible(visible: Boolean)
    fun setOneWinSnapChecked(checked: Boolean)
    fun setOneWinSnapEnabled(enabled: Boolean)
    /**
     * Called right after showVtoInfoList, so it sees the list that was just set.
     */
    fun updateEmptyView()
    /**
     * VthAreaPresenter always passes null for errorMsg, even when success is false.
     */
    fun onOpenDoorResult(success: Boolean, errorMsg: String?)
    /**
     * Shown only after a successful lock query, once the progress dialog is hidden.
     */
    fun showUnlockPopup(unlockList: List<VTOLock>)
    fun setPlayEnabled(enabled: Boolean)
    fun setVoiceEnabled(enabled: Boolean)
    fun setFullScreen(hidePanels: Boolean)
    fun onPlayTimeChanged(winIndex: Int, currentUtcTime: Long, totalTime: Long)
    fun onPlayFinished()
    fun onSnapshotSaved(path: String?, success: Boolean)
    fun onFlingGesture(index: Int, e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float)
    fun onStreamTypeChanged(winIndex: Int, streamType: Int)
    fun onTouch(winIndex: Int, event: MotionEvent?)
    fun onMovingWindow(winIndex: Int, x: Float, y: Float)
    fun onMoveWindowEnd(winIndex: Int, x: Float, y: Float): Boolean
    fun onMoveWindowBegin(index: Int)
    fun onWindowIndexChanged(newIndex: Int)
    fun onWindowDBClick(index: Int, streamType: Int)
    fun onWindowAttached(window: CellWindow?, streamType: String?, isVisible: Boolean)
    fun onCodeResult(code: Int, name: String?)
    fun onSelectWinIndexChange(currentIndex: Int, lastIndex: Int)
    fun onActivityResultData(requestCode: Int, resultCode: Int, bundle: Bundle?)
    fun onWindowSelected(winIndex: Int)
    fun onDeviceOffline()
    fun onFileTime(winIndex: Int, startTime: Long, endTime: Long)
    fun setLiveMode(isLiveMode: Boolean)
    fun onVideoClosed()
    fun setPtzVisible(visible: Boolean)
    fun onSnapshotTaken()
    fun onStreamReady()
    fun onWindowFocused(winIndex: Int)
    /**
     * VthAreaPresenter passes isHangUp true when a talk starts and false when it stops, always
     * with isTalkWindowValid true and TalkMode.device. It calls this before onTalkStarted or
     * onTalkStopped.
     */
    fun onHangUpStateChanged(isHangUp: Boolean, isTalkWindowValid: Boolean, mode: PlayHelper.TalkMode?)
    fun onPageCountChanged(pageCount: Int, currentPage: Int)
    fun onPageChange(newPage: Int, prePage: Int, type: Int)
    fun onSplitNumber(nCurCellNumber: Int, nCurPage: Int, nPreCellNumber: Int, nPrePage: Int)
    fun onFishEyeWindowUserClick(winIndex: Int, x: Float, y: Float)
    fun onFishEyeWindowUserMoveBegin(winIndex: Int, x: Float, y: Float)
    fun onFishEyeWindowUserMoveEnd(winIndex: Int, x: Float, y: Float)
    fun onFishEyeWindowUserMoving(winIndex: Int, x: Float, y: Float)
    fun onFishEyeZoomBegin(winIndex: Int)
    fun onFishEyeZooming(winIndex: Int, zoomScale: Float)
    fun onTalkStarted()
    fun onTalkStopped()
    fun onWindowEnabledChanged(winIndex: Int, enabled: Boolean)
    fun onPreviewStopped()
    fun onWindowStatusChanged(winInfo: Int)
    fun onResolutionChanged(winIndex: Int, width: Int, height: Int)
    fun onErrorResult(winIndex: Int, errorCode: Int, errorMsg: String?)
    fun onCleared()
    fun onWindowChanged(index: Int)
    /**
     * Receives the message of the BusinessException from a failed lock query, which may be null.
     */
    fun showErrorMessage(errorMsg: String?)
    fun onDeviceBound(device: Device?, movingIndex: Int)
    fun onPageSelected(position: Int)
    fun onLiveStarted()
    fun onCanPlay()
    fun onReset()
    fun onPlayStarted()
    fun onPlayPaused()
    fun onChannelsResult(channels: List<Int>?, name: String?)
    fun setWindowSound(index: Int, open: Boolean)
    fun onProgressChanged(winIndex: Int, time: Long)
    fun onRestore()
    fun postOnUiThread(runnable: Runnable?)
    fun getCurrentOnPlayTime(): Long
}
