/*
 * Shows a device's access-control door channels in a pull-to-refresh list and opens a door on
 * request. newInstance puts the device into the arguments, and initData reads it back and asks the
 * presenter for the channel list. The presenter reports the result through showDoorChannels,
 * showSuccess (empty list) or showErrorMessage. A VKEvent posted on EventBus makes the presenter
 * open the door whose index is the event's cid, and the outcome comes back as a toast through
 * showEmptyView or showTipMessage. initData must run before a refresh or event arrives, because
 * both read mDeviceEntity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.mm.android.devicemodule.R
import com.mm.android.mobilecommon.dmss.event.VKEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.AscDoorChannel
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.AppConstant

import kotlinx.android.synthetic.main.device_module_asc_door_channel.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ASCDoorFragment : BaseMvpFragment<DoorChannelPresenter>(), DoorChannelView {
    private var adapter: DoorChannelAdapter? = null
    /**
     * Set only in initData, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mDeviceEntity: DeviceEntity

    override fun showEmptyView() {
        toast(R.string.open_access_success)
    }

    override fun showErrorMessage(msg: String?) {
        door_channel_lv.onRefreshComplete()
        door_num_tv.visibility = View.GONE
        no_device_tip.visibility = View.GONE

        if (TextUtils.isEmpty(msg)) {
            toast(resources.getString(R.string.text_get_failed))
        } else {
            toast(resources.getString(R.string.text_get_failed))
        }
    }

    /**
     * The presenter calls this when the loaded list is empty, so the count is hidden and the
     * no-device tip is shown instead.
     */
    override fun showSuccess() {
        door_channel_lv.onRefreshComplete()
        door_num_tv.visibility = View.GONE
        no_device_tip.visibility = View.VISIBLE
    }

    override fun showTipMessage(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            toast(resources.getString(R.string.open_access_failed))
        } else {
            toast(resources.getString(R.string.open_access_failed))
        }
    }

    override fun initData() {
        // A missing argument gives null, and the cast to non-null DeviceEntity then throws.
        mDeviceEntity = arguments?.get(AppConstant.BUNDLE_KEY) as DeviceEntity
        // The presenter hides this dialog once the load finishes, on both success and failure.
        showProgressDialog(R.string.common_msg_wait, false)
        mPresenter.getWebAscDoor(mDeviceEntity)
    }

    override fun initPresenter() {
        mPresenter = ASCDoorPresenter(this, mContext)
    }

    override fun initView(view: View?) {
        // A pull gesture reloads the same device without a progress dialog; the list callbacks end
        // the refresh animation.
        door_channel_lv.setOnRefreshListener(PullToRefreshBase.OnRefreshListener<ListView> { mPresenter.getWebAscDoor(mDeviceEntity) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.device_module_asc_door_channel, container, false)
    }

    /**
     * Delivered on the main thread; the event's cid is passed through unchanged as the door index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VKEvent) {
        val doorIndex = event.cid
        mPresenter.openDoor(mDeviceEntity, doorIndex)
    }

    fun startRefresh() {
        // Uses a safe call because the list view is null while no view exists.
        door_channel_lv?.setRefreshing()
    }

    override fun showDoorChannels(doorChannelList: List<AscDoorChannel>) {
        door_channel_lv.onRefreshComplete()
        door_num_tv.visibility = View.VISIBLE
        // For example, a list of 3 channels puts "3" into the door-count format string.
        door_num_tv.text = String.format(getString(R.string.device_module_web_asc_door_num), doorChannelList.size.toString())
        no_device_tip.visibility = View.GONE
        // The first result creates the adapter and attaches it to the list. Later results replace
        // the data on that same adapter and invalidate it, so the list is redrawn without a new
        // adapter.
        adapter.also {
            if (it == null) adapter = DoorChannelAdapter(mContext, doorChannelList).apply { door_channel_lv.setAdapter(this) }
            else {
                it.setData(doorChannelList)
                it.notifyDataSetInvalidated()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The device is stored as Serializable under BUNDLE_KEY, the same key initData reads.
         */
        fun newInstance(deviceEntity: DeviceEntity) =
                ASCDoorFragment().apply {
                    arguments = Bundle().apply { putSerializable(AppConstant.BUNDLE_KEY, deviceEntity) }
                }
    }
}
