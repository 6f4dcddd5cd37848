/*
 * Shows the user accounts of one device as a pull-to-refresh, swipe-to-delete list, with an empty
 * view for no data or a failed load. The presenter gets the device from the launch bundle in
 * initData and is asked to reload in onResume, on pull-to-refresh and on a matching EventBus
 * event. Results come back through showArcUserList, showArcUserEmpty and showArcUserCount.
 * initView must run before onResume and bindEvent before any list result arrives, since those
 * paths dereference refreshLayout and userAdapter with !!.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.devicemodule.devicemanager_base.contract.ArcUserListView
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceCapsPresenter
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ScheduleItem
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArcUserManagerAdapter
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcUserBean
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.device.module.res.ColorRes
import app.device.module.res.DimenRes
import app.device.module.res.DrawableRes
import app.device.module.res.IdRes2
import app.device.module.res.LayoutRes
import app.device.module.res.StringRes
import java.io.Serializable
import java.util.LinkedHashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * arc 用户管理列表页面
 */
class ArcUserManagerActivity<T : DeviceCapsPresenter> : ArcUserListView,
    OnRefreshListener,
    BaseMvpActivity<T>() {

    /**
     * Created in bindEvent; the delete dialog, row clicks and showArcUserList use it with !!, so
     * they rely on bindEvent having run.
     */
    private var userAdapter: ArcUserManagerAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var titleBar: CommonTitle? = null
    /**
     * One container shared by the empty state and the load-failure state; showEmptyView and
     * showNetworkErrorView swap its icon and tip text before showing it.
     */
    private var noContentView: View? = null

    /**
     * 删除右滑设置
     */
    private inner class SwipeMenuFactory : SwipeMenuCreator {
        /**
         * Every row gets the same single right-side delete item whatever its viewType: 75dp wide
         * and as tall as the row.
         */
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            viewType: Int
        ) {
            val width: Int = resources.getDimensionPixelSize(DimenRes.dp_75)
            swipeRightMenu.addMenuItem(
                SwipeMenuItem(this@ArcUserManagerActivity).setBackground(ColorRes.color_common_btn_delete_bg_h)
                    .setImage(DrawableRes.common_body_leftslide_delete_n)
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16) // 文字大小。
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuFactory()

    /**
     * adapterPosition is captured when the menu is tapped, so confirming deletes the row that was
     * swiped even though the dialog appears later.
     */
    private val menuItemClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            val direction: Int = menuBridge.getDirection()
            // 右侧菜单
            if (direction == -1) {
                val DeleteConfirmDialog =
                    CommonAlertDialog.Builder(this@ArcUserManagerActivity)
                        .setMessage(StringRes.common_msg_del_confirm)
                        .setPositiveButton(StringRes.common_confirm) { _, _ ->
                            (mPresenter as DeviceCapsPresenter).apply {
                                // With no device loaded, confirming closes the dialog and deletes
                                // nothing.
                                if (getDevice() != null) {
                                    //删除用户接口
                                    updateDevice(
                                        getDevice(),
                                        (userAdapter!!.getData(adapterPosition) as ArcUserBean).id,
                                        adapterPosition
                                    )
                                }
                            }
                        }.setNegativeButton(StringRes.common_cancel) { dialog, _ -> dialog.cancel() }
                DeleteConfirmDialog.show()
            }
        }

    /**
     * Removes the row, then rebinds from the removed index through getDataSize items so rows below
     * show their shifted data; removing position 2 of 5 leaves 4 rows and notifies start 2, count
     * 4.
     */
    override fun showArcUserCount(deletedUserPosition: Int) {
        userAdapter?.apply {
            removeData(deletedUserPosition);
            notifyItemRangeChanged(
                deletedUserPosition,
                this.getDataSize()
            );//notify数据更新
        }
    }

    /**
     * Handled on the main thread; only the code "refresh_arc_user_manager_list_action" triggers
     * the spinner and a reload, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceManagerCommonEvent) {
        if ("refresh_arc_user_manager_list_action" == event.code) {
            refreshLayout!!.autoRefresh()
            reloadList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the add or edit screen reloads the list.
        showProgressDialog(StringRes.common_msg_wait, false)
        //页面初始化刷新
        refreshLayout!!.post {
            reloadList()
        }
    }

    /**
     * 刷新用户列表
     */
    private fun reloadList() {
        (mPresenter as DeviceCapsPresenter).apply {
            // Without a device nothing is requested, so the refresh spinner is not finished here.
            if (getDevice() != null) {
                setDeviceEntity(getDevice())
            }
        }
    }

    private fun hideEmptyView() {
        noContentView!!.visibility = View.GONE
    }

    private fun showEmptyView() {
        (findCachedViewById(IdRes2.iv_no_content) as ImageView).setImageResource(DrawableRes.common_no_content_image_bg)
        (findCachedViewById(IdRes2.tv_no_search_result_tip) as TextView).text = getString(StringRes.common_no_project)
        // The same image and text views as showNetworkErrorView, found through findCachedViewById,
        // so each call overwrites the other state's content.
        noContentView!!.visibility = View.VISIBLE
    }

    private fun showNetworkErrorView() {
        (findCachedViewById(IdRes2.iv_no_content) as ImageView).setImageResource(DrawableRes.common_no_content_nowifi_bg)
        (findCachedViewById(IdRes2.tv_no_search_result_tip) as TextView).text = getString(StringRes.text_get_failed)
        noContentView!!.visibility = View.VISIBLE
    }

    /**
     * 跳转到新增用户界面
     */
    private fun goToAddUser() {
        (mPresenter as DeviceCapsPresenter).apply {
            if (getDevice() != null) {
                val bundle = Bundle()
                // The add screen gets only the device; the edit screen in onUserItemClick also
                // gets the tapped user.
                bundle.putSerializable(AppConstant.DEVICE, getDevice());
                this@ArcUserManagerActivity.goToActivity(ArcAddNewUserActivity::class.java, bundle);
            }
        }
    }

    private fun onUserItemClick(
        view: View,
        position: Int
    ) {
        (mPresenter as DeviceCapsPresenter).apply {
            if (getDevice() != null) {
                val bundle = Bundle()
                bundle.putSerializable(AppConstant.DEVICE, getDevice())
                // The tapped item is cast to Serializable and stored under "Arc_User_Bean" beside
                // the device.
                bundle.putSerializable(
                    "Arc_User_Bean",
                    userAdapter!!.getData(position) as Serializable
                );//用户信息
                this@ArcUserManagerActivity.goToActivity(ArcEditUserActivity::class.java, bundle);
            }
        }
    }

    private fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    private fun compareByUserNumber(
        o1: ArcUserBean,
        o2: ArcUserBean
    ): Int {
        // Ascending by userNumber: numbers 3 and 7 give -4, so user 3 sorts first.
        return o1.userNumber - o2.userNumber
    }

    private fun initTitleBar() {
        // Sets the back icon on the left and the add icon on the right; the 0 passed last leaves
        // the third slot without an icon.
        titleBar!!.initView(
            DrawableRes.mobile_common_title_back,
            DrawableRes.selector_home_menu_add_device,
            0
        )
        titleBar!!.setTitleTextCenter(getString(StringRes.remote_type_account))
        titleBar!!.setVisibleBottom(0)
        // Position 0 is the back icon and 2 the add icon; any other position does nothing.
        titleBar!!.setOnTitleClickListener { position: Int ->
            when (position) {
                0 -> {
                    //返回
                    finish()
                }
                2 -> {
                    //添加用户
                    goToAddUser()
                }
            }
        }
    }

    override fun showArcUserEmpty() {
        //页面刷新异常
        showNetworkErrorView()
        finishRefresh()
    }

    override fun showArcUserList(arcUserBeanList: MutableList<ArcUserBean>) {
        // An empty list shows the no-data view and leaves the adapter's old data untouched.
        if (arcUserBeanList.size > 0) { //显示列表
            hideEmptyView()

            val capsEntity = (mPresenter as DeviceCapsPresenter).getDeviceCaps()
            // Without caps, the user-number setting is skipped and the list keeps the order it
            // arrived in.
            if (capsEntity != null) {
                capsEntity.supAlarmUserManagerFeatures?.let { features ->
                    //设置用户数量
                    userAdapter?.setShowUserNumber(features.UserNumber)
                }
                // Sorts the caller's list in place before the adapter gets it.
                arcUserBeanList.sortWith(java.util.Comparator { p0, p1 -> compareByUserNumber(p0, p1) })
            }
            //刷新列表数据
            userAdapter!!.refreshDatas(arcUserBeanList)
        } else {
            //显示无数据页面
            showEmptyView()
        }
        // Both branches end the refresh animation, whether or not a pull started it.
        finishRefresh()
    }

    /**
     * The layout manager, swipe creator and menu listener are set before the adapter.
     */
    override fun bindEvent() {
        recyclerView!!.setLayoutManager(LinearLayoutManager(this@ArcUserManagerActivity))
        recyclerView!!.setSwipeMenuCreator(swipeMenuCreator)
        recyclerView!!.setOnItemMenuClickListener(menuItemClickListener)
        //初始化适配器
        userAdapter = ArcUserManagerAdapter(LayoutRes.adapter_arc_user_manager);
        recyclerView!!.setAdapter(userAdapter)
        userAdapter!!.setOnItemClickListener { view, position -> onUserItemClick(view, position) }
    }

    override fun initData() {
        (mPresenter as DeviceCapsPresenter).dispatchBundleData(getBundle());
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_arc_user_manager)
    }

    override fun initPresenter() {
        // The activity is passed as both constructor arguments, and the result is cast to T
        // without a check.
        mPresenter = ScheduleItem(this, this) as T;
    }

    override fun initView() {
        refreshLayout = findViewById(IdRes2.srl)
        refreshLayout!!.setEnableRefresh(true)
        // Passes this activity, whose onRefresh reloads the list when a refresh is triggered.
        refreshLayout!!.setOnRefreshListener(this)
        titleBar = findViewById(IdRes2.title)
        recyclerView = findViewById(IdRes2.rv)
        // The views are looked up once here; the empty and error views go through
        // findCachedViewById instead.
        noContentView = findViewById(IdRes2.ll_no_device)
        initTitleBar()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        //刷新用户列表
        reloadList()
    }

    /**
     * Keeps insertion order; filled lazily by findCachedViewById.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A missing id is not cached, so each later call calls findViewById again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
