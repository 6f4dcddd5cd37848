/*
 * Shows the alarm parts (sensors) assigned to one area of a device and lets the user reload, add,
 * move, delete or open each part. initView reads the area, the device and the list of all areas
 * from the launch bundle, and bindEvent and initData rely on those fields already being set.
 * initData and the event and refresh handlers ask the presenter for the area's parts, and the
 * results come back through the AlarmPartView callbacks, which fill the adapter and the title
 * count. Tapping a row opens a popup through onPartClick, and a confirmed delete goes to the
 * presenter with the row position, which later returns through showAlarmPartCount.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.manager.Providers
import com.mm.android.devicemodule.devicemanager_base.contract.AlarmPartPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.AlarmPartView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPresenter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.DeviceArcSensorAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.SmartRefreshHeader
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import lib.mobile.core.res.ColorRes
import lib.mobile.core.res.DrawableRes
import lib.mobile.core.res.IdRes2
import lib.mobile.core.res.LayoutRes
import lib.mobile.core.res.StringRes
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 探测器防区设备详情界面
 */
class ArcAreaDetailActivity<T : AlarmPartPresenter> : BaseMvpActivity<T>(), AlarmPartView, OnRefreshListener, DeviceArcSensorAdapter.PartClickListener {

    /**
     * The area whose parts are listed; its id selects the list in requestAlarmPartList, and while
     * it is null no list is requested.
     */
    private var area: AreaRoomBean? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: SwipeRecyclerView? = null

    private var sensorAdapter: DeviceArcSensorAdapter? = null

    /**
     * Supplies the serial number, user name and password for every presenter request; isShared ==
     * 1 turns off adding, moving and deleting.
     */
    private var device: DeviceEntity? = null

    // 所有的防区
    private var allAreas: ArrayList<AreaRoomBean>? = null

    /**
     * Replaced by a new popup each time showMorePopup runs.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 加载报警设备列表
     */
    private fun requestAlarmPartList() {
        // Every caller checks area and device for null first, because the !! here would throw
        // otherwise.
        mPresenter.requestAlarmParts(AreaAlarmPartListReq(device!!.getSn(), device!!.userName,
                device!!.realPwd, area!!.id))
    }

    private fun postDeviceRefreshEvent() {
        if (device != null) {
            val bundle = Bundle()
            // Other screens get the converted device under the event code; nothing is posted while
            // device is null.
            bundle.putSerializable(AppConstant.DEVICE, device!!.toDevice())
            EventBus.getDefault().post(DeviceManagerCommonEvent("device_arc_part_delete_only_refresh_home", bundle))
        }
    }

    /**
     * 删除报警设备
     */
    private fun removeAlarmPart(position: Int) {
        // After the row is removed, the rows from position onward are notified so they rebind with
        // their shifted positions. For example, deleting position 1 from 5 rows leaves 4, and the
        // title becomes "(4)".
        val adapter = sensorAdapter
        adapter!!.removeData(position)
        val size = adapter.dataSize
        adapter.notifyItemRangeChanged(position, size)
        updateTitleCount(size)
    }

    /**
     * Despite its name, position is the part count shown in brackets, so 3 gives the detector
     * label followed by "(3)".
     */
    private fun updateTitleCount(position: Int) {
        val tvCount = findCachedView(IdRes2.tv_alarm_part_sum) as TextView
        tvCount.text = getString(StringRes.gate_detector) + "(" + position + ")"
    }

    /**
     * The empty view is shown only when the adapter exists and has no rows; a null adapter hides
     * it.
     */
    private fun updateEmptyView() {
        if (sensorAdapter != null) {
            if (sensorAdapter!!.dataSize <= 0) {
                (findCachedView(IdRes2.ll_no_area) as RelativeLayout).visibility = View.VISIBLE
                return
            }
        }
        (findCachedView(IdRes2.ll_no_area) as RelativeLayout).visibility = View.GONE
    }

    /**
     * 显示报警设备的更多操作弹窗
     */
    private fun showMorePopup(v: View?, alarmPartEntity: AlarmPartEntity, position: Int) {
        popupWindow = PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        if (popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
        // The content view is inflated fresh on each call. The transparent background and outside
        // touch let a tap outside dismiss the popup, and the dismiss listener undoes the 0.7
        // dimming set before showing.
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(LayoutRes.device_module_arc_more_pop, null)
        popupWindow!!.contentView = contentView
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { setWindowAlpha(1f) }

        // Details opens ArcPartEditActivity for "DoorMagnetism" parts and the provider's detail
        // class for any other type, passing the device, all areas and the tapped part.
        var tv = contentView.findViewById<View>(IdRes2.pop_device_detail)
        tv.setOnClickListener {
            popupWindow!!.dismiss()
            if (device != null) {
                val bundle = Bundle()
                bundle.putSerializable("device", device)
                bundle.putSerializable("allAreaDatas", allAreas)
                bundle.putSerializable("device_part", sensorAdapter!!.getData(position) as Serializable)
                goToActivity(if ("DoorMagnetism" == sensorAdapter!!.getData(position).type) ArcPartEditActivity::class.java
                        else Providers.getAlarmPartProvider().getArcPartDetailActivityClass(), bundle)
            }
        }

        // Channel posts a FlutterExEvent "deviceChannel" that carries the part.
        tv = contentView.findViewById(IdRes2.pop_device_channel)
        tv.setOnClickListener {
            popupWindow!!.dismiss()
            val bundle = Bundle()
            bundle.putSerializable("ArcPartInfo", alarmPartEntity)
            EventBus.getDefault().post(FlutterExEvent("deviceChannel", bundle))
        }
        // The channel item's visibility changes only when the caps report supIndexInfo and the
        // part has an external sensor list. With one sensor, the item shows only if that sensor's
        // enable flag is true. With two, it hides only if both flags are false, so [false, null]
        // still shows it. Other list sizes keep the layout's visibility.
        val deviceCaps = Gsoner.getInstance().fromJson(device?.caps, DeviceCaps::class.java)
        val sensorList = alarmPartEntity.externalSensorList
        if (deviceCaps.supIndexInfo && sensorList != null) {
            if (sensorList.size == 1) {
                tv.visibility = if (sensorList[0].externalSensorEnable == true) View.VISIBLE else View.GONE
            }
            if (sensorList.size == 2) {
                tv.visibility = if (sensorList[0].externalSensorEnable == false && sensorList[1].externalSensorEnable == false) View.GONE else View.VISIBLE
            }
        }

        // Move is refused with a toast while isAreaEditable is false. Otherwise it opens
        // ArcAreaListActivity with the part's shortAddr and the fromAreaDetail flag.
        tv = contentView.findViewById(IdRes2.pop_move)
        tv.setOnClickListener {
            popupWindow!!.dismiss()
            if (isAreaEditable) {
                if (device != null) {
                    val bundle = Bundle()
                    bundle.putInt("alarmPartShortAddr", (sensorAdapter!!.getData(position) as AlarmPartEntity).shortAddr)
                    bundle.putBoolean("fromAreaDetail", true)
                    bundle.putSerializable(AppConstant.DEVICE, device)
                    goToActivity(ArcAreaListActivity::class.java, bundle)
                }
            } else {
                showToastInfo(StringRes.defence_is_setting_please_dis)
            }
        }

        (contentView.findViewById<View>(IdRes2.pop_device_detail)).isEnabled = alarmPartEntity.online == 2
        (contentView.findViewById<View>(IdRes2.pop_device_detail)).alpha = if (alarmPartEntity.online == 2) 1.0f else 0.5f

        (contentView.findViewById<View>(IdRes2.pop_device_channel)).isEnabled = alarmPartEntity.online == 2
        (contentView.findViewById<View>(IdRes2.pop_device_channel)).alpha = if (alarmPartEntity.online == 2) 1.0f else 0.5f

        (contentView.findViewById<View>(IdRes2.pop_move)).isEnabled = alarmPartEntity.online == 2
        (contentView.findViewById<View>(IdRes2.pop_move)).alpha = (if (alarmPartEntity.online == 2) 1.0f else 0.5f).toFloat()

        // Delete uses the same editable check and then asks for confirmation, using the serial
        // number of the part at position.
        tv = contentView.findViewById(IdRes2.pop_delete)
        tv.setOnClickListener {
            popupWindow!!.dismiss()
            if (isAreaEditable) {
                if (device != null) {
                    val deviceEntity = device
                    val sensorSn = (sensorAdapter!!.getData(position) as AlarmPartEntity).sn
                    showDeleteDialog(deviceEntity!!, sensorSn, position)
                }
            } else {
                showToastInfo(StringRes.defence_is_setting_please_dis)
            }
        }

        // The items above were enabled only when online == 2. For a shared device, move and delete
        // are then disabled whatever the online state.
        if (device != null) {
            if (device!!.isShared == 1) {
                contentView.findViewById<View>(IdRes2.pop_move).alpha = 0.5f
                contentView.findViewById<View>(IdRes2.pop_move).isEnabled = false
                contentView.findViewById<View>(IdRes2.pop_delete).alpha = 0.5f
                contentView.findViewById<View>(IdRes2.pop_delete).isEnabled = false
            }
        }

        // The location is in window coordinates, and v must not be null.
        val location = getViewLocation(v!!)
        val xPos = location[0]//获取view的坐标x
        val yPos = location[1]//获取view的坐标y

        setWindowAlpha(0.7f)
        // When there is too little room below, the popup is placed at the anchor's y minus the
        // popup height measured in shouldShowPopupAbove, with the down-pointing arrow shown.
        // Otherwise it drops down 7dp up into the anchor, with the up arrow shown.
        if (shouldShowPopupAbove(v, contentView)) {
            contentView.findViewById<View>(IdRes2.pop_bg_arrow).visibility = View.GONE
            contentView.findViewById<View>(IdRes2.pop_bg_arrow_down).visibility = View.VISIBLE
            popupWindow!!.showAtLocation(v, Gravity.START or Gravity.TOP, xPos, yPos - contentView.measuredHeight)
        } else {
            popupWindow!!.showAsDropDown(v, 0, -UIUtils.dip2px(this, 7f))
            contentView.findViewById<View>(IdRes2.pop_bg_arrow).visibility = View.VISIBLE
            contentView.findViewById<View>(IdRes2.pop_bg_arrow_down).visibility = View.GONE
        }
    }

    override fun initLayout() {
        setContentView(LayoutRes.activity_arc_area_detail)
    }

    override fun initPresenter() {
        // ArcPresenter is cast unchecked to the type parameter T.
        mPresenter = ArcPresenter(this, this) as T
    }

    override fun bindEvent() {
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // The adapter gets the device caps parsed from JSON, so device must already have been read
        // in initView.
        val adapter = DeviceArcSensorAdapter(LayoutRes.adapter_device_arc_sensor, Gsoner.getInstance().fromJson(device!!.caps, DeviceCaps::class.java))
        sensorAdapter = adapter
        adapter.setListener(this)
        recyclerView!!.adapter = adapter
        if (device != null) {
            // For a shared device, the add button is dimmed and the method returns before a click
            // listener is attached, so the button does nothing.
            if (device!!.isShared == 1) {
                val addSensorBtn = findCachedView(IdRes2.ll_add_fitting) as LinearLayout
                addSensorBtn.isEnabled = false
                addSensorBtn.alpha = 0.5f
                return
            }
        }
        val addSensorBtn = findCachedView(IdRes2.ll_add_fitting) as LinearLayout
        addSensorBtn.isEnabled = true
        addSensorBtn.alpha = 1f
        addSensorBtn.setOnClickListener {
            // Adding needs an editable area and a non-null device and area; the device and target
            // area go to the add flow with request code 100.
            if (isAreaEditable && device != null && area != null) {
                val bundle = Bundle()
                bundle.putSerializable("aboutGateDevice", device)
                bundle.putSerializable("arcTargetArea", area)
                Providers.getDeviceAddProvider().openDeviceAdd(this, 100, bundle)
            } else {
                showToastInfo(StringRes.defence_is_setting_please_dis)
            }
        }
    }

    override fun initData() {
        initTitleBar(area)
        // The title is set even without data, but loading starts, behind a non-cancelable wait
        // dialog, only when both area and device are present.
        if (area != null && device != null) {
            showProgressDialog(StringRes.common_msg_wait, false)
            requestAlarmPartList()
        }
    }

    override fun initView() {
        refreshLayout = findViewById(IdRes2.srl)
        // Only pull-to-refresh is enabled, and this activity handles it in onRefresh.
        refreshLayout!!.setEnableRefresh(true)
        refreshLayout!!.setEnableLoadMore(false)
        refreshLayout!!.setEnableAutoLoadMore(false)
        refreshLayout!!.setOnRefreshListener(this)
        (findCachedView(IdRes2.srh_head) as SmartRefreshHeader).setBackgroundColor(resources.getColor(ColorRes.color_common_all_page_bg))

        recyclerView = findViewById(IdRes2.rv)

        // Shows a count of 0 until the first list arrives.
        updateTitleCount(0)

        // Each field is read only when its key is present in the bundle and stays null otherwise.
        if (bundle != null && bundle.containsKey("allAreaDatas")) {
            allAreas = bundle.getSerializable("allAreaDatas") as ArrayList<AreaRoomBean>?
        }

        if (bundle != null && bundle.containsKey("arcArea")) {
            area = bundle.getSerializable("arcArea") as AreaRoomBean?
        }
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity?
        }
    }

    private fun initTitleBar(area: AreaRoomBean?) {
        val areaDetailTitleView = findCachedView(IdRes2.arc_area_detail_title) as CommonTitle
        areaDetailTitleView.initView(DrawableRes.mobile_common_title_back, 0, 0)
        areaDetailTitleView.setVisibleBottom(View.VISIBLE)
        // The title text is replaced only when the area name is neither null nor empty.
        if (area != null && StringUtils.notNullNorEmpty(area.name)) {
            (findCachedView(IdRes2.arc_area_detail_title) as CommonTitle).setTitleTextCenter(area.name)
        }
        // Position 0 of the title bar closes the screen.
        areaDetailTitleView.setOnTitleClickListener { position ->
            when (position) {
                0 -> finish()
            }
        }
    }

    /**
     * Always stops the refresh animation. A non-empty list fills the adapter and hides the empty
     * view; a null or empty list clears the adapter and shows the empty view.
     */
    override fun showAlarmParts(list: List<AlarmPartEntity>?) {
        finishRefreshing()
        if (list != null && list.size > 0) {
            updateTitleCount(list.size)
            (findCachedView(IdRes2.ll_no_area) as RelativeLayout).visibility = View.GONE
            sensorAdapter!!.refreshDatas(list)
        } else {
            updateTitleCount(0)
            sensorAdapter?.refreshDatas(emptyList<AlarmPartEntity>())
            (findCachedView(IdRes2.ll_no_area) as RelativeLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The position here is treated as the index of the deleted row: the row is dropped, the home
     * screen is told to refresh, and the empty view is updated.
     */
    override fun showAlarmPartCount(position: Int) {
        removeAlarmPart(position)
        postDeviceRefreshEvent()
        updateEmptyView()
    }

    /**
     * On a load failure, the empty view and a failure toast are shown and the current rows are
     * kept.
     */
    override fun hideAlarmParts() {
        finishRefreshing()
        (findCachedView(IdRes2.ll_no_area) as RelativeLayout).visibility = View.VISIBLE
        showToast(StringRes.text_get_failed)
    }

    /**
     * Shows the header layout above the list.
     */
    override fun showAlarmPartEmpty() {
        (findCachedView(IdRes2.rv_area_detail_head) as RelativeLayout).visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(deviceManagerCommonEvent: DeviceManagerCommonEvent) {
        // Any of these three event codes reloads the list when area and device are known.
        if ("refresh_arc_detail_alarm_part_list_action" == deviceManagerCommonEvent.code
                || "device_arc_part_delete" == deviceManagerCommonEvent.code
                || "device_arc_update_arc" == deviceManagerCommonEvent.code) {
            if (area != null && device != null) {
                // autoRefresh plays the header animation while the list is requested explicitly on
                // the next line.
                refreshLayout!!.autoRefresh()
                requestAlarmPartList()
            }
        }
    }

    /**
     * Pull-to-refresh reloads only when both area and device are set; the animation stops in
     * showAlarmParts or hideAlarmParts.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (area != null && device != null) {
            requestAlarmPartList()
        }
    }

    override fun onPartClick(view: View?, alarmPartEntity: AlarmPartEntity, position: Int) {
        showMorePopup(view, alarmPartEntity, position)
    }

    private fun showDeleteDialog(device: DeviceEntity, sensorSn: String, position: Int) {
        // The dialog cannot be dismissed by back or an outside tap. Cancel just closes it, and
        // confirming sends the delete request with position, so the callback removes the matching
        // row.
        CommonAlertDialog.Builder(this@ArcAreaDetailActivity)
                .setMessage(StringRes.message_msg_del_confirm)
                .setCancelable(false)
                .setNegativeButton(StringRes.common_cancel, null)
                .setPositiveButton(StringRes.common_title_del) { dialog, which ->
                    //请求删除报警设备
                    mPresenter.deleteAlarmPart(ArcDeleteAlarmPartReq(device.getSn(), device.userName, device.realPwd, sensorSn), position)
                }.show()
    }

    private fun getViewLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    /**
     * The refresh header closes after an 800 ms delay.
     */
    private fun finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout!!.finishRefresh(800)
        }
    }

    /**
     * The window's alpha is changed, and on devices whose manufacturer is "huawei" or "HUAWEI",
     * FLAG_DIM_BEHIND is also added below 1 and cleared at 1. Reassigning the attributes applies
     * the change.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        val manufacturer = Build.MANUFACTURER
        if ("huawei" == manufacturer || "HUAWEI" == manufacturer) {
            if (alpha == 1f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        window.attributes = lp
    }

    // 存在已启用且处于p1或T模式的防区时不可编辑
    private val isAreaEditable: Boolean
        get() {
            // Editing is blocked if any enabled area is in mode p1 or T, ignoring case. For
            // example, an enabled "P1" area gives false, a disabled "T" area does not, and an
            // empty list gives true.
            for (area in allAreas!!) {
                if (area.isEnable) {
                    if ("p1".equals(area.mode, ignoreCase = true) || "T".equals(area.mode, ignoreCase = true)) {
                        return false
                    }
                }
            }
            return true
        }

    /**
     * 判断是否应该向上显示弹出窗口
     */
    private fun shouldShowPopupAbove(anchor: View, contentView: View): Boolean {
        // Uses the anchor's window position plus its height to find where the space below begins.
        val location = getViewLocation(anchor)
        val anchorHeight = anchor.height
        // 获取屏幕高度
        val screenHeight = DisplayUtil.getScreenHeight(this)
        // 测量弹出窗口内容视图的高度
        contentView.measure(0, 0)
        // measure(0, 0) asks for the natural size, and the measured height is reused when the
        // popup is placed above. For example, with a 2000 px screen, an anchor top of 1700 and an
        // anchor height of 100, 200 px remain below, so a 300 px popup goes above.
        val popupHeight = contentView.measuredHeight
        // 判断锚视图下方可用空间高度是否足够显示弹出窗口
        val spaceBelow = screenHeight - location[1] - anchorHeight
        return spaceBelow < popupHeight
    }

    // 已查找视图的缓存
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Only found views are cached, so an id that is not found is looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
