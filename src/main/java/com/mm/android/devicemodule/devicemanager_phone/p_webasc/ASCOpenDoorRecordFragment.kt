/*
 * Shows a device's door-open records in a pull-to-refresh list and gets them through the
 * presenter. create() stores the DeviceEntity in the arguments. initPresenter reads it back,
 * derives the Device and builds ASCOpenDoorRecordPresenter. initData shows a wait dialog and asks
 * the presenter for records. The presenter answers through showOpenRecords, showEmptyRecords or
 * showRecordError, and each of these first ends the refresh animation. Tapping the adapter's
 * load-more entry opens AccessControlOpenRecordActivity instead of paging inside this list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter.AccessControlRecordAdapter
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.utils.AppConstant

import app.device.module.resources.IdRes
import app.device.module.resources.LayoutRes
import app.device.module.resources.StringRes

class ASCOpenDoorRecordFragment : BaseMvpFragment<DoorChannelSwitchPresenter>(), OpenRecordView, PullToRefreshBase.OnRefreshListener2<ListView> {

    private var listView: PullToRefreshListView? = null
    private var device: Device? = null
    private var deviceEntity: DeviceEntity? = null
    private var adapter: AccessControlRecordAdapter? = null
    private var noRecordContainer: RelativeLayout? = null
    private var records: ArrayList<AccessControlOpenRecord>? = null
    private var noRecordText: TextView? = null
    /**
     * Passed as the start offset on each request; nothing here changes it from 0.
     */
    private var offset = 0
    /**
     * Largest number of real records kept in the list; showOpenRecords trims to it.
     */
    private val pageSize = 50;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(LayoutRes.device_module_asc_open_door_record, container, false);
    }

    override fun initData() {
        mPresenter.dispatchBundleData(arguments);
        records = ArrayList()
        // A request is made only when initPresenter has already read deviceEntity from the
        // arguments; the wait dialog is closed by the presenter's hideProgressDialog call.
        if (mPresenter != null && deviceEntity != null) {
            showProgressDialog(StringRes.common_msg_wait, false)
            mPresenter.switchChannel(deviceEntity!!, offset)
        }
    }

    override fun onPullUpToRefresh(base: PullToRefreshBase<ListView>?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initPresenter() {
        // Requires arguments built by create(): a missing or differently typed entry makes this
        // non-null cast throw.
        deviceEntity = arguments?.get(AppConstant.BUNDLE_KEY) as DeviceEntity
        device = deviceEntity?.toDevice()
        mPresenter = ASCOpenDoorRecordPresenter(this, mContext)
    }

    override fun initView(view: View) {
        noRecordContainer = view.findViewById(IdRes.norecord_rl_container)
        listView = view.findViewById(IdRes.access_control_recyclerview)
        noRecordContainer = view.findViewById(IdRes.norecord_rl_container)
        noRecordText = view.findViewById(IdRes.norecord_tv)
        listView!!.setOnRefreshListener(this)
        // The adapter starts on the same empty list that initData created.
        adapter = AccessControlRecordAdapter(records, context, 2);
        adapter!!.setDevice(device)
        listView!!.setAdapter(adapter)
        // "Load more" leaves this screen and hands the Device to the full record activity under
        // the "device" key.
        adapter!!.setOnLoadMoreListener { val intent =
            Intent(context, AccessControlOpenRecordActivity::class.java)
            intent.putExtra("device",device)

            startActivity(intent) }
    }

    override fun onPullDownToRefresh(base: PullToRefreshBase<ListView>?) {
        // Pull-down reloads from the same offset; the !! requires that deviceEntity was set in
        // initPresenter.
        mPresenter.switchChannel(deviceEntity!!, offset)
    }

    /**
     * Example: 73 incoming records are cut to 50, then the -1 entry is added, which gives 51 rows;
     * exactly 50 also gives 51; 49 is kept unchanged with no extra entry.
     */
    override fun showOpenRecords(list: ArrayList<AccessControlOpenRecord>) {
        completeRefresh()
        // Empties the list the adapter currently holds before a new one is swapped in below.
        records!!.clear()
        // Trim to one page and append a placeholder entry at the end
        if (list.size >= pageSize) {
            while (list.size > pageSize)
            {
                list.removeAt(pageSize);
            }
            list.add(AccessControlOpenRecord(-1))
        }
        if (list.size > 0) {
            // From here the fragment holds the presenter's list, so a later clear in
            // updateListVisibility(false) empties the same list the adapter was given.
            records = list
            adapter!!.setRecords(records)
            updateListVisibility(true)
        } else {
            updateListVisibility(false)
        }
    }

    /**
     * true shows the list and hides the no-record view; false also clears the records and tells
     * the adapter. INVISIBLE keeps the list's layout space while the message is shown.
     */
    fun updateListVisibility(visible: Boolean) {
        if (visible) {
            noRecordContainer!!.visibility = View.GONE
            listView!!.visibility = View.VISIBLE
        } else {
            records!!.clear()
            adapter!!.notifyDataSetChanged()
            listView!!.visibility = View.INVISIBLE
            noRecordContainer!!.visibility = View.VISIBLE
            noRecordText!!.setText(context!!.getText(StringRes.device_function_open_door_record_no))
        }
    }

    override fun showEmptyRecords() {
        completeRefresh()
        updateListVisibility(false)
    }

    /**
     * Either branch shows the same generic failure text, so the content of errorMsg is never
     * displayed.
     */
    override fun showRecordError(errorMsg: String?) {
        completeRefresh()
        if (TextUtils.isEmpty(errorMsg)) {
            toast(getResources().getString(StringRes.text_get_failed));
        } else {
            toast(getResources().getString(StringRes.text_get_failed));
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun refresh() {
        // Does nothing if initView has not run yet.
        listView?.setRefreshing()
    }

    /**
     * 完成下拉刷新以及加载更多的操作
     */
    private fun completeRefresh() {
        listView?.onRefreshComplete()
    }

    companion object Factory {
        /**
         * The way to supply the DeviceEntity that initPresenter reads; it is stored as
         * Serializable under BUNDLE_KEY.
         */
        fun create(entity: DeviceEntity): ASCOpenDoorRecordFragment {
            val fragment = ASCOpenDoorRecordFragment()
            val bundle = Bundle()
            bundle.putSerializable(AppConstant.BUNDLE_KEY, entity)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
