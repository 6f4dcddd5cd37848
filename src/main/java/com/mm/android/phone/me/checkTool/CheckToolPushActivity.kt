/*
 * Runs a push-notification check for one door device and shows the outcome as a status icon, text
 * and per-category problem rows. onCreate reads the device from the intent, shows the "checking"
 * state and starts a worker thread. That thread logs in to the device, reads its push capabilities
 * and queries its mobile-push result records. Returned records become the "problems" state, and
 * their result codes are grouped into device, network and other rows. When no records come back,
 * push is subscribed again with the stored schedule, and the result arrives later through
 * onMessageEvent. checkState is written from the worker thread and from event handling, and it
 * decides what the back key and the bottom button do; every UI change is posted to the main thread
 * by setCheckResult.
 */
package com.mm.android.phone.me.checkTool

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.company.NetSDK.FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_FIND_NEXT_RECORD_PARAM
import com.company.NetSDK.NET_IN_FIND_RECORD_PARAM
import com.company.NetSDK.NET_IN_QUEYT_RECORD_COUNT_PARAM
import com.company.NetSDK.NET_OUT_FIND_NEXT_RECORD_PARAM
import com.company.NetSDK.NET_OUT_FIND_RECORD_PARAM
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS
import com.company.NetSDK.NET_OUT_QUEYT_RECORD_COUNT_PARAM
import com.company.NetSDK.NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO
import com.company.NetSDK.SDK_TSECT
import com.mm.android.MVSPROPlus.R
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.mm.db.DoorDevice
import com.mm.android.mobilecommon.mm.params.IN_PushAlarm
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.UIUtils

import app.manager.Providers
import app.core.device.sdk.push.PushCapsManager

import kotlinx.android.synthetic.main.activity_check_tool_push.*

import org.jetbrains.anko.onClick
import org.json.JSONException
import org.json.JSONObject

class CheckToolPushActivity : BaseActivity() {
    /**
     * Set by the worker thread in runCheckInBackground and read again in queryPushRecords, which
     * passes it to resubscribe; it is non-null whenever queryPushRecords runs.
     */
    private var pushCaps: NET_OUT_GET_MOBILE_PUSHER_CAPS? = null//设备能力
    /**
     * Filled from the "device" intent extra in initData; loadPushSchedule and resubscribe cast it
     * to DoorDevice, and handleSubscribeResult dereferences it with !!.
     */
    private var device: Device? = null
    /**
     * Read by the complete button and confirmExit: 0 asks before leaving, 1 exits, 2 and 3 restart
     * the check.
     */
    private var checkState = 0 // 检测状态：0：检测中，1：检查成功，2：有消息，3：未检测到消息或者操作失败
    /**
     * The begin and end fields hold the push window loaded by loadPushSchedule and consumed by
     * buildTimeSections; before any load they are all 0.
     */
    private var beginHour = 0
    private var beginMinute = 0
    private var beginSecond = 0
    private var endHour = 0
    private var endMinute = 0
    private var endSecond = 0
    /**
     * loadPushSchedule only ever sets this to true, when the Sunday entry has two periods;
     * buildTimeSections then splits each day at midnight.
     */
    private var multiDayRange = false //跨天标志

    /**
     * These codes are appended in parentheses to the toast text, e.g. the failed-subscribe message
     * ends in "(777)".
     */
    private val subscribeFailCode = 777 // 推送订阅异常默认code
    private val loginFailCode = 778 // 登录失败默认code
    private val capsFailCode = 500 // 获取到能力集不存在

    /**
     * 订阅结果处理
     */
    private fun handleSubscribeResult(code: String, bundle: Bundle) {
        // An event that names another device, or has no "deviceId" key and so yields -1 here, is
        // ignored unless it matches device.id; device must already be set.
        val deviceid = bundle.getInt("deviceId", -1)
        if (deviceid == device!!.id) {
            if (code == "message_subscribe_success") {
                // State 1 shows no message, so "-1" is never displayed.
                setCheckResult(1, "-1") // 检查成功
            } else if (code == "message_subscribe_failed") {
                setCheckResult(3, getString(R.string.push_push_failed) + "(" + subscribeFailCode + ")")
            } else if (code == "message_cancel_subscribe_success") {
                // 什么也不做
            } else if (code == "message_cancel_subscribe_failed") {
                // 什么也不做
            }
        }
    }

    /**
     * Fills the begin/end fields from the device's stored receive period, a JSON object keyed by
     * weekday, of which only the Sunday entry is read.
     */
    private fun loadPushSchedule() {
        //设置默认值
        val deviceManager = DeviceManager.instance()
        val timeStr = deviceManager.getPushReceivePeriod((device as DoorDevice).id)
        // TextUtils.isEmpty also covers null, so a device with no stored period gets the full day
        // 00:00:00-23:59:59.
        if (TextUtils.isEmpty(timeStr)) {
            beginHour = 0
            beginMinute = 0
            beginSecond = 0
            endHour = 23
            endMinute = 59
            endSecond = 59
        } else {
            try {
                val allTime = JSONObject(timeStr)
                // 只读取星期日的时间段
                if (allTime.has("sun")) {
                    val timeArray = allTime.getJSONArray("sun")
                    if (timeArray.length() == 1) {//0:00-12:00
                        val timePeriod = timeArray.getString(0)
                        // Each period is split on "-" and then on ":", and each side needs three
                        // numeric fields; e.g. "08:30:00-17:45:30" gives begin 8,30,0 and end
                        // 17,45,30.
                        val tempTimeArray = timePeriod.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val beginTime = tempTimeArray[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val endTime = tempTimeArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        beginHour = Integer.valueOf(beginTime[0])
                        beginMinute = Integer.valueOf(beginTime[1])
                        beginSecond = Integer.valueOf(beginTime[2])
                        endHour = Integer.valueOf(endTime[0])
                        endMinute = Integer.valueOf(endTime[1])
                        endSecond = Integer.valueOf(endTime[2])
                        // These zero-padded strings only feed the log line below.
                        val beginHourStr = String.format("%02d", beginHour)
                        val beginMinuteStr = String.format("%02d", beginMinute)
                        val endHourStr = String.format("%02d", endHour)
                        val endMinuteStr = String.format("%02d", endMinute)
                        LogHelper.d("blue", "showTime = $beginHourStr:$beginMinuteStr-$endHourStr:$endMinuteStr", null)
                    } else if (timeArray.length() == 2) {//23:00-次日00:00
                        // 跨天标志
                        multiDayRange = true
                        // The first element is the part before midnight and the second the part
                        // after it.
                        val behindTimePeriod = timeArray.getString(0)
                        val aheadTimePeriod = timeArray.getString(1)
                        val behindTempTimeArray = behindTimePeriod.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val aheadTempTimeArray = aheadTimePeriod.split("-".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Only the first period's start and the second period's end are read; e.g.
                        // ["23:00:00-23:59:59","00:00:00-01:30:00"] gives begin 23:00:00, end
                        // 01:30:00.
                        val beginTime = behindTempTimeArray[0].split(":".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        beginHour = Integer.valueOf(beginTime[0])
                        beginMinute = Integer.valueOf(beginTime[1])
                        beginSecond = Integer.valueOf(beginTime[2])
                        val endTime = aheadTempTimeArray[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        endHour = Integer.valueOf(endTime[0])
                        endMinute = Integer.valueOf(endTime[1])
                        endSecond = Integer.valueOf(endTime[2])
                        val beginHourStr = String.format("%02d", beginHour)
                        val beginMinuteStr = String.format("%02d", beginMinute)
                        // The localized next-day label is used only in the log text.
                        val nextDay = resources.getString(R.string.next_day)
                        val endHourStr = String.format("%02d", endHour)
                        val endMinuteStr = String.format("%02d", endMinute)
                        LogHelper.d(
                            "blue",
                            "showTime = $beginHourStr:$beginMinuteStr-$nextDay$endHourStr:$endMinuteStr",
                            null
                        )
                    }

                    LogHelper.d(
                        "blue",
                        "mBeginHour = " + beginHour + ",mBeginMinute = " + beginMinute + ",mBeginSecond = "
                                + beginSecond
                                + ",mEndHour = " + endHour + ",mEndMinute = " + endMinute
                                + ",mEndSecond = " + endSecond,
                        null
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                LogHelper.d("blue", "initPushSchedule exception", null)
                // A malformed JSON value falls back to the full-day window, like the empty case.
                beginHour = 0
                beginMinute = 0
                beginSecond = 0
                endHour = 23
                endMinute = 59
                endSecond = 59
            }

        }

    }

    /**
     * 去设备上登录设备，返回登录句柄
     */
    private fun loginDevice(deviceId: Int): Long {
        // Returns the login handle, or 0 when login fails; runCheckInBackground treats 0 as the
        // failure signal.
        var findHandle: Long = 0
        // Ids at or above 1000000 are looked up in the per-account DeviceDao after subtracting the
        // offset, e.g. 1000005 reads device 5; smaller ids go through DeviceManager.
        if (deviceId >= 1000000) {
            // 私有设备
            val accountName = Providers.getApiAccountCustomProvider().getUsername(3)
            val deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), accountName)
            val cloudDevice = deviceDao.getDeviceById(deviceId - 1000000)
            // A missing DAO row makes the !! throw on the worker thread, before any result is set.
            findHandle = LoginModule.instance().getLoginCloudHandle(
                cloudDevice!!,
                Providers.getUserProvider().getAccessToken()
            ).handle

            if (findHandle == 0L) {
                // GetLastError is logged so a zero handle can be diagnosed from the SDK's side.
                LogHelper.d("blue", "INetSDK.GetLastError = " + INetSDK.GetLastError(), null)
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
            }
        } else {
            // 公有设备
            val cloudDevice = DeviceManager.instance().getDeviceByID(deviceId)
            findHandle = LoginModule.instance().getLoginHandle(cloudDevice).handle
            if (findHandle == 0L) {
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
            }
        }

        return findHandle
    }

    /**
     * 构建一周七天的推送时间段；跨天时每天拆为两段：开始时间-23:59:59 与 00:00:00-结束时间
     */
    private fun buildTimeSections(): Array<Array<SDK_TSECT>> {
        // Builds 7 days of 6 fresh SDK_TSECT slots each; only slot 0, plus slot 1 for a
        // midnight-crossing window, is filled and enabled, and the rest stay as constructed.
        val curTime = Array(7) { Array<SDK_TSECT>(6) { SDK_TSECT() } }
        if (!multiDayRange) {
            for (i in 0 until 7) {
                val curDaySec = curTime[i][0]
                curDaySec.bEnable = 1
                curDaySec.iBeginHour = beginHour
                curDaySec.iBeginMin = beginMinute
                // Seconds are forced to 0 and 59 here, so beginSecond and endSecond are not sent;
                // e.g. begin 08:30 and end 17:45 becomes 08:30:00-17:45:59.
                curDaySec.iBeginSec = 0
                curDaySec.iEndHour = endHour
                curDaySec.iEndMin = endMinute
                curDaySec.iEndSec = 59
            }
        } else { // 跨天的特殊处理
            // For begin 23:00 and end 01:30, each day gets 23:00:00-23:59:59 in slot 0 and
            // 00:00:00-01:30:59 in slot 1.
            for (i in 0 until 7) {
                val curDaySec = curTime[i][0]
                curDaySec.bEnable = 1
                curDaySec.iBeginHour = beginHour
                curDaySec.iBeginMin = beginMinute
                curDaySec.iBeginSec = 0
                curDaySec.iEndHour = 23
                curDaySec.iEndMin = 59
                curDaySec.iEndSec = 59
            }

            for (i in 0 until 7) {
                val curDaySec = curTime[i][1]
                curDaySec.bEnable = 1
                curDaySec.iBeginHour = 0
                curDaySec.iBeginMin = 0
                curDaySec.iBeginSec = 0
                curDaySec.iEndHour = endHour
                curDaySec.iEndMin = endMinute
                curDaySec.iEndSec = 59
            }
        }
        return curTime
    }

    /**
     * This method sets no check result; state leaves 0 only when handleSubscribeResult gets a
     * subscribe event for this device.
     */
    private fun resubscribe(pushCaps: NET_OUT_GET_MOBILE_PUSHER_CAPS) {
        val isSupportSchedule = pushCaps.bPushEventSchedule
        var curTime: Array<Array<SDK_TSECT>>? = null
        // Without schedule support the schedule is neither loaded nor built, and
        // stuAllEventPushTime is sent as null.
        if (isSupportSchedule) {
            LogHelper.d("blue", "handleReSubscribe bPushEventSchedule = " + true, null)
            loadPushSchedule()
            curTime = buildTimeSections()
        }

        val pushAlarm = IN_PushAlarm()
        pushAlarm.RPCCaps = pushCaps
        pushAlarm.stuAllEventPushTime = curTime
        val alarmService = Providers.getPushConfigProvider()
        // The last argument is passed as an empty string.
        alarmService.sendAlarmPush((device as DoorDevice).id, pushAlarm, "")
    }

    /**
     * 设置检查结果
     *
     * @param state 0=检查中 1=成功 2=有问题 3=失败
     * @param msg   错误信息
     */
    private fun setCheckResult(state: Int, msg: String) {
        // checkState changes at once on the calling thread, while the views change later on the
        // main thread; this lets the worker thread call this method directly.
        this.checkState = state
        runOnUiThread {
            // A state outside 0..3 updates only checkState and leaves the views as they were; msg
            // is shown as a toast only for states 2 and 3.
            when (state) {
                0 -> // 检测中
                {
                    check_state_img.setImageResource(R.drawable.detection_push_result_n)
                    check_state_text.setText(R.string.check_ing_text)
                    check_failed_area.setVisibility(View.GONE)
                    complete_layout.setVisibility(View.GONE)
                    complete_text.setText(R.string.common_button_done)
                }
                1 -> // 检测成功
                {
                    check_state_img.setImageResource(R.drawable.detection_push_result_good)
                    check_state_text.setText(R.string.check_success_text)
                    check_failed_area.setVisibility(View.GONE)
                    complete_layout.setVisibility(View.VISIBLE)
                    complete_text.setText(R.string.common_button_done)
                }
                2 -> // 检测到推送问题
                {
                    check_state_img.setImageResource(R.drawable.detection_push_result_poor)
                    check_state_text.setText(R.string.check_problems)
                    // Only state 2 reveals the failed area, whose icons and colours
                    // updateProblemIcons fills afterwards.
                    check_failed_area.setVisibility(View.VISIBLE)
                    complete_layout.setVisibility(View.VISIBLE)
                    complete_text.setText(R.string.smartconfig_retry)
                    showToast("Error:$msg", Toast.LENGTH_SHORT)
                }
                3 -> // 检查异常
                {
                    check_state_img.setImageResource(R.drawable.detection_push_result_poor)
                    check_state_text.setText(R.string.check_failed_text)
                    check_failed_area.setVisibility(View.GONE)
                    complete_layout.setVisibility(View.VISIBLE)
                    complete_text.setText(R.string.smartconfig_retry)
                    showToast("Error:$msg", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * 调整界面以适应不同的分辨率
     */
    private fun adjustLayout() {
        // Must run after setContentView because it reads and resizes the inflated views.
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val textSize = check_state_text.getLayoutParams()
        // The status text takes 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        textSize.width = (width * 0.8).toInt()
        check_state_text.setLayoutParams(textSize)

        val model = Build.MANUFACTURER
        // Shrinks the icon area and top margin only for the pad layout on devices whose
        // manufacturer string is "huawei" or "HUAWEI".
        if (Providers.getDMSSLocalDataProvider().isPadLayout() && ("huawei" == model || "HUAWEI" == model)) {
            val para1 = show_icon_area.getLayoutParams()
            para1.height = UIUtils.dip2px(this@CheckToolPushActivity, 150f)
            show_icon_area.setLayoutParams(para1)

            // The cast needs check_failed_area's parent to be a LinearLayout.
            val para2 = check_failed_area.getLayoutParams() as LinearLayout.LayoutParams
            para2.setMargins(0, UIUtils.dip2px(this@CheckToolPushActivity, 5f), 0, 0)
            check_failed_area.setLayoutParams(para2)
        }
        // On the phone layout, if 698 dp converted by UIUtils.dip2px is taller than the screen,
        // the icon area is cut to 180 dp.
        if (!Providers.getDMSSLocalDataProvider().isPadLayout()) {
            val screenHeight = dm.heightPixels
            LogHelper.d("blue", "screenHeight = $screenHeight", null)
            val dppixel = UIUtils.dip2px(this@CheckToolPushActivity, 698f)
            LogHelper.d("blue", "dppixel = $dppixel", null)
            if (dppixel > screenHeight) {
                LogHelper.d("blue", "change height", null)
                val para1 = show_icon_area.getLayoutParams()
                para1.height = UIUtils.dip2px(this@CheckToolPushActivity, 180f)
                show_icon_area.setLayoutParams(para1)

            }
        }


    }

    private fun initData() {
        // The device is null if the intent lacks the "device" extra; in that case the worker
        // thread does nothing and the check never completes.
        device = intent.getSerializableExtra("device") as Device?
        adjustLayout()
        // Puts the screen in the checking state before the worker thread starts, so the back key
        // asks for confirmation.
        setCheckResult(0, "-1")
    }

    private fun initView() {

        title_left_image.setBackgroundResource(R.drawable.title_btn_back)
        // The title back button shares the back key's exit rule.
        title_left_image.onClick {
            confirmExit()
        }
        title_center.setText(R.string.push_check_tool)

        // In state 0 a click does nothing; the button is hidden then anyway.
        complete_layout.onClick {
            if (this.checkState == 1) {
                confirmExit()
            }
            if (this.checkState == 2 || this.checkState == 3) {  //检测失败重新检测
                // 重新检测
                setCheckResult(0, "-1")
                runCheckInBackground()
            }
        }
    }

    /**
     * 确认退出检测
     */
    private fun confirmExit() {
        // Only a running check asks for confirmation; the positive button finishes the activity,
        // while cancel leaves it open.
        if (checkState == 0) {    // 检测中,点击返回按钮，弹出提示框，提示用户是否退出检测
            val builder = CommonAlertDialog.Builder(this)
            builder.setMessage(R.string.check_exit_tips)
                .setCancelable(false)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_confirm) { dialog, which -> finish() }
                .show()
        } else {
            finish()
        }
    }

    /**
     * 在子线程中执行检查
     */
    private fun runCheckInBackground() {
        // The work runs on a plain Thread because login and the SDK record queries below are
        // synchronous calls with 5000 ms timeouts.
        object : Thread() {
            override fun run() {
                // Only DoorDevice instances are checked; the local copy shadows the property so
                // the cast is done once.
                if (device is DoorDevice) {
                    val device = device as DoorDevice
                    // Despite its name, this holds the login handle returned by loginDevice, and
                    // that handle is passed to all later SDK calls.
                    val deviceId = loginDevice(device.id)
                    if (deviceId == 0L) {
                        setCheckResult(3, getString(R.string.common_login_failed) + "(" + loginFailCode + ")")
                    } else {
                        pushCaps = PushCapsManager.instance().getMobilePusherCaps(deviceId)
                        LogHelper.d(
                            "blue",
                            "handleReSubscribe bVTOPushErrorCode = " + pushCaps!!.bVTOPushErrorCode,
                            null
                        )
                        // A false bVTOPushErrorCode is reported as "not supported" with code 500,
                        // and no records are queried.
                        if (!pushCaps!!.bVTOPushErrorCode) {
                            setCheckResult(3, getString(R.string.livepreview_function_paas_not_support) + "(" + capsFailCode + ")")
                        } else {
                            queryPushRecords(deviceId)
                        }
                    }


                }

            }
        }.start()
    }


    /**
     * 获取推送记录中的字段emPushResult
     */
    private fun queryPushRecords(deviceId: Long) {
        // Opens a record search on the login handle, reads how many records match and fetches one
        // page, then either reports the push results or resubscribes.
        val findRecordParam = NET_IN_FIND_RECORD_PARAM()
        val infpPushResultBean = FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION()
        infpPushResultBean.bValidTime = false
        infpPushResultBean.bValidChannel = false
        infpPushResultBean.emFindPushResultType = 3
        findRecordParam.emType = 26
        findRecordParam.pQueryCondition = infpPushResultBean
        val outFindRecordParam = NET_OUT_FIND_RECORD_PARAM()
        // Every call uses a 5000 ms timeout; each failure ends in state 3 with the SDK's last
        // error as the message.
        var b = INetSDK.FindRecord(deviceId, findRecordParam, outFindRecordParam, 5000)
        if (b) {
            //查找记录
            val queryRecord = NET_IN_QUEYT_RECORD_COUNT_PARAM()
            queryRecord.lFindeHandle = outFindRecordParam.lFindeHandle
            val out_queryRecord = NET_OUT_QUEYT_RECORD_COUNT_PARAM()
            b = INetSDK.QueryRecordCount(queryRecord, out_queryRecord, 5000)
            if (b) {
                LogHelper.d("blue", "QueryRecordCount 查到的个数：" + out_queryRecord.nRecordCount, null)
                val findNextPara = NET_IN_FIND_NEXT_RECORD_PARAM()
                // A count of zero means nothing to report, so push is subscribed again.
                if (out_queryRecord.nRecordCount > 0) {
                    val maxPageSum = 3
                    findNextPara.lFindeHandle = outFindRecordParam.lFindeHandle
                    findNextPara.nFileCount = maxPageSum
                    findNextPara.emType = 26
                    // Up to 3 records are fetched into objects created beforehand, and the SDK
                    // fills them in place.
                    val alarmFileInfo = arrayOfNulls<NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO>(maxPageSum)
                    for (i in 0..maxPageSum-1){
                        alarmFileInfo[i] = NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO()
                    }
                    val findRecordListOut = NET_OUT_FIND_NEXT_RECORD_PARAM()
                    findRecordListOut.nMaxRecordNum = maxPageSum
                    findRecordListOut.pRecordList = alarmFileInfo
                    // FindNextRecord reports success as a non-zero int, unlike the Boolean calls
                    // above.
                    val flag = INetSDK.FindNextRecord(findNextPara, findRecordListOut, 5000)
                    if (0 != flag) {
                        LogHelper.d("blue", "FindNextRecord 查到的个数：" + findRecordListOut.nRetRecordNum, null)
                        if (findRecordListOut.nRetRecordNum <= 0) {
                            //none operation
                            resubscribe(pushCaps!!)
                        } else {
                            //有操作，查出详细信息
                            var errorCode = ""
                            val langId = ArrayList<Int>()
                            // Only the first nRetRecordNum entries are read; the rest of the array
                            // stays unfilled.
                            for (i in 0..findRecordListOut.nRetRecordNum - 1) {
                                var temp: String
                                LogHelper.d("blue", "nRecNo is " + alarmFileInfo[i]!!.nRecNo, null)
                                // The name fields are byte arrays; trimming every char up to ' '
                                // also strips padding NUL characters, and these values are only
                                // logged.
                                temp = String(alarmFileInfo[i]!!.szEventName).trim { it <= ' ' }
                                LogHelper.d("blue", "nRecNo is " + temp, null)

                                temp = String(alarmFileInfo[i]!!.szAppRegisterID).trim { it <= ' ' }
                                LogHelper.d("blue", "szAppRegisterID is " + temp, null)
                                temp = String(alarmFileInfo[i]!!.szAppID).trim { it <= ' ' }
                                LogHelper.d("blue", "szAppID is " + temp, null)
                                temp = String(alarmFileInfo[i]!!.szDevName).trim { it <= ' ' }
                                LogHelper.d("blue", "szDevName is " + temp, null)
                                LogHelper.d("blue", "emPushResult is " + alarmFileInfo[i]!!.emPushResult, null)
                                // Result codes are joined with leading spaces, e.g. results 9 and
                                // 2 give " 9 2" and the toast "Error: 9 2".
                                errorCode = errorCode + " " + alarmFileInfo[i]!!.emPushResult.toString()
                                langId.add(alarmFileInfo[i]!!.emPushResult)
                            }

                            setCheckResult(2, errorCode)
                            // Posted after setCheckResult(2, ...) has posted its own update, so
                            // the icons are set after the failed area becomes visible.
                            runOnUiThread { updateProblemIcons(langId) }
                        }
                    } else {
                        LogHelper.d("blue", "FindNextRecord Failed! ErrorCode = " + INetSDK.GetLastError(), null)
                        setCheckResult(3, INetSDK.GetLastError().toString())
                    }
                } else {
                    resubscribe(pushCaps!!)
                }
            } else {
                LogHelper.d("blue", "QueryRecordCount Failed! ErrorCode = " + INetSDK.GetLastError(), null)
                setCheckResult(3, INetSDK.GetLastError().toString())
            }

        } else {
            LogHelper.d("blue", "FindRecord Failed! ErrorCode = " + INetSDK.GetLastError(), null)
            setCheckResult(3, INetSDK.GetLastError().toString())
        }

        // The search handle is closed on every path, including after a failed FindRecord.
        if (INetSDK.FindRecordClose(outFindRecordParam.lFindeHandle)) {
            LogHelper.d("blue", "FindRecordClose success!", null)
        }
    }


    /**
     * Runs on the main thread and sets each of the three rows independently from the push result
     * codes.
     */
    private fun updateProblemIcons(langId: ArrayList<Int>) {
        // Codes 0 and 25 count as other errors; 9-11, 19, 20 and 22-24 as device errors; 2-8,
        // 12-18 and 21 as network errors. Other codes such as 1 flag no row, and one list can flag
        // several rows.
        var hasOtherError = false
        var hasNetError = false
        var hasDeviceError = false
        if (langId.contains(0) || langId.contains(25)) {
            hasOtherError = true
        }
        if (langId.contains(9) || langId.contains(10) || langId.contains(11)
            || langId.contains(19) || langId.contains(20) || langId.contains(22)
            || langId.contains(23) || langId.contains(24)
        ) {
            hasDeviceError = true
        }
        if (langId.contains(2) || langId.contains(3) || langId.contains(4)
            || langId.contains(5) || langId.contains(6) || langId.contains(7)
            || langId.contains(8) || langId.contains(12) || langId.contains(13)
            || langId.contains(14) || langId.contains(15) || langId.contains(16)
            || langId.contains(17) || langId.contains(18) || langId.contains(21)
        ) {
            hasNetError = true
        }

        // Each row shows the failure icon and colour when flagged and the complete ones when not,
        // so rows left over from an earlier run are overwritten.
        if (hasDeviceError) {
            device_problem_iv.setImageResource(R.drawable.detection_push_failure)
            device_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_failure))
        } else {
            device_problem_iv.setImageResource(R.drawable.detection_push_complete)
            device_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_complete))
        }

        if (hasNetError) {
            net_problem_iv.setImageResource(R.drawable.detection_push_failure)
            net_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_failure))
        } else {
            net_problem_iv.setImageResource(R.drawable.detection_push_complete)
            net_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_complete))
        }

        if (hasOtherError) {
            other_problem_iv.setImageResource(R.drawable.detection_push_failure)
            other_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_failure))
        } else {
            other_problem_iv.setImageResource(R.drawable.detection_push_complete)
            other_problem_tv.setTextColor(resources.getColor(R.color.color_wifidetection_complete))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initData touch the synthetic view properties,
        // and initData must set device before the worker thread reads it.
        setContentView(R.layout.activity_check_tool_push)
        initView()
        initData()
        runCheckInBackground()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here so that leaving during a check goes through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMessageEvent(event: BaseEvent) {
        super.onMessageEvent(event)
        // Only the four subscribe and cancel codes are passed on; handleSubscribeResult then
        // filters by device id, and the two cancel codes change nothing.
        if (event is MessageCenterEvent) {
            if (event.code == "message_subscribe_success"
                || event.code == "message_subscribe_failed"
                || event.code == "message_cancel_subscribe_failed"
                || event.code == "message_cancel_subscribe_success"
            ) {
                handleSubscribeResult(event.code, event.bundle)
            }
        }

    }
}
