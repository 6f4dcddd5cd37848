/*
 * Shows a two-column grid of door-station entries for one device and routes taps on each row to
 * talk, unlock, live preview or a device settings page, all through VthAreaPresenter. bindEvent
 * reads the DeviceEntity from the arguments and builds the adapter. initPresenter creates the
 * presenter. initData then starts the first load, and pull-to-refresh, onReset and a
 * channel-rename event reload the list the same way. Unlocking takes several steps: a row tap asks
 * for the lock list, showUnlockPopup builds a dimmed popup from it, unlock calls openDoor, and
 * onOpenDoorResult closes the popup on success. selectedIndex links a talk tap to the later
 * hang-up callback; most other view callbacks are left empty.
 */
package com.mm.android.playmodule.preview.p_vth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.common.R
import app.manager.Providers

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.dmss.AppDefine
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.device.VTOInfo
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseFragmentKt
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.preview.p_vth.VthAreaPresenter
import com.mm.android.playmodule.preview.p_vth.VthAreaView
import com.mm.android.playmodule.preview.p_vth.VthPreviewImpl
import com.mm.android.playmodule.preview.p_vth.activity.VTHHomeActivity
import com.mm.android.playmodule.preview.p_vth.adapter.DeviceVTHAreaAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.device_vth_area_fragment.*

class DeviceVtoAreaFragment : BaseFragmentKt(), VthAreaView,
    OnRefreshListener{

    // Read-only alias of presenter; reading it before initPresenter has run throws, because
    // presenter is lateinit.
    val vthPresenter: VthAreaPresenter<DeviceVtoAreaFragment, VthPreviewImpl>
        get() = presenter

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var presenter: VthAreaPresenter<DeviceVtoAreaFragment, VthPreviewImpl>
    // Holds the most recent unlock popup; showUnlockPopup replaces it on each call and
    // onOpenDoorResult dismisses it.
    private var popupWindow: PopupWindow? = null
    // Both unlock buttons are looked up again each time a popup is built, and updateUnlockButtons
    // writes their state.
    lateinit var unlock1Iv: ImageView
    lateinit var unlock2Iv: ImageView
    // Assigned in bindEvent from the arguments; every load, talk, unlock, preview and navigation
    // reads it, so bindEvent must run before any of them.
    lateinit var deviceEntity: DeviceEntity
    private var adapter: DeviceVTHAreaAdapter? = null
    // Stays -1 until a talk tap records a row; onHangUpStateChanged indexes adapter data with it,
    // so it must hold a valid position by then.
    private var selectedIndex: Int = -1

    // Pull-to-refresh reloads the whole list; showVtoInfoList or updateEmptyView later call
    // finishRefresh to stop the spinner.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (deviceEntity != null) {
            loadVtoList(deviceEntity!!)
        }
    }

    // Single entry point for every list load; the fragment keeps no copy, and rows reach the
    // adapter only through showVtoInfoList.
    private fun loadVtoList(deviceEntity: DeviceEntity) {
        presenter.getVtoList(deviceEntity)
    }

    // Set after a talk starts, so hang-up updates go to the row that was tapped.
    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.device_vth_area_fragment, container, false)
    }

    // presenter.init runs before the first load; the non-cancellable wait dialog shown here is
    // hidden only in updateEmptyView.
    override fun initData() {
        presenter.init()
        if (deviceEntity != null) {
            showProgressDialog(R.string.common_msg_wait, false)
            loadVtoList(deviceEntity!!)
        }
    }

    // The fragment passes itself as the view, so presenter results come back through the overrides
    // below.
    override fun initPresenter() {
        presenter = VthAreaPresenter(this)
    }

    // Only pull-to-refresh is enabled, and load-more is turned off; this fragment is the refresh
    // listener, so onRefresh fires on each pull.
    override fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.srl)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setOnRefreshListener(this)
        recyclerView = view.findViewById(R.id.rv)
    }

    // Throws if the arguments are missing or hold no DeviceEntity under AppConstant.BUNDLE_KEY;
    // the grid uses two columns.
    override fun bindEvent() {
        val bundle = arguments
        deviceEntity = bundle!!.getSerializable(AppConstant.BUNDLE_KEY) as DeviceEntity
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        adapter=DeviceVTHAreaAdapter(R.layout.adapter_device_vth_area)
        recyclerView.adapter=adapter
        adapter!!.setListener(object : DeviceVTHAreaAdapter.OnItemActionListener {
            override fun onTalkClick(position: Int, deviceInfo: VTOInfo?) {
                // Drops rapid repeat taps so one talk start is not issued twice.
                if (UIUtils.isFastDoubleClick()) {
                    return
                }
                if (deviceEntity != null) {
                    // Casts the host to VTHHomeActivity, which fails under any other activity; the
                    // activity's current talk is stopped before this presenter starts one.
                    if ((mActivity as VTHHomeActivity<*>).getTalkPresenter() != null) {
                        (mActivity as VTHHomeActivity<*>).getTalkPresenter().stopTalk()
                        // The first argument is the device id plus 1000000, for example id 42
                        // gives 1000042. The channel comes from the adapter data at the position,
                        // not from deviceInfo.
                        presenter.startTalk(deviceEntity!!.id + 1000000, deviceEntity!!.sn, (adapter!!.getData(position) as VTOInfo).getUniqueChannel(), false)
                        // Recorded only after startTalk, and only when the activity has a talk
                        // presenter.
                        updateSelectedIndex(position)
                    }
                }
            }

            // Shows a wait dialog and asks for the locks of this row's channel; throws if
            // deviceInfo is null.
            override fun onUnlockClick(position: Int, deviceInfo: VTOInfo?) {
                showProgressDialog(R.string.common_msg_wait, false)
                presenter.getLockList(deviceInfo!!.uniqueChannel, deviceEntity)
            }

            // Looks up the channel in the local ChannelDao for the current account, by device
            // serial and channel number.
            override fun onPreviewClick(position: Int, deviceInfo: VTOInfo?) {
                if (deviceEntity != null) {
                    val channelDao = ChannelDao.getInstance(
                        Providers.getAppProvider().appContext,
                        Providers.getApiAccountCustomProvider().getUsername(3)
                    )
                    val channelEntity = channelDao.getChannelBySNAndNum(
                        deviceEntity.sn,
                        deviceInfo!!.uniqueChannel
                    )
                    if (channelEntity != null) {
                        val pallyLimit = channelEntity.ability
                        // Opens the player only when the channel is found and its ability string
                        // lacks "NCMT"; in every other case it falls through to the unsupported
                        // toast.
                        if (!pallyLimit.contains("NCMT")) {
                            val bundle = Bundle()
                            bundle.putString("previewType", "cloud")
                            bundle.putString("deviceSN", deviceEntity!!.sn)
                            bundle.putInt(
                                "vth_vto_channel_num",
                                (adapter!!.getData(position) as VTOInfo).getUniqueChannel()
                            )
                            // The play type is the ordinal of AppDefine.PlayType.door, and the
                            // bundle carries the cloud preview type, serial and channel.
                            openPlayPage(bundle, AppDefine.PlayType.door.ordinal)
                            return
                        }
                    }
                    Toast.makeText(
                        context,
                        getString(R.string.livepreview_function_paas_not_support),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Opens the device function page for this channel, passing the entity converted by
            // toDevice and marking the call as from the play page.
            override fun onMoreClick(position: Int, deviceInfo: VTOInfo?) {
                val request: Postcard = ARouter.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                request.withSerializable("device", deviceEntity.toDevice())
                request.withInt("channelNum", deviceInfo!!.uniqueChannel)
                request.withBoolean("is_from_play_page", true)
                request.navigation()
            }
        })
    }

    // Adds the two display flags, which overwrite any same keys already in the bundle, then hands
    // off to the play provider with the fragment's context.
    fun openPlayPage(bundle: Bundle, type: Int) {
        bundle.putBoolean("play_show_settings", true)
        bundle.putBoolean("play_show_none", false)
        Providers.getDMSSPlayCompatibleProvider().openPlayerWithAnimation(bundle, type, mContext)
    }

    // isAnim is ignored; GONE removes the grid from layout rather than just hiding it.
    override fun setControlsState(visible: Boolean, isAnim: Boolean) {
        recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The empty view appears only for a non-null empty list. For example, [] shows it, while null
    // or one entry hides it. The adapter is then refreshed and the refresh spinner stopped.
    override fun showVtoInfoList(deviceInfos: List<VTOInfo>?) {
        if (deviceInfos != null && deviceInfos.size == 0) {
            ll_no_area.visibility = View.VISIBLE
        } else {
            ll_no_area.visibility = View.GONE
        }
        adapter?.refreshDatas(deviceInfos)
        refreshLayout.finishRefresh()
    }

    override fun setControlsEnabled(enabled: Boolean) {
        recyclerView.isEnabled = enabled
    }

    override fun setControlsVisible(visible: Boolean) {
        setControlsState(visible, false)
    }

    override fun doWinClick(winIndex: Int, clickType: WindowOperationDispatcher.WinClickType?) {
    }

    override fun setOneWinSnapVisible(visible: Boolean) {
    }

    override fun setOneWinSnapChecked(checked: Boolean) {
    }

    override fun setOneWinSnapEnabled(enabled: Boolean) {
    }

    // Hides the wait dialog, stops the refresh, and shows the empty view only when an adapter
    // exists with zero rows; with no adapter the size check is null == 0, so the view is hidden.
    override fun updateEmptyView() {
        hideProgressDialog()
        refreshLayout.finishRefresh()
        val needShow = adapter?.datas?.size == 0 && null != adapter
        if (needShow) {
            ll_no_area.visibility =
                View.VISIBLE
        } else {
            ll_no_area.visibility =
                View.GONE
        }
    }

    // The popup stays open on failure so the user can tap again.
    override fun onOpenDoorResult(success: Boolean, errorMsg: String?) {
        if (success) {
            showToastInfo(R.string.open_door_success)
            if (popupWindow != null) popupWindow!!.dismiss()
        } else {
            showToastInfo(R.string.open_door_failed)
        }
    }

    // Builds a new full-screen popup each call (-1 is MATCH_PARENT); the first button always
    // unlocks channel 0 and the second channel 1.
    override fun showUnlockPopup(unlockList: List<VTOLock>) {
        val contentView = layoutInflater.inflate(R.layout.popup_window_vto_unlock, null)
        popupWindow = PopupWindow(contentView, -1, -1)
        unlock1Iv = contentView.findViewById<ImageView>(R.id.vto_unlock_1_iv)
        unlock1Iv.setOnClickListener { unlock(unlockList, 0) }
        unlock2Iv = contentView.findViewById<ImageView>(R.id.vto_unlock_2_iv)
        unlock2Iv.setOnClickListener { unlock(unlockList, 1) }
        contentView.findViewById<ImageView>(R.id.dismiss_popup_iv).setOnClickListener { popupWindow!!.dismiss() }
        updateUnlockButtons(unlockList)
        // Dim the activity behind the popup
        val attributes = activity!!.window.attributes
        // Dims the activity by lowering window alpha to 0.2; the dismiss listener below sets it
        // back to 1.0.
        attributes.alpha = 0.2f
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity!!.window.attributes = attributes
        // Anchored to the decor view so the popup covers the whole window.
        popupWindow!!.showAsDropDown(activity!!.window.decorView)
        popupWindow!!.setOnDismissListener {
            val restored = activity!!.window.attributes
            restored.alpha = 1.0f
            activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity!!.window.attributes = restored
        }
    }

    // Only the lock channels present in the list are made clickable
    private fun updateUnlockButtons(list: List<VTOLock>) {
        // Both buttons start unclickable with their "_d" images. Channel 0 enables the first
        // button and channel 1 the second, and other values change nothing. For example, locks on
        // channels [1] enable only the second button.
        unlock1Iv.isClickable = false
        unlock2Iv.isClickable = false
        unlock1Iv.setImageResource(R.drawable.vto_mainpop_unlock_1_d)
        unlock2Iv.setImageResource(R.drawable.vto_mainpop_unlock_2_d)
        for (lock in list) {
            if (lock.accessControlChannel == 0) {
                unlock1Iv.isClickable = true
                unlock1Iv.setImageResource(R.drawable.vto_mainpop_unlock_1_n)
                continue
            }
            if (lock.accessControlChannel == 1) {
                unlock2Iv.isClickable = true
                unlock2Iv.setImageResource(R.drawable.vto_mainpop_unlock_2_n)
            }
        }
    }

    // Calls openDoor once for each lock whose channel matches, so duplicate entries give duplicate
    // calls; the wait dialog is shown even when nothing matches.
    private fun unlock(list: List<VTOLock>, accessControlChannel: Int) {
        showProgressDialog(R.string.common_msg_wait, false)
        for (lock in list) {
            if (lock.accessControlChannel == accessControlChannel) {
                presenter.openDoor(lock.channelId, lock.accessControlChannel, deviceEntity)
            }
        }
    }

    // Same effect as setControlsEnabled: only the grid's enabled flag changes.
    override fun setPlayEnabled(enabled: Boolean) {
        recyclerView.isEnabled = enabled
    }

    override fun setVoiceEnabled(enabled: Boolean) {
    }

    // Full screen hides the grid, and leaving full screen shows it again.
    override fun setFullScreen(hidePanels: Boolean) {
        setControlsVisible(!hidePanels)
    }

    override fun onPlayTimeChanged(winIndex: Int, currentUtcTime: Long, totalTime: Long) {
    }

    override fun onPlayFinished() {
    }

    override fun onSnapshotSaved(path: String?, success: Boolean) {
        showToastInfo(if (success) R.string.play_snapshot_saved else R.string.play_snapshot_failed)
    }

    override fun onFlingGesture(
        index: Int,
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ) {
    }

    override fun onStreamTypeChanged(winIndex: Int, streamType: Int) {
    }

    override fun onTouch(winIndex: Int, event: MotionEvent?) {
    }

    override fun onMovingWindow(winIndex: Int, x: Float, y: Float) {
    }

    override fun onMoveWindowEnd(winIndex: Int, x: Float, y: Float): Boolean {
        return false
    }

    override fun onMoveWindowBegin(index: Int) {
    }

    override fun onWindowIndexChanged(newIndex: Int) {
    }

    override fun onWindowDBClick(index: Int, streamType: Int) {
    }

    override fun onWindowAttached(window: CellWindow?, streamType: String?, isVisible: Boolean) {
    }

    // The code is ignored; a toast appears only when name is non-null.
    override fun onCodeResult(code: Int, name: String?) {
        if (name != null) showToastInfo(name)
    }

    override fun onSelectWinIndexChange(currentIndex: Int, lastIndex: Int) {
    }

    override fun onActivityResultData(requestCode: Int, resultCode: Int, bundle: Bundle?) {
    }

    override fun onWindowSelected(winIndex: Int) {
    }

    override fun onDeviceOffline() {
        showToastInfo(R.string.vth_device_offline)
    }

    override fun onFileTime(winIndex: Int, startTime: Long, endTime: Long) {
    }

    override fun setLiveMode(isLiveMode: Boolean) {
    }

    override fun onVideoClosed() {
    }

    override fun setPtzVisible(visible: Boolean) {
    }

    override fun onSnapshotTaken() {
    }

    override fun onStreamReady() {
    }

    override fun onWindowFocused(winIndex: Int) {
    }

    // The row shows hung-up only when both flags are true; only that row is redrawn, and adapter
    // must exist with selectedIndex in range.
    override fun onHangUpStateChanged(
        isHangUp: Boolean,
        isTalkWindowValid: Boolean,
        mode: PlayHelper.TalkMode?,
    ) {
        (adapter!!.datas.get(selectedIndex) as VTOInfo).isHangUp = isHangUp&&isTalkWindowValid
        adapter?.notifyItemChanged(selectedIndex)
    }

    override fun onPageCountChanged(pageCount: Int, currentPage: Int) {
    }

    override fun onPageChange(newPage: Int, prePage: Int, type: Int) {
    }

    override fun onSplitNumber(nCurCellNumber: Int, nCurPage: Int, nPreCellNumber: Int, nPrePage: Int) {
    }

    override fun onFishEyeWindowUserClick(winIndex: Int, x: Float, y: Float) {
    }

    override fun onFishEyeWindowUserMoveBegin(winIndex: Int, x: Float, y: Float) {
    }

    override fun onFishEyeWindowUserMoveEnd(winIndex: Int, x: Float, y: Float) {
    }

    override fun onFishEyeWindowUserMoving(winIndex: Int, x: Float, y: Float) {
    }

    override fun onFishEyeZoomBegin(winIndex: Int) {
    }

    override fun onFishEyeZooming(winIndex: Int, zoomScale: Float) {
    }

    override fun onTalkStarted() {
        showToastInfo(R.string.vth_talk_started)
    }

    override fun onTalkStopped() {
        showToastInfo(R.string.vth_talk_stopped)
    }

    override fun onWindowEnabledChanged(winIndex: Int, enabled: Boolean) {
    }

    override fun onPreviewStopped() {
    }

    override fun onWindowStatusChanged(winInfo: Int) {
    }

    override fun onResolutionChanged(winIndex: Int, width: Int, height: Int) {
    }

    // winIndex and errorCode are unused; a null message falls back to the open-door-failed text in
    // showErrorMessage.
    override fun onErrorResult(winIndex: Int, errorCode: Int, errorMsg: String?) {
        showErrorMessage(errorMsg)
    }

    // Empties the adapter first, so updateEmptyView sees zero rows and shows the empty view.
    override fun onCleared() {
        adapter?.refreshDatas(ArrayList<VTOInfo>())
        updateEmptyView()
    }

    override fun onWindowChanged(index: Int) {
    }

    override fun showErrorMessage(errorMsg: String?) {
        // Any null message falls back to the open-door-failed text.
        showToastInfo(errorMsg ?: getString(R.string.open_door_failed))
    }

    override fun onDeviceBound(device: Device?, movingIndex: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onLiveStarted() {
    }

    override fun onCanPlay() {
    }

    // A reset triggers a full reload.
    override fun onReset() {
        loadVtoList(deviceEntity)
    }

    override fun onPlayStarted() {
    }

    override fun onPlayPaused() {
    }

    override fun onChannelsResult(channels: List<Int>?, name: String?) {
    }

    override fun setWindowSound(index: Int, open: Boolean) {
    }

    override fun onProgressChanged(winIndex: Int, time: Long) {
    }

    override fun onRestore() {
    }

    override fun postOnUiThread(runnable: Runnable?) {
        // Posts nothing when the fragment has no view, because of the safe call.
        view?.post(runnable)
    }

    override fun getCurrentOnPlayTime(): Long {
        // Always 0.
        return 0
    }

    override fun onMessageEvent(event: BaseEvent?) {
        super.onMessageEvent(event)
        // Only the event code "mofify_channel_name_action" reloads the list; a null event throws
        // here.
        if("mofify_channel_name_action" == event!!.code){
            loadVtoList(deviceEntity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop();
        // Stops any talk started by this fragment's presenter whenever the fragment stops.
        presenter.stopTalk();
    }

}
