/*
 * Shows an alarm hub device's areas and sensors in two swappable fragments, and sends arm and
 * disarm commands for the whole device or for selected areas through the presenter. Button clicks
 * build ArcDeviceAreaModeReq objects from the device serial, user, password and a mode, and the
 * presenter reports back through the ModeView methods such as showModeProgress, updateMode,
 * showModeList and showModeSetting. While a countdown dialog runs, the nested CountDownCallback
 * posts a "Query" request through the handler on every tenth tick, and it sends an "Immediate"
 * request when the countdown finishes. lastModeReq holds the request being counted down, so the
 * dialog buttons and the callback resend the same device, mode and rooms. Area state is read from
 * and written back to the area fragment, so most methods need showFragment(0) to have created that
 * fragment first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.client.core.device.ColorRes
import app.client.core.device.DrawableRes
import app.client.core.device.IdRes
import app.client.core.device.LayoutRes
import app.client.core.device.StringRes
import app.manager.Providers
import com.alibaba.android.arouter.launcher.ARouter
import com.mm.android.devicemodule.devicemanager_base.contract.AreaModePresenter
import com.mm.android.devicemodule.devicemanager_base.contract.ModeView
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcAreaFragment
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcSensorFragment
import com.mm.android.devicemodule.devicemanager_phone.widget.SwitchTextView
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonScrollDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.CountDownDialog
import com.mm.android.mobilecommon.widget.NumberCountDown
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Generic over the presenter type so that initPresenter can cast ArcHomePresenter to T. The
 * activity is the click listener for the add-operation row, the three all-mode buttons and the
 * cancel link in the authorization tips.
 */
class TelriLorArcHomeActivity<T : AreaModePresenter> : BaseMvpActivity<T>(), ModeView, View.OnClickListener {

    /**
     * Device shown on this screen. initView reads it from the launch bundle, and onActivityResult
     * replaces it when a device with a different serial comes back. Many methods dereference it
     * with !!, so they expect it to be set.
     */
    private var deviceEntity: DeviceEntity? = null

    /**
     * Created on first use by showFragment. Most area lookups cast it to DeviceArcAreaFragment
     * without a null check, so they rely on initData having shown position 0.
     */
    private var areaFragment: Fragment? = null
    private var sensorFragment: Fragment? = null
    /**
     * Fragment currently shown in fl_content; switchFragment hides it before it shows or adds the
     * next one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Built once, at the first arming failure in updateMode, and reused afterwards. Its force-arm
     * listener is set again on every show, so it always uses the latest mode.
     */
    private var forceArmDialog: CommonScrollDialog? = null
    /**
     * Created on the first showModeProgress call and reused afterwards. dismissCountDown closes it
     * and also drops any pending query messages.
     */
    private var countDownDialog: CountDownDialog? = null
    /**
     * Latest request reported by showModeProgress. The dialog buttons and CountDownCallback copy
     * their fields from this request, not from the request they captured, so the newest request
     * wins.
     */
    private var lastModeReq: ArcDeviceAreaModeReq? = null

    /**
     * Selects which of the two title bar layouts setupTitle builds.
     */
    private var fromHomePage = false

    /**
     * Message code shared by the handler, CountDownCallback.onTick and the removeMessages call in
     * dismissCountDown, so a pending query is dropped once the countdown closes.
     */
    private var msgWhat = 1
    /**
     * Handler created with the activity and tied to the looper of the thread that builds it. It
     * forwards only messages that carry msgWhat and a request payload to setAreaModeValue.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == msgWhat) {
                if (msg.obj != null && msg.obj is ArcDeviceAreaModeReq) {
                    if (mPresenter != null) {
                        //正在布防
                        mPresenter.setAreaModeValue(msg.obj as ArcDeviceAreaModeReq)
                    }
                }
            }
        }
    }

    /**
     * Looks up an area's display name by id in the area fragment's list and falls back to "Area"
     * plus the id; for example, id 2 with no match gives "Area2". Callers pass detail.area - 1, so
     * an area number of 3 is matched against id 2.
     */
    private fun getAreaName(areaId: Int): String {
        var areaName = "Area$areaId"
        val datas: ArrayList<AreaRoomBean?> = (areaFragment as DeviceArcAreaFragment<*>).allArea
        if (datas != null && datas.size > 0) {
            for (areaBean in datas) {
                if (areaBean != null && areaBean.getId() == areaId) {
                    areaName = areaBean.getName()
                    break
                }
            }
        }
        return areaName
    }

    /**
     * Returns the area fragment's hasAreas() result, not which side of the switch is active.
     * Callers use it to decide whether to clear the selection or to collect the selected rooms.
     */
    private fun isAreaFragmentSelected(): Boolean {
        return (areaFragment as DeviceArcAreaFragment<*>).hasAreas()
    }

    /**
     * Builds the title bar in one of two layouts. From the home page it adds a second right icon,
     * and click index 0 closes, 2 opens the alarm player settings and 3 opens the function page.
     * Otherwise index 0 closes and 2 opens the function page. The device name replaces the title
     * text only when it is not empty.
     */
    private fun setupTitle(fromHomePage: Boolean) {
        if (fromHomePage) {
            findViewById<CommonTitle>(IdRes.ct_device_bar_title).initView(
                DrawableRes.common_nav_home_white_selector, DrawableRes.title_dev_list_btn_white,
                StringRes.text_wired_network_setting_gateway
            )
            findViewById<CommonTitle>(IdRes.ct_device_bar_title)
                .setIconRight2(DrawableRes.title_setting_btn_white_selector)
            findViewById<CommonTitle>(IdRes.ct_device_bar_title).setOnTitleClickListener { i ->
                if (i == 0) {
                    finish()
                } else if (i == 2) {
                    openDeviceSettings()
                } else if (i == 3) {
                    openDeviceFunctionPage()
                }
            }
        } else {
            findViewById<CommonTitle>(IdRes.ct_device_bar_title).initView(
                DrawableRes.title_btn_back_white,
                DrawableRes.title_setting_btn_white_selector, StringRes.text_wired_network_setting_gateway
            )
            findViewById<CommonTitle>(IdRes.ct_device_bar_title).setOnTitleClickListener { i ->
                if (i == 0) {
                    finish()
                } else if (i == 2) {
                    openDeviceFunctionPage()
                }
            }
        }
        findViewById<CommonTitle>(IdRes.ct_device_bar_title).setTextColorCenter(ColorRes.color_common_button_text)
        if (deviceEntity != null) {
            if (StringUtils.notNullNorEmpty(deviceEntity!!.deviceName))
                findViewById<CommonTitle>(IdRes.ct_device_bar_title)
                    .setTitleTextCenter(deviceEntity!!.deviceName)
        }
    }

    /**
     * Calls setAreaStatus(false) only when the switch reports no area selection. onActivityResult
     * calls this before it shows the area fragment for a new device.
     */
    private fun resetSwitchStatus() {
        val switchView = findViewById<SwitchTextView>(IdRes.stv_switch)
        if (!switchView.isAreaSelected()) {
            switchView.setAreaStatus(false)
        }
    }

    /**
     * Asks the main provider to open the alarm player page for this device id with the type "arc";
     * deviceEntity must be set.
     */
    private fun openDeviceSettings() {
        Providers.getDMSSMainProvider().startAlarmPlayer(this, deviceEntity!!.id, "arc")
    }

    /**
     * Position 0 is the area list and 1 is the sensor list; any other position does nothing. Each
     * fragment is built from the current deviceEntity on first use and reused until
     * onActivityResult clears it.
     */
    private fun showFragment(position: Int){
        when (position) {
            0 -> {
                if (areaFragment == null) {
                    areaFragment = DeviceArcAreaFragment.newInstance(deviceEntity)
                }
                switchFragment(areaFragment!!)
            }
            1 -> {
                if (sensorFragment == null) {
                    sensorFragment = DeviceArcSensorFragment.newInstance(deviceEntity)
                }
                switchFragment(sensorFragment!!)
            }
        }

    }

    /**
     * Reads the locally stored device by serial, with the account name from getUsername(3). It
     * enables the three all-mode buttons only when allDefence is 0; any other value, or no stored
     * record, disables them. Nothing changes when the DAO or deviceEntity is null.
     */
    private fun updateAllDefenceState() {
        val dao = DeviceDao.getInstance(
            this,
            Providers.getApiAccountCustomProvider().getUsername(3)
        )
        if (dao != null && deviceEntity != null) {
            val device = dao.getDeviceBySN(deviceEntity!!.sn)
            if (device != null && device.allDefence == 0) {
                setAllButtonsEnabled(true)
            } else {
                setAllButtonsEnabled(false)
            }
        }
    }

    /**
     * Clears any area selection first, then routes to the function page with the full area list
     * and the device converted by toDevice(). The area fragment must exist, because it is cast
     * without a check.
     */
    private fun openDeviceFunctionPage() {
        if (isAreaFragmentSelected()) {
            (areaFragment as DeviceArcAreaFragment<*>).clearSelection()
        }
        val request = ARouter.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
        request.withSerializable(
            "allAreaDatas",
            (areaFragment as DeviceArcAreaFragment<*>).allArea
        )
        request.withSerializable(AppConstant.DEVICE, deviceEntity!!.toDevice())
        request.navigation()
    }

    /**
     * Returns early when the target has the same class name as the visible current fragment and
     * has no arguments. Otherwise it hides the current fragment and either shows the target, if it
     * is already added, or adds it to fl_content. commitAllowingStateLoss keeps the commit from
     * throwing after the activity state has been saved.
     */
    private fun switchFragment(targetFragment: Fragment) {
        if (currentFragment != null
            && currentFragment!!.javaClass.name.equals(targetFragment.javaClass.name, ignoreCase = true)
            && currentFragment!!.isVisible && targetFragment.arguments == null
        ) {
            return
        }

        if (targetFragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.show(targetFragment).commitAllowingStateLoss()
            currentFragment = targetFragment
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.add(IdRes.fl_content, targetFragment)
            transaction.commitAllowingStateLoss()
            currentFragment = targetFragment
        }
    }

    /**
     * Refuses to open the device-add flow while any enabled area has mode "p1" or "T" (compared
     * ignoring case), and shows a hint instead. Otherwise it opens the flow with request code 100
     * and this device under "aboutGateDevice".
     */
    private fun openDefenceSetting() {
        var isAreaInSystemOrTripping = false
        val areaDatas: ArrayList<AreaRoomBean> = getAreaRooms()
        for (areaBean in areaDatas) {
            if (areaBean.isEnable()) {
                if ("p1".equals(areaBean.mode, ignoreCase = true)
                    || "T".equals(areaBean.mode, ignoreCase = true)
                ) {
                    isAreaInSystemOrTripping = true
                    break
                }
            }
        }
        if (!isAreaInSystemOrTripping) {
            val bundle = Bundle()
            bundle.putSerializable("aboutGateDevice", deviceEntity)
            Providers.getDeviceAddProvider().openDeviceAdd(this, 100, bundle)
        } else {
            showToastInfo(StringRes.defence_is_setting_please_dis)
        }
    }

    /**
     * Applies the same mode check as openDefenceSetting, then allows a new area only while the
     * fragment holds fewer than 32. For example, with 31 areas EditArcAreaActivity opens in create
     * mode; with 32 areas, or with no area fragment, the max-area toast appears instead.
     */
    private fun addArea() {
        var isAreaInSystemOrTripping = false
        val areaDatas: ArrayList<AreaRoomBean> = getAreaRooms()
        for (areaBean in areaDatas) {
            if (areaBean.isEnable()) {
                if ("p1".equals(areaBean.mode, ignoreCase = true)
                    || "T".equals(areaBean.mode, ignoreCase = true)
                ) {
                    isAreaInSystemOrTripping = true
                    break
                }
            }
        }
        if (isAreaInSystemOrTripping) {
            showToastInfo(StringRes.defence_is_setting_please_dis)
            return
        }
        if (areaFragment != null) {
            // at most 32 areas can be created
            if ((areaFragment as DeviceArcAreaFragment<*>).getAreaCount() < 32) {
                val bundle = Bundle()
                bundle.putBoolean("create_new_area", true)
                bundle.putSerializable(AppConstant.DEVICE, deviceEntity)
                goToActivity(EditArcAreaActivity::class.java, bundle)
                return
            }
        }
        showToast(StringRes.area_is_max)
    }

    /**
     * Collects the ids of areas whose isAllowanceSelect() is true, or returns an empty list when
     * the fragment has no areas. Every arm request and forceArm send this list as roomIds.
     */
    private fun getSelectedRoomIds(): List<Int> {
        val roomIds: MutableList<Int> = ArrayList()
        if (isAreaFragmentSelected()) {
            for (areaBean in getAreaRooms()) {
                if (areaBean.isAllowanceSelect()) {
                    roomIds.add(areaBean.id)
                }
            }
        }
        return roomIds
    }

    /**
     * Exposes the area fragment's allArea list. showModeList writes modes into the items of this
     * list before it refreshes the fragment.
     */
    fun getAreaRooms(): ArrayList<AreaRoomBean> {
        return (areaFragment as DeviceArcAreaFragment<*>).allArea
    }

    /**
     * Can be called when no dialog is showing; it then only removes the queued msgWhat messages,
     * so no query is sent after the countdown has ended.
     */
    fun dismissCountDown() {
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            countDownDialog?.dismiss()
        }
        handler.removeMessages(msgWhat)
    }

    /**
     * The three all-mode buttons are always switched together; updateAllDefenceState and the
     * all-defence event both drive this method.
     */
    fun setAllButtonsEnabled(enabled: Boolean) {
        findViewById<RoundTextView>(IdRes.rtv_home_all).isEnabled = enabled
        findViewById<RoundTextView>(IdRes.rtv_away_all).isEnabled = enabled
        findViewById<RoundTextView>(IdRes.rtv_disarm_all).isEnabled = enabled
    }

    /**
     * Turns a mode result into a single toast: a header chosen by mode ("p1", "T", "D" or anything
     * else), followed by one line per device fault and one per abnormal zone. For example, one
     * fault and two abnormal zones give a header plus three lines. When there are no errors, or
     * the bean is null, it falls back to showModeEmpty. The countdown is dismissed in every case.
     */
    override fun showModeSetting(mode: String?, bean: ArcSetModeBean?) {
        if (bean != null) {
            val errorMsgs: ArrayList<String?> = ArrayList<String?>()
            if (bean.deviceFault != null && bean.deviceFault.size > 0) {
                for (deviceFaultElement in bean.deviceFault) {
                    // Each device fault line is the device name, a space and the fault reason.
                    errorMsgs.add(deviceEntity!!.deviceName + " " + deviceFaultElement.reason)
                }
            }
            if (bean.detail != null && bean.detail.size > 0) {
                for (detailElement in bean.detail) {
                    if (detailElement.zoneAbnormal != null && detailElement.zoneAbnormal.size > 0) {
                        for (abnormalElement in detailElement.zoneAbnormal) {
                            // The format receives the zone name, the reason and the area name
                            // found by getAreaName.
                            val format = getString(StringRes.text_arc_set_mode_detail_error)
                            errorMsgs.add(
                                String.format(
                                    format, abnormalElement.name,
                                    abnormalElement.reason, getAreaName(detailElement.area - 1)
                                )
                            )
                        }
                    }
                }
            }
            if (errorMsgs.size > 0) {
                val modeDes = when (mode) {
                    "p1" -> getString(StringRes.telrilor_state_indoor_failed_new)
                    "T" -> getString(StringRes.telrilor_state_outdoor_failed)
                    "D" -> getString(StringRes.telrilor_state_disarm_failed)
                    else -> getString(StringRes.telrilor_state_arm_failed)
                }
                val builder = StringBuilder(modeDes).append("\n")
                for (errorMsg in errorMsgs) {
                    builder.append(errorMsg)
                    builder.append("\n")
                }
                showToast(builder.toString())
            } else {
                showModeEmpty()
            }
        } else {
            showModeEmpty()
        }
        dismissCountDown()
    }

    /**
     * Shows or hides the authorization tips and fills in the remaining time. The value "-1" shows
     * the permanent text; any other value is appended in blue through HTML.
     */
    override fun showModeName(leftTime: String?, visibility: Int) {
        findViewById<LinearLayout>(IdRes.auth_tips).visibility = visibility
        if ("-1" == leftTime) {
            findViewById<TextView>(IdRes.auth_left_time).setText(StringRes.permission_forever)
        } else {
            findViewById<TextView>(IdRes.auth_left_time).text = Html.fromHtml(
                getString(StringRes.deposit_time_hint) + " <font color=\"#2590ff\">" + leftTime + "</font>"
            )
        }
    }

    /**
     * Shows the get-failed toast only when the presenter reports the area as valid; otherwise an
     * empty result shows nothing.
     */
    override fun showModeEmpty() {
        if (mPresenter.isAreaValid()) {
            showToast(StringRes.text_get_failed)
        }
    }

    /**
     * For shared devices (isShared == 1) the add row is disabled, half transparent and gets no
     * click listener; for others it is enabled and wired to onClick. The switch listener clears
     * any area selection before it swaps fragments: true shows areas and false shows sensors.
     */
    override fun bindEvent() {
        if (deviceEntity != null && deviceEntity!!.isShared == 1) {
            findViewById<LinearLayout>(IdRes.ll_add_operation).isEnabled = false
            findViewById<LinearLayout>(IdRes.ll_add_operation).alpha = 0.5f
        } else {
            findViewById<LinearLayout>(IdRes.ll_add_operation).isEnabled = true
            findViewById<LinearLayout>(IdRes.ll_add_operation).alpha = 1.0f
            findViewById<LinearLayout>(IdRes.ll_add_operation).setOnClickListener(this)
        }
        findViewById<SwitchTextView>(IdRes.stv_switch).setOnSelectedStatusListener {
            var position = 0
            if (isAreaFragmentSelected()) {
                (areaFragment as DeviceArcAreaFragment<*>).clearSelection()
            }
            if (it) {
                position = 0
            } else {
                position = 1
            }
            showFragment(position)
        }
        findViewById<RoundTextView>(IdRes.rtv_home_all).setOnClickListener(this)
        findViewById<RoundTextView>(IdRes.rtv_away_all).setOnClickListener(this)
        findViewById<RoundTextView>(IdRes.rtv_disarm_all).setOnClickListener(this)
        findViewById<TextView>(IdRes.auth_cancel).setOnClickListener(this)
    }

    /**
     * The order matters. Button state comes from the local database first. Then the area fragment
     * is created, which later methods cast and read. Only then is the presenter given the device
     * serial.
     */
    override fun initData() {
        updateAllDefenceState()

        showFragment(0)
        mPresenter.setAreaName(deviceEntity!!.sn)
    }

    /**
     * Makes the status bar translucent and pads the header by the status bar height, so the header
     * content starts below the status bar.
     */
    override fun initLayout() {
        setContentView(LayoutRes.activity_device_alarm_box_arc_home)
        StatusBarUtils.setActivityTranslucent(this)
        findViewById<RelativeLayout>(IdRes.cl_device_alarm_box_arc_head)
            .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    /**
     * The concrete presenter is cast to the type parameter T.
     */
    override fun initPresenter() {
        mPresenter = com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcHomePresenter(this, this) as T
    }

    /**
     * Reads the device and the from_home_page flag from the launch bundle before it builds the
     * title, because setupTitle uses both.
     */
    override fun initView() {
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE))
            deviceEntity = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity

        if (bundle != null && bundle.containsKey("from_home_page")) {
            fromHomePage = bundle.getBoolean("from_home_page")
        }
        setupTitle(fromHomePage)
    }

    /**
     * Handles request code 120 with RESULT_OK only, and does nothing when the current device has
     * no serial. A result whose cloud device has the same serial is ignored. A different serial
     * replaces deviceEntity, rebuilds the fragments, resets the switch, shows the area list,
     * stores the result's ip through the local data provider and updates the title.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 120 && resultCode == RESULT_OK) {
            val model = data!!.getSerializableExtra("device") as Device
            if (model.cloudDevice == null) {
                return
            }
            if (deviceEntity != null && StringUtils.notNullNorEmpty(deviceEntity!!.sn)) {
                if (deviceEntity!!.sn == model.cloudDevice.sn) { //沒變動，不更新界面
                    return
                }
                deviceEntity = model.cloudDevice

                // Both references are cleared so that showFragment builds new fragments from the
                // new deviceEntity.
                areaFragment = null
                sensorFragment = null
                resetSwitchStatus()
                showFragment(0)
                Providers.getDMSSLocalDataProvider().updateString(model.ip)
                if (deviceEntity != null && StringUtils.notNullNorEmpty(deviceEntity!!.deviceName)) {
                    //更新设备名称
                    findViewById<CommonTitle>(IdRes.ct_device_bar_title).setTitleTextCenter(deviceEntity!!.deviceName)
                }
                if (deviceEntity != null && StringUtils.notNullNorEmpty(deviceEntity!!.deviceName)) {
                    //更新设备名称
                    findViewById<CommonTitle>(IdRes.ct_device_bar_title).setTitleTextCenter(deviceEntity!!.deviceName)
                }
            }
        }
    }

    /**
     * Back is ignored while the countdown dialog is showing, so the countdown has to finish or be
     * ended through its buttons.
     */
    override fun onBackPressed() {
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The add row adds an area when the switch is on the area side and otherwise opens the
     * device-add flow. The three all-mode buttons send "p1", "T" or "D" with profile "Auto",
     * operation "Delayed" and the selected room ids. The cancel link asks the presenter to remove
     * by device serial.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //添加防区，防区操作
            IdRes.ll_add_operation -> {
                if (findViewById<SwitchTextView>(IdRes.stv_switch).isAreaSelected()) {
                    addArea()
                } else {
                    openDefenceSetting()
                }
            }
            IdRes.rtv_home_all -> {
                if (deviceEntity != null) {
                    mPresenter.addAreaMode(
                        ArcDeviceAreaModeReq(
                            deviceEntity!!.sn, deviceEntity!!.userName,
                            deviceEntity!!.realPwd, "Auto", "p1", "Delayed", getSelectedRoomIds()
                        )
                    )
                }
            }
            IdRes.rtv_away_all -> {
                if (deviceEntity != null) {
                    mPresenter.addAreaMode(
                        ArcDeviceAreaModeReq(
                            deviceEntity!!.sn, deviceEntity!!.userName,
                            deviceEntity!!.realPwd, "Auto", "T", "Delayed", getSelectedRoomIds()
                        )
                    )
                }
            }
            IdRes.rtv_disarm_all -> {
                if (deviceEntity != null) {
                    mPresenter.addAreaMode(
                        ArcDeviceAreaModeReq(
                            deviceEntity!!.sn, deviceEntity!!.userName,
                            deviceEntity!!.realPwd, "Auto", "D", "Delayed", getSelectedRoomIds()
                        )
                    )
                }
            }
            IdRes.auth_cancel-> {
                if (deviceEntity != null) {
                    mPresenter.removeArea(deviceEntity!!.sn)
                }
            }
        }
    }

    /**
     * Dismisses the countdown first, so neither its dialog nor a queued query message outlives the
     * activity.
     */
    override fun onDestroy() {
        dismissCountDown()
        super.onDestroy()
    }

    /**
     * Event bus handler on the main thread. One event code enables or disables the all-mode
     * buttons from a boolean in the bundle, another renames the device and updates the title, and
     * a device-deleted event closes the screen. Events without the expected bundle key are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent?) {
        if (event is DeviceManagerCommonEvent) {
            if ("update_arc_all_defence_show_status" == event.code) {
                if (event.bundle != null && event.bundle.containsKey("allDefenceShow")) {
                    val allDefenceShow = event.bundle.getBoolean("allDefenceShow")
                    if (allDefenceShow) {
                        setAllButtonsEnabled(true)
                    } else {
                        setAllButtonsEnabled(false)
                    }
                }
            } else if ("update_arc_device_name" == event.code) {
                if (event.bundle != null && event.bundle.containsKey("deviceName")) {
                    val deviceName = event.bundle.getString("deviceName")
                    if (deviceEntity != null) {
                        deviceEntity!!.deviceName = deviceName
                        findViewById<CommonTitle>(IdRes.ct_device_bar_title).setTitleTextCenter(
                            deviceEntity!!.deviceName
                        )
                    }
                }
            }
        } else if (event is DMSSCommonEvent) {
            if (DMSSCommonEvent.DEVICE_DELETED.equals(event.code, ignoreCase = true)) {
                finish()
            }
        }
    }

    /**
     * Has an empty body, so mode counts are not shown on this screen.
     */
    override fun showModeCount(i: Int, mode: Int) {}
    /**
     * Writes the new mode into the local area items. When there are areas, the selection is
     * cleared and only items whose id is in roomIds change; for example, roomIds [1, 3] updates
     * items 1 and 3. When there are no areas, every item gets the mode. A "Cancel" operation
     * changes no mode, but the fragment is refreshed in every case.
     */
    override fun showModeList(mode: String, roomIds: List<Int>, armOperate: String) {
        if (isAreaFragmentSelected()) {
            (areaFragment as DeviceArcAreaFragment<*>).clearSelection()
            if (!armOperate.equals("Cancel", ignoreCase = true)) {
                var dataList = (areaFragment as DeviceArcAreaFragment<*>).allArea
                if (roomIds != null && roomIds.size > 0) {
                    for (roomID in roomIds) {
                        for (roomBean in dataList) {
                            if (roomBean.id == roomID) {
                                roomBean.mode = mode
                                break
                            }
                        }
                    }
                }
            }
        } else {
            if (!armOperate.equals("Cancel", ignoreCase = true)) {
                var dataList = (areaFragment as DeviceArcAreaFragment<*>).allArea
                if (dataList != null && dataList.size > 0) {
                    for (roomBean in dataList) {
                        if (roomBean != null) roomBean.mode = mode
                    }
                }
            }
        }
        (areaFragment as DeviceArcAreaFragment<*>).refresh()
    }

    /**
     * An armResult of 1 closes the countdown before the errors are shown, 3 closes it afterwards,
     * and other values leave it running. The errors are built as in showModeSetting but are shown
     * in the force-arm dialog, whose arm button calls forceArm with this mode. With no errors it
     * falls back to showModeEmpty.
     */
    override fun updateMode(mode: String, bean: ArcSetModeBean) {
        if (bean.armResult == 1) {
            dismissCountDown()
        }
        var errorMsgs: ArrayList<String?> = ArrayList<String?>()
        if (bean.deviceFault != null && bean.deviceFault.size > 0) {
            for (deviceFaultElement in bean.deviceFault) {
                errorMsgs.add(deviceEntity!!.deviceName + " " + deviceFaultElement.reason)
            }
        }
        if (bean.detail != null && bean.detail.size > 0) {
            for (detailElement in bean.detail) {
                if (detailElement.zoneAbnormal != null && detailElement.zoneAbnormal.size > 0) {
                    for (abnormalElement in detailElement.zoneAbnormal) {
                        val format = getString(StringRes.text_arc_set_mode_detail_error)
                        errorMsgs.add(
                            String.format(
                                format, abnormalElement.name,
                                abnormalElement.reason, getAreaName(detailElement.area - 1)
                            )
                        )
                    }
                }
            }
        }
        if (errorMsgs.size > 0) {
            if (forceArmDialog == null) {
                forceArmDialog = CommonScrollDialog(
                    this,
                    getString(StringRes.text_arc_set_mode_error_dialog_title),
                    getString(StringRes.text_arc_set_mode_error_dialog_check),
                    getString(StringRes.text_arc_set_mode_error_dialog_arm)
                )
            }
            forceArmDialog?.setCanceledOnTouchOutside(false)
            forceArmDialog?.setOnForceArmListener { forceArm(mode) }
            forceArmDialog?.show()
            forceArmDialog?.setMgs(errorMsgs)
        } else {
            showModeEmpty()
        }
        if (bean.armResult == 3) {
            dismissCountDown()
        }
    }

    /**
     * Shows the device-offline hint.
     */
    override fun dismissMode() {
        showToastInfo(StringRes.mobile_common_bec_device_offline)
    }

    /**
     * Stores req as lastModeReq and shows the countdown with the given count. The positive button
     * resends the stored request as "Immediate" and the negative button as "Cancel", copying every
     * other field from lastModeReq. The new callback reaches the dialog only when the dialog is
     * first created here.
     */
    override fun showModeProgress(countdown: Int, req: ArcDeviceAreaModeReq) {
        lastModeReq = req
        val countDownCallback = CountDownCallback(req, this)
        if (countDownDialog == null) {
            countDownDialog = CountDownDialog(this, countDownCallback)
        }
        countDownDialog?.setContent(getString(StringRes.countdown_tip))
        countDownDialog?.setPositiveButton(getString(StringRes.arm_arming),
            DialogInterface.OnClickListener { dialog, which ->
                val lastCmd = lastModeReq
                mPresenter.addAreaMode(
                    ArcDeviceAreaModeReq(
                        lastCmd?.deviceId, lastCmd?.devUser,
                        lastCmd?.devPassword, lastCmd?.profile,
                        lastCmd?.mode, "Immediate", lastCmd?.roomIds
                    )
                )
            })
        countDownDialog?.setNegativeButton(getString(StringRes.common_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                val lastCmd = lastModeReq
                mPresenter.addAreaMode(
                    ArcDeviceAreaModeReq(
                        lastCmd?.deviceId, lastCmd?.devUser,
                        lastCmd?.devPassword, lastCmd?.profile,
                        lastCmd?.mode, "Cancel", lastCmd?.roomIds
                    )
                )
            })
        countDownDialog?.show(countdown, 1000, countdown)
    }

    /**
     * Countdown listener. Its own request serves only as a non-null guard; the requests it sends
     * are copied from the activity's lastModeReq. onFinish sends an "Immediate" request and then
     * closes the dialog.
     */
    private class CountDownCallback
    internal constructor(
        private val req: ArcDeviceAreaModeReq?,
        private val activity: TelriLorArcHomeActivity<*>
    ) :
        NumberCountDown.countDownCallback {
        override fun onFinish() {
            if (req != null) {
                val lastCmd = activity.lastModeReq
                (activity.mPresenter as AreaModePresenter).addAreaMode(
                    ArcDeviceAreaModeReq(
                        lastCmd?.deviceId, lastCmd?.devUser,
                        lastCmd?.devPassword, lastCmd?.profile,
                        lastCmd?.mode, "Immediate", lastCmd?.roomIds
                    )
                )
                activity.dismissCountDown()
            }
        }

        // Logs every tick. A "Query" copy of lastModeReq is posted only when countValue is a
        // positive multiple of 10; for example, counts 30, 20 and 10 send queries, but 25 and 0 do
        // not.
        override fun onTick(millisUntilFinished: Long, countValue: Int) {
            LogHelper.d("blue", "countValue = $countValue", null)
            // query the arming state every 10 ticks
            if (req != null && countValue > 0 && countValue % 10 == 0) {
                val lastCmd = activity.lastModeReq
                if (activity.handler != null) activity.handler.sendMessage(
                    activity.handler.obtainMessage(
                        activity.msgWhat,
                        ArcDeviceAreaModeReq(
                            lastCmd?.deviceId, lastCmd?.devUser,
                            lastCmd?.devPassword, lastCmd?.profile,
                            lastCmd?.mode, "Query", lastCmd?.roomIds
                        )
                    )
                )
            }
        }
    }

    /**
     * Resends the mode with profile "Force" instead of "Auto", keeping "Delayed" and the currently
     * selected room ids.
     */
    private fun forceArm(mode: String) {
        if (deviceEntity != null) {
            mPresenter.addAreaMode(
                ArcDeviceAreaModeReq(
                    deviceEntity!!.sn, deviceEntity!!.userName,
                    deviceEntity!!.realPwd, "Force", mode, "Delayed", getSelectedRoomIds()
                )
            )
        }
    }
}
