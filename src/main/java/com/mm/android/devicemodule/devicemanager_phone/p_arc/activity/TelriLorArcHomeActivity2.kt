/*
 * Shows a home screen for one alarm gateway device, with an areas tab and a detectors tab, and
 * sends arm, disarm, force-arm and emergency alarm requests for it through an MVP presenter. Each
 * arm or disarm button builds an ArcDeviceAreaModeReq from the device's serial, user and password
 * plus the areas ticked in the area fragment. The presenter answers through the ModeView
 * callbacks, which show countdowns, error lists or updated area modes. While a delayed countdown
 * runs, the dialog's callback posts periodic "Query" requests through the shared Handler, and the
 * dialog's buttons or its end send "Immediate" or "Cancel" copies of the last request. Most area
 * helpers cast areaFragment to DeviceArcAreaFragment, so they need showTab(0) to have created it
 * first, and EventBus messages keep the title, the all-defence buttons and the open screen in step
 * with changes made elsewhere.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.devicemanager_base.contract.AreaModePresenter
import com.mm.android.devicemodule.devicemanager_base.contract.ModeView
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcHomePresenter
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcAddNewCardActivity
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcAreaFragment
import com.mm.android.devicemodule.devicemanager_phone.p_arc.fragment.DeviceArcSensorFragment
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonScrollDialog
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.dmss.gson.Gsoner
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.StringUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.CountDownDialog
import com.mm.android.mobilecommon.widget.NumberCountDown
import com.mm.android.mobilecommon.utils.LogHelper

import app.manager.Providers
import app.module.DMSSMainProvider

import java.io.Serializable
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Generic over the presenter contract, but initPresenter installs an ArcHomePresenter cast to T.
 * The activity itself is both the ModeView the presenter reports to and the click listener for the
 * buttons wired in bindEvent and applyCaps.
 */
class TelriLorArcHomeActivity2<T : AreaModePresenter> : BaseMvpActivity<T>(), ModeView,
    View.OnClickListener {
    /**
     * Set by the cancel button and read by the emergency countdown on its next tick, which then
     * stops counting and restores the alarm button.
     */
    private var alarmCancelled = false
    /**
     * Most recent request passed to showModeProgress. The countdown dialog's buttons and
     * CountDownCallback copy its fields to build the follow-up "Query", "Immediate" and "Cancel"
     * requests.
     */
    private var lastModeReq: ArcDeviceAreaModeReq? = null
    /**
     * Comes from the launching bundle in initView and may be swapped for another device in
     * onActivityResult. Most actions do nothing when it is null, but several paths dereference it
     * with !!.
     */
    private var device: DeviceEntity? = null
    /**
     * Created lazily by showTab and reset to null on a device switch, so the next showTab builds
     * fresh fragments for the new device.
     */
    private var areaFragment: Fragment? = null
    private var sensorFragment: Fragment? = null
    /**
     * The fragment showFragment last displayed; it is hidden before the next one is shown or
     * added.
     */
    private var currentFragment: Fragment? = null
    private var scrollDialog: CommonScrollDialog? = null
    private var countDownDialog: CountDownDialog? = null

    private var fromHomePage = false
    /**
     * Message codes for the handler: armMsgWhat carries a query request to the presenter, and
     * countDownMsgWhat drives the emergency alarm countdown.
     */
    private var armMsgWhat = 1
    private var countDownMsgWhat = 2
    /**
     * Seconds left in the emergency countdown; reset to 3 whenever that countdown ends or is
     * cancelled.
     */
    private var countDownSeconds = 3
    /**
     * A Handler built with no looper binds to the thread that creates the activity, so both the
     * presenter call and the view updates below run on the main thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == armMsgWhat) {
                //刷新arm状态
                if (msg.obj != null && msg.obj is ArcDeviceAreaModeReq && mPresenter != null) {
                    mPresenter!!.setAreaModeValue(
                        if (msg.obj is ArcDeviceAreaModeReq) msg.obj as ArcDeviceAreaModeReq else null
                    )
                }
            } else if (msg.what == countDownMsgWhat) {
                // Each tick shows the current value and then posts itself again one second later.
                // Starting from 3, the label reads 3s, 2s, 1s and 0s, and the fifth message, about
                // four seconds after the start, finds -1 and takes the else branch.
                if (countDownSeconds >= 0) {
                    // A cancel pressed during the count only takes effect on the next tick, which
                    // resets the count and the views and posts no further message.
                    if (alarmCancelled) {
                        countDownSeconds = 3
                        findViewById<TextView>(R.id.cancel_alarm_btn).visibility = View.GONE
                        findViewById<TextView>(R.id.cancel_alarm_btn_count_down).visibility = View.GONE
                        findViewById<ImageView>(R.id.rtv_alarm_all).visibility = View.VISIBLE
                        alarmCancelled = false
                    } else {
                        val txtAlarmCount: TextView? =
                            findViewById<TextView>(R.id.cancel_alarm_btn_count_down)
                        txtAlarmCount?.setText(countDownSeconds.toString() + "s")
                        countDownSeconds--
                        sendEmptyMessageDelayed(countDownMsgWhat, 1000)
                    }
                } else {
                    // The count ran out: restore the normal alarm button and ask the presenter to
                    // raise the alarm with the device credentials and the signed-in user's
                    // nickname.
                    countDownSeconds = 3
                    findViewById<TextView>(R.id.cancel_alarm_btn).visibility = View.GONE
                    findViewById<TextView>(R.id.cancel_alarm_btn_count_down).visibility = View.GONE
                    findViewById<ImageView>(R.id.rtv_alarm_all).visibility = View.VISIBLE
                    mPresenter!!.createArea(
                        device?.sn!!,
                        device?.userName!!,
                        device?.realPwd!!,
                        Providers.getUserProvider().getUserInfo().getNickName()
                    )
                }
            }
        }
    }

    /**
     * Ids of the areas ticked for selection in the area fragment; for example, areas 1, 2 and 3
     * with only 2 ticked give [2]. When the fragment reports no areas the list is empty, and the
     * arm and disarm requests then carry that empty list.
     */
    private val allowedAreaIds: MutableList<Int>
        get() {
            val areaIds = mutableListOf<Int>()
            if (isAreaReady) {
                for (area in areaRooms) {
                    if (area.isAllowanceSelect) {
                        areaIds.add(area.id)
                    }
                }
            }
            return areaIds
        }

    /**
     * Looks up an area's display name by id in the area fragment's list, falling back to "Area"
     * plus the id, so id 4 with no match gives "Area4". Callers pass the reported area number
     * minus one.
     */
    private fun getAreaName(id: Int): String {
        var name = "Area$id"
        val areaList = (areaFragment as DeviceArcAreaFragment<*>).getAllArea()
        if (areaList != null && areaList.size > 0) {
            for (area in areaList) {
                if (area != null && area.id == id) {
                    name = area.name!!
                    break
                }
            }
        }
        return name
    }

    /**
     * True when the area fragment reports having areas; like the other area helpers, it needs
     * areaFragment to exist already.
     */
    private val isAreaReady: Boolean
        get() = (areaFragment as DeviceArcAreaFragment<*>).hasAreas()

    /**
     * Two layouts for the title bar. Opened from the home page, it gets a home icon, a device list
     * icon and a settings icon routed through onHomeTitleClick; otherwise it gets a back icon and
     * a settings icon routed through onBackTitleClick. The device name replaces the centre text
     * only when it is non-empty.
     */
    private fun initTitleBar(hasHome: Boolean) {
        if (hasHome) {
            findViewById<CommonTitle>(R.id.ct_device_bar_title).initView(
                R.drawable.common_nav_home_white_selector,
                R.drawable.title_dev_list_btn_white,
                R.string.text_wired_network_setting_gateway
            )
            findViewById<CommonTitle>(R.id.ct_device_bar_title).setIconRight2(R.drawable.title_setting_btn_white_selector)
            findViewById<CommonTitle>(R.id.ct_device_bar_title).setOnTitleClickListener { index: Int ->
                this.onHomeTitleClick(
                    index
                )
            }
        } else {
            findViewById<CommonTitle>(R.id.ct_device_bar_title).initView(
                R.drawable.title_btn_back_white,
                R.drawable.title_setting_btn_white_selector,
                R.string.text_wired_network_setting_gateway
            )
            findViewById<CommonTitle>(R.id.ct_device_bar_title).setOnTitleClickListener { index: Int ->
                this.onBackTitleClick(
                    index
                )
            }
        }
        findViewById<CommonTitle>(R.id.ct_device_bar_title).setTextColorCenter(R.color.color_common_button_text)
        if (device != null) {
            if (StringUtils.notNullNorEmpty(device!!.deviceName)) {
                findViewById<CommonTitle>(R.id.ct_device_bar_title).setTitleTextCenter(
                    device!!.deviceName
                )
            }
        }
    }

    /**
     * Index 0 closes the screen, 2 opens the alarm player for this device and 3 opens the function
     * combine screen; any other index is ignored.
     */
    private fun onHomeTitleClick(index: Int) {
        when (index) {
            0 -> finish()
            2 -> openDeviceSettings()
            3 -> goToFunctionCombine()
            else -> {}
        }
    }

    /**
     * In this layout, index 2 goes to the function combine screen instead of the alarm player.
     */
    private fun onBackTitleClick(index: Int) {
        when (index) {
            0 -> finish()
            2 -> goToFunctionCombine()
            else -> {}
        }
    }

    /**
     * Clears the area selection first, then passes the full area list and the device, converted
     * with toDevice, to the routed screen.
     */
    private fun goToFunctionCombine() {
        if (isAreaReady) {
            (areaFragment as DeviceArcAreaFragment<*>).clearSelection()
        }
        val postcard: Postcard = ARouter.getInstance()
            .build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
        postcard.withSerializable(
            "allAreaDatas",
            (areaFragment as DeviceArcAreaFragment<*>).getAllArea() as Serializable?
        )
        postcard.withSerializable(AppConstant.DEVICE, device!!.toDevice())
        postcard.navigation()
    }

    private fun openDeviceSettings() {
        val dmssMainProvider: DMSSMainProvider = Providers.getDMSSMainProvider()
        // Passes the device id with the "arc" tag to startAlarmPlayer; device must be non-null
        // here.
        dmssMainProvider.startAlarmPlayer(this, this.device!!.id, "arc")
    }

    /**
     * Each fragment is built once per device and afterwards only shown or hidden, so switching
     * tabs keeps its state.
     */
    private fun showTab(index: Int) {
        when (index) {
            0 -> {
                if (areaFragment == null) {
                    areaFragment = DeviceArcAreaFragment.newInstance(device)
                }
                showFragment(areaFragment!!)
            }

            1 -> {
                if (sensorFragment == null) {
                    sensorFragment = DeviceArcSensorFragment.newInstance(device)
                }
                showFragment(sensorFragment!!)
            }
        }
    }

    /**
     * Triggered from the error dialog's force button. It targets the same areas as a normal arm
     * but uses the "Force" profile, still with a "Delayed" start.
     */
    private fun forceArm(mode: String) {
        if (device != null) {
            mPresenter!!.addAreaMode(
                ArcDeviceAreaModeReq(
                    device!!.sn,
                    device!!.userName,
                    device!!.realPwd,
                    "Force",
                    mode,
                    "Delayed",
                    this.allowedAreaIds
                )
            )
        }
    }

    /**
     * Reads the stored copy of the device by serial. An allDefence value of 0 enables the
     * whole-device buttons, while any other value or a missing record disables them; with no DAO
     * or no device the buttons are left as they are.
     */
    private fun checkAllDefence() {
        val dao: DeviceDao? = DeviceDao.getInstance(
            this,
            Providers.getApiAccountCustomProvider().getUsername(3)
        )
        if (dao != null && device != null) {
            val dev: DeviceEntity? = dao.getDeviceBySN(device!!.sn)
            if (dev != null && dev.allDefence == 0) {
                setAllDefenceEnabled(true)
            } else {
                setAllDefenceEnabled(false)
            }
        }
    }

    /**
     * Without trigger-alarm support, the emergency block and the normal disarm button are hidden
     * and a separate disarm button takes their place, which onClick treats like the normal one.
     * With support, the emergency block and its cancel button get click handling instead.
     */
    private fun applyCaps(caps: DeviceCaps) {
        if (!caps.supTriggerAlarm) {
            findViewById<RelativeLayout>(R.id.rl_emergency_alarm).visibility = View.GONE
            findViewById<ImageView>(R.id.rtv_disarm_all).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rtv_disarm_all_no_emergency_alarm).visibility =
                View.VISIBLE
            findViewById<RelativeLayout>(R.id.rtv_disarm_all_no_emergency_alarm).setOnClickListener(
                this
            )
        } else {
            findViewById<RelativeLayout>(R.id.rl_emergency_alarm).setOnClickListener(this)
            findViewById<TextView>(R.id.cancel_alarm_btn).setOnClickListener(this)
        }
    }

    /**
     * Builds the request from lastModeReq rather than the passed request, setting the operation to
     * "Immediate" so the device acts without waiting out the delay. It then closes the dialog and
     * drops pending queries.
     */
    private fun onArmConfirm(req: ArcDeviceAreaModeReq, di: DialogInterface?, i: Int) {
        val immediateReq = ArcDeviceAreaModeReq(
            lastModeReq?.deviceId,
            lastModeReq?.devUser,
            lastModeReq?.devPassword,
            lastModeReq?.profile,
            lastModeReq?.mode,
            "Immediate",
            lastModeReq?.roomIds
        )
        mPresenter!!.addAreaMode(immediateReq)
        dismissCountDown()
    }

    /**
     * Same copy of lastModeReq, with the "Cancel" operation; showModeList later leaves area modes
     * untouched for a cancel.
     */
    private fun onCancelConfirm(req: ArcDeviceAreaModeReq, di: DialogInterface?, i: Int) {
        val cancelReq = ArcDeviceAreaModeReq(
            lastModeReq?.deviceId,
            lastModeReq?.devUser,
            lastModeReq?.devPassword,
            lastModeReq?.profile,
            lastModeReq?.mode,
            "Cancel",
            lastModeReq?.roomIds
        )
        mPresenter!!.addAreaMode(cancelReq)
        dismissCountDown()
    }

    private fun showFragment(fragment: Fragment) {
        // Skips the transaction when a visible fragment of the same class is already current and
        // the target carries no arguments.
        if ((currentFragment != null
                    ) && currentFragment!!::class.java.name.equals(
                fragment::class.java.name,
                ignoreCase = true
            ) && currentFragment!!.isVisible && fragment.getArguments() == null
        ) {
            return
        }
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, though the change is then not kept in that saved state.
            val transaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.show(fragment).commitAllowingStateLoss()
            currentFragment = fragment
        } else {
            val transaction: FragmentTransaction = getSupportFragmentManager().beginTransaction()
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            // On first display the fragment is added into fl_content while the previous one is
            // hidden, so both stay attached and later switches only toggle visibility.
            transaction.add(R.id.fl_content, fragment)
            transaction.commitAllowingStateLoss()
            currentFragment = fragment
        }
    }

    /**
     * Blocked while any enabled area is in mode "p1" or "T", the modes the home and away buttons
     * send. Otherwise it opens device adding with request code 100 and this device in the bundle.
     */
    fun openAboutGateDevice() {
        var noAreaInMode: Boolean = true
        for (area in this.areaRooms) {
            if (area.isEnable && (area.mode.equals("p1", ignoreCase = true) || area.mode.equals(
                    "T",
                    ignoreCase = true
                ))
            ) {
                noAreaInMode = false
                break
            }
        }
        if (noAreaInMode) {
            val bundle = Bundle()
            bundle.putSerializable("aboutGateDevice", device)
            Providers.getDeviceDetailProvider().openDeviceAdd(this, 100, bundle)
        } else {
            showToastInfo(R.string.defence_is_setting_please_dis)
        }
    }

    /**
     * Uses the same mode check as openAboutGateDevice, then allows a new area only while the
     * fragment holds fewer than 33 areas. With 32 existing areas the editor opens; with 33 the
     * limit message is shown.
     */
    fun openEditArea() {
        //检查处于布撤防状态下的是否处于操作状态
        for (area in this.areaRooms) {
            if (area.isEnable && (area.mode.equals("p1", ignoreCase = true) || area.mode.equals(
                    "T",
                    ignoreCase = true
                ))
            ) {
                showToastInfo(R.string.defence_is_setting_please_dis)
                return
            }
        }
        if (areaFragment != null && (areaFragment as DeviceArcAreaFragment<*>).getAreaCount() < 33) {
            val bundle = Bundle()
            bundle.putBoolean("create_new_area", true)
            bundle.putSerializable(AppConstant.DEVICE, device)
            goToActivity(EditArcAreaActivity::class.java, bundle)
        } else {
            showToast(R.string.area_is_max)
        }
    }

    /**
     * Same mode check as openAboutGateDevice before opening card adding; the target is told it was
     * started from this home screen.
     */
    fun openAddCard() {
        var noAreaInMode: Boolean = true
        for (area in this.areaRooms) {
            if (area.isEnable && (area.mode.equals("p1", ignoreCase = true) || area.mode.equals(
                    "T",
                    ignoreCase = true
                ))
            ) {
                noAreaInMode = false
                break
            }
        }
        if (noAreaInMode) {
            val bundle = Bundle()
            bundle.putBoolean("from_arc_home", true)
            bundle.putSerializable(AppConstant.DEVICE, device)
            goToActivity(ArcAddNewCardActivity::class.java, bundle)
        } else {
            showToastInfo(R.string.defence_is_setting_please_dis)
        }
    }

    /**
     * Live list from the area fragment; the mode checks and the area helpers read and change these
     * same objects.
     */
    val areaRooms: ArrayList<AreaRoomBean>
        get() = (areaFragment as DeviceArcAreaFragment<*>).getAllArea()

    /**
     * Collects one line per device fault, prefixed with the device name, and one line per abnormal
     * zone, formatted with its name, reason and area name. If there are any, a toast shows a
     * header chosen by mode ("D", "p1", "T" or any other) followed by each error on its own line;
     * otherwise showModeEmpty decides whether to report a failure. The countdown is closed in
     * every case.
     */
    override fun showModeSetting(mode: String?, modeBean: ArcSetModeBean?) {
        if (modeBean != null) {
            val errors = ArrayList<String>()
            if (modeBean.getDeviceFault() != null && modeBean.getDeviceFault().size > 0) {
                for (dfe in modeBean.getDeviceFault()) {
                    errors.add(device!!.deviceName + " " + dfe.getReason())
                }
            }
            if (modeBean.getDetail() != null && modeBean.getDetail().size > 0) {
                for (de in modeBean.getDetail()) {
                    if (de.getZoneAbnormal() != null && de.getZoneAbnormal().size > 0) {
                        for (ze in de.getZoneAbnormal()) {
                            // The detail's area number is reduced by one before the name lookup,
                            // so area 3 is looked up as id 2.
                            errors.add(
                                String.format(
                                    getString(R.string.text_arc_set_mode_detail_error),
                                    ze.getName(),
                                    ze.getReason(),
                                    getAreaName(de.getArea() - 1)
                                )
                            )
                        }
                    }
                }
            }
            if (errors.size > 0) {
                val message: StringBuilder = StringBuilder()
                var armText = ""
                when (mode) {
                    "D" -> armText = getString(R.string.telrilor_state_disarm_failed)
                    "p1" -> armText = getString(R.string.telrilor_state_indoor_failed_new)
                    "T" -> armText = getString(R.string.telrilor_state_outdoor_failed)
                    else -> armText = getString(R.string.telrilor_state_arm_failed)
                }
                message.append(armText)
                message.append("\n")
                for (error in errors) {
                    message.append(error)
                    message.append("\n")
                }
                showToast(message.toString())
            } else {
                showModeEmpty()
            }
        } else {
            this.showModeEmpty()
        }

        dismissCountDown()
    }

    /**
     * The hint text is read from resources and shown together with the given icon.
     */
    override fun showModeCount(hintRes: Int, iconRes: Int) {
        showToastWithIv(
            resources.getString(hintRes), iconRes
        )
    }

    /**
     * A name of "-1" shows the permanent-permission text. Any other value is inserted into the
     * deposit hint inside a blue font tag and rendered as HTML.
     */
    override fun showModeName(name: String?, visibility: Int) {
        findViewById<LinearLayout>(R.id.auth_tips).visibility = visibility
        if ("-1" == name) {
            findViewById<TextView>(R.id.auth_left_time).setText(R.string.permission_forever)
        } else {
            findViewById<TextView>(R.id.auth_left_time).setText(
                Html.fromHtml(
                    this.getString(R.string.deposit_time_hint) + " " + "<font color=\"#2590ff\">" + name + "</font>"
                )
            )
        }
    }

    /**
     * Shows the fetch-failure toast only when the presenter's isAreaValid returns true.
     */
    override fun showModeEmpty() {
        if (mPresenter!!.isAreaValid()) {
            showToast(R.string.text_get_failed)
        }
    }

    /**
     * Closes the countdown dialog if it is open and drops queued query messages, so no query
     * reaches the presenter after the countdown ends. The emergency countdown messages are left
     * alone.
     */
    fun dismissCountDown() {
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            countDownDialog?.dismiss()
        }
        handler.removeMessages(armMsgWhat)
    }

    /**
     * Disabled buttons are drawn at half opacity and ignore clicks.
     */
    fun setAllDefenceEnabled(enabled: Boolean) {
        findViewById<ImageView>(R.id.rtv_home_all).isEnabled = enabled
        findViewById<ImageView>(R.id.rtv_away_all).isEnabled = enabled
        findViewById<ImageView>(R.id.rtv_disarm_all).isEnabled = enabled
        findViewById<ImageView>(R.id.rtv_home_all).alpha = if (enabled) 1f else 0.5f
        findViewById<ImageView>(R.id.rtv_away_all).alpha = if (enabled) 1f else 0.5f
        findViewById<ImageView>(R.id.rtv_disarm_all).alpha = if (enabled) 1f else 0.5f
    }

    override fun bindEvent() {
        findViewById<ImageView>(R.id.rtv_home_all).setOnClickListener(this)
        findViewById<ImageView>(R.id.rtv_away_all).setOnClickListener(this)
        findViewById<ImageView>(R.id.rtv_disarm_all).setOnClickListener(this)
        findViewById<TextView>(R.id.auth_cancel).setOnClickListener(this)
    }

    /**
     * Applies the mode a request reported. When areas exist, the selection is cleared and only
     * areas whose ids are in roomIds get the new mode; for example, roomIds [1, 3] change areas 1
     * and 3. Otherwise every area in the list gets it. A "Cancel" operation changes no mode in
     * either branch, and the fragment is refreshed in every case.
     */
    override fun showModeList(mode: String, roomIds: List<Int>, armOperate: String) {
        if (isAreaReady) {
            (areaFragment as DeviceArcAreaFragment<*>).clearSelection()
            if (!armOperate.equals("Cancel", ignoreCase = true)) {
                val areaList = (areaFragment as DeviceArcAreaFragment<*>).getAllArea()
                if (roomIds.size > 0) {
                    for (i in roomIds) {
                        val id = i
                        for (area in areaList) {
                            if (area!!.id == id) {
                                area.mode = mode
                                break
                            }
                        }
                    }
                }
            }
        } else if (!armOperate.equals("Cancel", ignoreCase = true)) {
            val areaList = (areaFragment as DeviceArcAreaFragment<*>).getAllArea()
            if (areaList != null && areaList.size > 0) {
                for (area in areaList) {
                    if (area != null) {
                        area.mode = mode
                    }
                }
            }
        }
        (areaFragment as DeviceArcAreaFragment<*>).refresh()
    }


    /**
     * An arm result of 1 closes the countdown before the errors are handled, and 3 closes it
     * afterwards; any other result leaves it open. Errors are built as in showModeSetting but
     * shown in a scrollable dialog whose force button arms again with the same mode.
     */
    override fun updateMode(mode: String, modeBean: ArcSetModeBean) {
        if (modeBean.getArmResult() == 1) {
            dismissCountDown()
        }

        val errors = ArrayList<String>()
        if (modeBean.getDeviceFault() != null && modeBean.getDeviceFault().size > 0) {
            for (dfe in modeBean.getDeviceFault()) {
                errors.add(device!!.deviceName + " " + dfe.getReason())
            }
        }
        if (modeBean.getDetail() != null && modeBean.getDetail().size > 0) {
            for (de in modeBean.getDetail()) {
                if (de.getZoneAbnormal() != null && de.getZoneAbnormal().size > 0) {
                    for (ze in de.getZoneAbnormal()) {
                        errors.add(
                            String.format(
                                getString(R.string.text_arc_set_mode_detail_error),
                                ze.getName(),
                                ze.getReason(),
                                getAreaName(de.getArea() - 1)
                            )
                        )
                    }
                }
            }
        }
        if (errors.size > 0) {
            // The dialog is built once and reused; the force listener is replaced on each call, so
            // it always uses the latest mode.
            if (scrollDialog == null) {
                scrollDialog = CommonScrollDialog(
                    this,
                    getString(R.string.text_arc_set_mode_error_dialog_title),
                    getString(R.string.text_arc_set_mode_error_dialog_check),
                    getString(R.string.text_arc_set_mode_error_dialog_arm)
                )
            }
            scrollDialog!!.setCanceledOnTouchOutside(false)
            scrollDialog!!.setOnForceArmListener(object :
                CommonScrollDialog.forceArmClickListener {
                override fun onForceClick() {
                    forceArm(mode)
                }
            })
            scrollDialog!!.show()
            scrollDialog!!.setMgs(errors)
        } else {
            showModeEmpty()
        }

        if (modeBean.getArmResult() == 3) {
            dismissCountDown()
        }
    }

    /**
     * Called by the presenter to report that the device is offline.
     */
    public override fun dismissMode() {
        showToastInfo(R.string.mobile_common_bec_device_offline)
    }

    /**
     * Stores the request so the dialog's buttons and callback can rebuild it. The dialog is
     * created once with the first callback, but that callback reads activity.lastModeReq, so its
     * requests still follow the newest call. The arm button sends the immediate form and the
     * cancel button sends the cancel form.
     */
    public override fun showModeProgress(seconds: Int, req: ArcDeviceAreaModeReq) {
        lastModeReq = req
        var callback: CountDownCallback = CountDownCallback(req, this)
        if (countDownDialog == null) {
            countDownDialog = CountDownDialog(this, callback)
        }
        countDownDialog?.setContent(getString(R.string.countdown_tip))
        countDownDialog?.setPositiveButton(
            getString(R.string.arm_arming),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    onArmConfirm(req, dialog, which)
                }
            }
        )
        countDownDialog?.setNegativeButton(
            getString(R.string.common_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    onCancelConfirm(req, dialog, which)
                }
            }
        )
        countDownDialog?.show(seconds, 1000, seconds)
    }

    /**
     * Sets the all-defence buttons from stored data, creates and shows the area tab, then asks the
     * presenter for area names by serial. areaFragment exists only after showTab(0) has run.
     */
    override fun initData() {
        checkAllDefence()
        showTab(0)
        mPresenter!!.setAreaName(device!!.sn)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_device_alarm_box_arc_home2)
        // onTabSelected matches tabs by their text, so these texts must stay equal to gate_area
        // and gate_detector.
        findViewById<TabLayout>(R.id.tabLayout).addTab(
            findViewById<TabLayout>(R.id.tabLayout).newTab().
                setText(resources.getString(R.string.gate_area))
        )
        findViewById<TabLayout>(R.id.tabLayout).addTab(
            findViewById<TabLayout>(R.id.tabLayout).newTab().
                setText(resources.getString(R.string.gate_detector))
        )
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (TextUtils.equals(
                        this@TelriLorArcHomeActivity2.resources.getString(
                            R.string.gate_area
                        ), tab?.getText()
                    )
                ) {
                    showTab(0)
                } else if (TextUtils.equals(
                        this@TelriLorArcHomeActivity2.resources.getString(
                            R.string.gate_detector
                        ), tab?.getText()
                    )
                ) {
                    showTab(1)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        //设置状态栏透明
        StatusBarUtils.setActivityTranslucent(this)
        //状态栏 高度
        findViewById<RelativeLayout>(R.id.cl_device_alarm_box_arc_head).setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
    }

    override fun initPresenter() {
        // This unchecked cast holds only while T is a type that ArcHomePresenter satisfies.
        this.mPresenter = ArcHomePresenter(this, this) as T?
    }

    /**
     * The bundle must carry the device, since its caps JSON is parsed right away through device!!.
     * The parsed caps choose the emergency layout, and from_home_page, which defaults to false,
     * chooses the title bar.
     */
    override fun initView() {
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)) {
            device = bundle.getSerializable(AppConstant.DEVICE) as DeviceEntity
        }
        val caps: DeviceCaps = Gsoner.getInstance()
            .fromJson(device!!.caps, DeviceCaps::class.java)
        applyCaps(caps)
        if (bundle != null && bundle.containsKey("from_home_page")) {
            fromHomePage = bundle.getBoolean("from_home_page")
        }
        initTitleBar(fromHomePage)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 120 is handled, and the result must carry a
        // "device" extra; picking the device already shown does nothing.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            val mDevice = data!!.getSerializableExtra("device") as Device
            if (mDevice.getCloudDevice() != null
                && device != null && StringUtils.notNullNorEmpty(device?.sn)
            ) {
                if (device?.sn == mDevice.getCloudDevice().sn) {
                    return
                } else {
                    // Switching device drops the fragment references so showTab(0) builds a new
                    // area fragment for it. It also stores the new device's IP through the local
                    // data provider and retitles the screen.
                    device = mDevice.getCloudDevice()
                    //切换设备
                    areaFragment = null
                    sensorFragment = null
                    resetState()
                    showTab(0)
                    Providers.getDMSSLocalDataProvider().updateString(mDevice.getIp())
                    if (device != null && StringUtils.notNullNorEmpty(device?.deviceName)) {
                        findViewById<CommonTitle>(R.id.ct_device_bar_title).setTitleTextCenter(
                            device!!.deviceName
                        )
                    }
                    if (device != null && StringUtils.notNullNorEmpty(device?.deviceName)) {
                        findViewById<CommonTitle>(R.id.ct_device_bar_title).setTitleTextCenter(
                            device!!.deviceName
                        )
                    }
                }
            }
        }
    }

    private fun resetState() {
    }

    /**
     * Back does nothing to the activity while the arming countdown dialog is showing.
     */
    override fun onBackPressed() {
        if (countDownDialog != null && countDownDialog!!.isShowing) {
            return
        }
        super.onBackPressed()
    }

    override fun initImmerse(): Boolean {
        return false
    }

    /**
     * The home, away and disarm buttons all send an "Auto" profile with a "Delayed" start for the
     * ticked areas and differ only in mode: "p1", "T" and "D". The emergency block starts its
     * countdown only when none is queued, so repeated taps do not speed it up. The auth cancel
     * button asks the presenter to remove the area by serial.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.rtv_home_all) {
            if (device != null) {
                mPresenter!!.addAreaMode(
                    ArcDeviceAreaModeReq(
                        device!!.sn,
                        device!!.userName,
                        device!!.realPwd,
                        "Auto",
                        "p1",
                        "Delayed",
                        this.allowedAreaIds
                    )
                )
            }
        } else if (v.id == R.id.rtv_away_all) {
            if (device != null) {
                mPresenter!!.addAreaMode(
                    ArcDeviceAreaModeReq(
                        device!!.sn,
                        device!!.userName,
                        device!!.realPwd,
                        "Auto",
                        "T",
                        "Delayed",
                        this.allowedAreaIds
                    )
                )
            }
        } else if (v.id == R.id.rtv_disarm_all) {
            if (device != null) {
                mPresenter!!.addAreaMode(
                    ArcDeviceAreaModeReq(
                        device!!.sn,
                        device!!.userName,
                        device!!.realPwd,
                        "Auto",
                        "D",
                        "Delayed",
                        this.allowedAreaIds
                    )
                )
            }
        } else if (v.id == R.id.rtv_disarm_all_no_emergency_alarm) {
            if (device != null) {
                mPresenter!!.addAreaMode(
                    ArcDeviceAreaModeReq(
                        device!!.sn,
                        device!!.userName,
                        device!!.realPwd,
                        "Auto",
                        "D",
                        "Delayed",
                        this.allowedAreaIds
                    )
                )
            }
        } else if (v.id == R.id.rl_emergency_alarm) {

            findViewById<TextView>(R.id.cancel_alarm_btn).visibility = View.VISIBLE
            findViewById<TextView>(R.id.cancel_alarm_btn_count_down).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.rtv_alarm_all).visibility = View.GONE
            if (!handler.hasMessages(countDownMsgWhat)) {
                handler.sendEmptyMessage(countDownMsgWhat)
            }
        } else if (v.id == R.id.cancel_alarm_btn) {
            // Only sets the flag; the emergency countdown reacts on its next tick.
            alarmCancelled = true
        } else if (v.id == R.id.auth_cancel) {
            if (device != null) {
                mPresenter!!.removeArea(device!!.sn)
            }
        }
    }


    /**
     * Removes every pending handler message, including the emergency countdown, so none of them
     * touches views after destroy.
     */
    override fun onDestroy() {
        dismissCountDown()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. update_arc_all_defence_show_status toggles the whole-device
     * buttons from the bundle flag, update_arc_device_name renames the device and the title, and a
     * device-deleted DMSS event closes the screen. Events without the expected bundle key are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: BaseEvent) {
        if (event is DeviceManagerCommonEvent) {
            val commEvent: DeviceManagerCommonEvent? = event
            if ("update_arc_all_defence_show_status" == commEvent!!.getCode()) {
                if (commEvent.getBundle() != null && commEvent.getBundle()
                        .containsKey("allDefenceShow")
                ) {
                    if (commEvent.getBundle().getBoolean("allDefenceShow")) {
                        setAllDefenceEnabled(true)
                    } else {
                        setAllDefenceEnabled(false)
                    }
                }
            } else if ("update_arc_device_name" == commEvent.getCode()) {
                if (commEvent.getBundle() != null && commEvent.getBundle()
                        .containsKey("deviceName")
                ) {
                    val deviceName: String? = commEvent.getBundle().getString("deviceName")
                    if (device != null) {
                        device?.deviceName = deviceName
                        findViewById<CommonTitle>(R.id.ct_device_bar_title).setTitleTextCenter(
                            device!!.deviceName
                        )
                    }
                }
            }
        } else if (event is DMSSCommonEvent) {
            if (DMSSCommonEvent.DEVICE_DELETED.equals(event.getCode(), ignoreCase = true)) {
                finish()
            }
        }
    }

    /**
     * Callback for the countdown dialog; it keeps the activity and reads its lastModeReq and
     * handler directly.
     */
    class CountDownCallback(private val req: ArcDeviceAreaModeReq?, private val activity: TelriLorArcHomeActivity2<*>) : NumberCountDown.countDownCallback {
        override fun onTick(millisUntilFinished: Long, countValue: Int) {
            LogHelper.d("blue", "countValue = $countValue", null as Throwable?)
            // Polls only on counts that are positive multiples of 10, such as 20 and 10, and never
            // at 0. The query goes through the handler so setAreaModeValue runs on the main
            // thread, and dismissCountDown can still drop it while it is queued.
            if (this.req != null && countValue > 0 && countValue % 10 == 0) {
                val queryReq = ArcDeviceAreaModeReq(
                    activity.lastModeReq?.deviceId,
                    activity.lastModeReq?.devUser,
                    activity.lastModeReq?.devPassword,
                    activity.lastModeReq?.profile,
                    activity.lastModeReq?.mode,
                    "Query",
                    activity.lastModeReq?.roomIds)
                activity.handler.sendMessage(
                    activity.handler.obtainMessage(
                        activity.armMsgWhat,
                        queryReq
                    )
                )
            }
        }

        /**
         * When the count runs out without a button press, sends the same "Immediate" request as
         * the arm button and closes the dialog.
         */
        override fun onFinish() {
            if (this.req != null) {
                val immediateReq = ArcDeviceAreaModeReq(
                    activity.lastModeReq?.deviceId,
                    activity.lastModeReq?.devUser,
                    activity.lastModeReq?.devPassword,
                    activity.lastModeReq?.profile,
                    activity.lastModeReq?.mode,
                    "Immediate",
                    activity.lastModeReq?.roomIds)
                activity.mPresenter!!.addAreaMode(immediateReq)
                activity.dismissCountDown()
            }
        }
    }
}
