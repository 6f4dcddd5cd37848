/*
 * Shows the maintain-service list with pull-to-refresh and an empty-state view. Setup is split
 * across BaseMvpActivity hooks: initView finds the views, bindEvent configures SmartRefreshLayout
 * and attaches MaintainServiceAdapter, and initPresenter creates MaintainServicePresenter.
 * initData and onRefresh both ask the presenter for data. The presenter answers through
 * onGetMaintainServiceSuccess or onGetMaintainServiceFailed, which end the refresh animation and
 * switch between the list and the empty view.
 */
package com.mm.android.phone.kotlin

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.MVSPROPlus.R
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.entity.MaintainServiceInfo
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.SmartRefreshHeader
import com.mm.android.phone.adapter.MaintainServiceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import lib.mobile.business.module.service.contract.IMaintainServicePresenter
import lib.mobile.business.module.service.contract.IMaintainServiceView
import lib.mobile.business.module.service.presenter.MaintainServicePresenter

/**
 * Shows the maintain-service list. onRefresh reloads it from the presenter, and the list is filled in
 * through the view callbacks.
 */
class MaintainServiceActivity<T : IMaintainServicePresenter> : BaseMvpActivity<T>(), IMaintainServiceView, OnRefreshListener {

    private var titleBar: CommonTitle? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: MaintainServiceAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null

    override fun initLayout() {
        setContentView(R.layout.activity_maintain_service)
    }

    override fun initView() {
        titleBar = findViewById(R.id.title)
        initTitleBar()
        recyclerView = findViewById(R.id.rv_maintain_service)
        refreshLayout = findViewById(R.id.srl)
    }

    override fun initData() {
        showProgressDialog(R.string.common_msg_wait, false)
        loadData()
    }

    override fun initPresenter() {
        // The cast to T is unchecked; the presenter receives this activity as its view.
        mPresenter = MaintainServicePresenter(this) as T
    }

    /**
     * Uses !! on refreshLayout and recyclerView, so initView must have run first. Refresh is
     * enabled and load-more is off, so the list is only ever reloaded whole.
     */
    override fun bindEvent() {
        val layout = refreshLayout!!
        layout.setEnableRefresh(true)
        layout.setEnableLoadMore(false)
        layout.setEnableAutoLoadMore(false)
        layout.setOnRefreshListener(this)
        (findCachedView(ViewIds.srh_head) as SmartRefreshHeader)
            .setBackgroundColor(resources.getColor(R.color.color_common_all_page_bg))
        val view = recyclerView!!
        view.layoutManager = LinearLayoutManager(this)
        adapter = MaintainServiceAdapter(this, R.layout.adapter_maintain_service)
        view.adapter = adapter
    }


    /**
     * 初始化titlebar
     */
    private fun initTitleBar() {
        titleBar!!.run {
            initView(R.drawable.mobile_common_title_back, 0, 0)
            setTitleTextCenter(getString(R.string.maintain_service))
            setVisibleBottom(0)
            // Each click type is passed on to onTitleClick.
            setOnTitleClickListener { layoutType -> onTitleClick(this@MaintainServiceActivity, layoutType) }
        }
    }

    private fun onTitleClick(activity: MaintainServiceActivity<*>, layoutType: Int) {
        // Type 0 closes the screen; other types are ignored.
        if (layoutType == 0) {
            activity.finish()
        }
    }

    /**
     * 获取运营商数据
     */
    private fun loadData() {
        mPresenter.requestMaintainServiceInfo()
    }

    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        loadData()
    }


    /**
     * The refresh animation ends after an 800 ms delay, and the call is skipped if the layout was
     * never found.
     */
    private fun finishRefresh() {
        refreshLayout?.finishRefresh(800)
    }

    override fun onGetMaintainServiceSuccess(datas: MutableList<MaintainServiceInfo>) {
        LogUtil.i("获取运营商数据成功")
        finishRefresh()
        // An empty list shows the empty view and leaves the adapter's current items untouched.
        if (datas.size > 0) {
            hideEmptyView()
            adapter!!.refreshDatas(datas)
        } else {
            showEmptyView()
        }
    }

    private fun hideEmptyView() {
        (findCachedView(ViewIds.ll_no_data) as RelativeLayout).visibility = View.GONE
    }

    private fun showEmptyView() {
        (findCachedView(ViewIds.ll_no_data) as RelativeLayout).visibility = View.VISIBLE
    }

    /**
     * A failure shows the empty view no matter what the list holds, along with a toast.
     */
    override fun onGetMaintainServiceFailed() {
        finishRefresh()
        showEmptyView()
        showToastInfo(R.string.text_get_failed)
    }

    /**
     * 因为Activity中缓存View，处理复用时 findViewById
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * As in the other activities, only non-null views are cached, so a missing view is searched
     * for again on each call.
     */
    fun findCachedView(viewRes: Int): View? {
        val cached = viewCache[viewRes]
        if (cached == null) {
            val viewFound = findViewById<View>(viewRes)
            if (viewFound == null) {
                return null
            } else {
                val viewNonnull = viewFound
                viewCache[viewRes] = viewNonnull
                return viewNonnull
            }
        } else {
            return cached
        }
    }
}
