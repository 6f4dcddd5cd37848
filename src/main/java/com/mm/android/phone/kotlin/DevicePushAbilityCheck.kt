/*
 * Lets the user pick a stored device, asks it for its mobile push capabilities through INetSDK,
 * and shows the outcome as colored text in the tips view. Tapping the select field rebuilds
 * devices from DeviceManager, clears the tips and opens CommonSpinnerActivity. onActivityResult
 * then maps the pick to selectedDeviceId and calls startCheck. startCheck logs in and queries on a
 * worker thread, and postCapsResult hands each result back to the UI thread, where updateTips
 * renders it. Views are looked up through findCachedView, which keeps each found view for the life
 * of the activity.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_IN_GET_MOBILE_PUSHER_CAPS
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS
import com.mm.android.MVSPROPlus.R
import com.mm.android.base.views.CommonSpinnerActivity
import com.mm.android.direct.gdmssphone.ViewIds
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.widget.CommonSpinnerItem
import app.manager.Providers
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick

class DevicePushAbilityCheck : BaseActivity() {

    /**
     * Filled by getSpinnerItems in the same order as the spinner items, so a picked position
     * indexes into it.
     */
    private var devices: ArrayList<Device> = ArrayList()
    /**
     * -1 means no device has been picked yet; startCheck only logs in when this holds a real id.
     */
    private var selectedDeviceId: Int = -1


    /**
     * Wires the back image to finish and the device field to the picker; nothing here starts a
     * check.
     */
    private fun initView() {
        (findCachedView(ViewIds.title_center) as TextView).text = "#设备推送能力检测"
        val titleLeftImage = findCachedView(ViewIds.title_left_image) as ImageView
        titleLeftImage.backgroundResource = R.drawable.title_btn_back
        titleLeftImage.onClick { finish() }

        val selectDevice = findCachedView(ViewIds.select_device) as TextView

        selectDevice.onClick {
            // When there are no devices at all, the picker is not opened.
            if (getSpinnerItems().isEmpty()) {
                return@onClick
            }


            // Type 0 clears the tips, so an older result does not stay on screen while a new
            // device is being picked.
            postCapsResult(0, NET_OUT_GET_MOBILE_PUSHER_CAPS())

            var intent = Intent()
            // getSpinnerItems runs again here and reassigns devices, so onActivityResult indexes
            // into the list built by this call. isMutSelect false asks the picker for a single
            // choice.
            intent.putExtra("items", getSpinnerItems())
            intent.putExtra("isMutSelect", false)
            intent.putExtra("title", getString(R.string.dev_device_card_title))
            intent.setClass(this, CommonSpinnerActivity::class.java)
            // 118 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 118)
        }
    }

    /**
     * Concatenates the DeviceManager results for arguments 0 through 4, in that order, into
     * devices and builds one item per device carrying its name and id. An empty store yields an
     * empty list.
     */
    private fun getSpinnerItems(): ArrayList<CommonSpinnerItem> {
        var items: ArrayList<CommonSpinnerItem> = ArrayList()

        // The list returned for 0 becomes devices, and the groups for 1 to 4 are appended to it.
        devices = DeviceManager.instance().getAllDevice(0) as ArrayList<Device>
        devices.addAll(DeviceManager.instance().getAllDevice(1))
        devices.addAll(DeviceManager.instance().getAllDevice(2))
        devices.addAll(DeviceManager.instance().getAllDevice(3))
        devices.addAll(DeviceManager.instance().getAllDevice(4))

        for (device in devices) {
            items.add(CommonSpinnerItem(device.deviceName, device.id))
        }
        return items
    }

    /**
     * The progress dialog is shown on the calling thread. The login and the SDK call run on a new
     * thread because they block, and that thread closes the dialog at its end whichever branch
     * ran.
     */
    private fun startCheck(){
        showProgressDialog(R.string.common_msg_wait, false)
        // 开启子线程
        var thread = Thread(Runnable {
            kotlin.run {
                if (selectedDeviceId == -1){
                    showToast("Device is -1")
                }else{
                    // A handle of 0 means the login failed. loginDevice has already shown the
                    // error and no tips result is posted, so the tips stay as cleared.
                    var loginHandle = loginDevice(selectedDeviceId)
                    if (loginHandle != 0L){

                        // CALL SDK
                        var pusherCaps = NET_IN_GET_MOBILE_PUSHER_CAPS()
                        var result = NET_OUT_GET_MOBILE_PUSHER_CAPS()
                        // Blocks for up to the 5000 timeout. On failure the untouched result
                        // object is passed on and only the failure text is shown.
                        if (INetSDK.GetMobilePusherCaps(loginHandle, pusherCaps, result, 5000)){
                            LogHelper.d("blue", "INetSDK.GetMobilePusherCaps success", null)
                            LogHelper.d("blue", "inParam.RPCCaps.bEnablePush =" + result.bEnablePush
                                    + ", inParam.RPCCaps.bAddNotification = " + result.bAddNotification
                                    + ", inParam.RPCCaps.bDelNotification = " + result.bDelNotification
                                    + ", inParam.RPCCaps.bSupportPriority = " + result.bSupportPriority
                                    + ", inParam.RPCCaps.bPushEventSchedule = " + result.bPushEventSchedule, null)

                            // Type 2 renders the five flags; type 1 renders the failure hint.
                            postCapsResult(2, result)

                        }else{
                            LogHelper.d("blue", "INetSDK.GetMobilePusherCaps failed", null)
                            postCapsResult(1, result)
                        }

                    }
                }

                // Reached after every branch, including the -1 case.
                hindProgressDialog()
            }
        })

        thread.start()
    }

    /**
     * Ids of 1000000 and above are handled as cloud devices. For example, 1000005 gives cloud id
     * 5, which is read from the DeviceDao of the current username and logged in with the user's
     * access token. Smaller ids are looked up in DeviceManager. Both paths return the handle,
     * which is 0 on failure after a toast built from the login error code.
     */
    private fun loginDevice(deviceId : Int) : Long {

        if (deviceId >= 1000000) {
            val username = Providers.getApiAccountCustomProvider().getUsername(3)
            val deviceDao = DeviceDao.getInstance(
                    Providers.getAppProvider().getAppContext(),
                    username
            )
            var cloudId = deviceId - 1000000
            val deviceEntity = deviceDao.getDeviceById(cloudId)

            val loginModule = LoginModule.instance()
            // The !! throws if no cloud device has that id.
            val loginHandel = loginModule.getLoginCloudHandle(deviceEntity!!, Providers.getUserProvider().getAccessToken())
            var loginHandle = loginHandel.handle
            if (loginHandle == 0L) {
                LogHelper.d("blue", "INetSDK.GetLastError = " + INetSDK.GetLastError() , null)
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
                showToast(
                        Providers.getAppProvider().getSceneText(
                                loginHandel.errorCode,
                                Providers.getAppProvider().getAppContext()
                        )
                )
            }
            return  loginHandle
        }else {
            val device = DeviceManager.instance().getDeviceByID(deviceId)
            val loginModule = LoginModule.instance()
            val loginHandel = loginModule.getLoginHandle(device)
            var loginHandle = loginHandel.handle
            if (loginHandle == 0L) {
                LogHelper.i("blue", "login devcie failed:$deviceId", null)
                showToast(
                        Providers.getAppProvider().getSceneText(
                                loginHandel.errorCode,
                                Providers.getAppProvider().getAppContext()
                        )
                )
            }
            return loginHandle
        }
    }

    /**
     * Can be called from the worker thread, because the update runs through runOnUiThread.
     */
    private fun postCapsResult(type : Int, pusherCaps : NET_OUT_GET_MOBILE_PUSHER_CAPS){
        runOnUiThread(Runnable { kotlin.run {
            updateTips(type, this, pusherCaps)
        } })
    }

    /**
     * Type 0 empties the tips, 1 shows a failure notice, and 2 lists each capability flag with its
     * meaning; any other value leaves the tips unchanged.
     */
    private fun updateTips(type: Int, activity: DevicePushAbilityCheck, caps : NET_OUT_GET_MOBILE_PUSHER_CAPS) {
        when (type) {
            0 -> {
                (activity.findCachedView(ViewIds.tips) as TextView).text = ""
            }

            1 -> {  //失败
                val spannableString =
                        SpannableStringBuilder("GetMobilePusherCaps接口获取失败,只能走透传订阅接口,")
                // The opening text is dark gray up to index 36, and the appended sentence is red
                // from 36 to the end.
                spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")), 0, 36,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.append("强制让设备用新推送库，可走到直推")
                spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF0000")), 36, spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (activity.findCachedView(ViewIds.tips) as TextView).text = spannableString
            }

            2 -> { //成功
                var enablePush = "\nbEnablePush = " + caps.bEnablePush //控制设备是否往外推送的开关
                var addNotification = "\nbAddNotification = " + caps.bAddNotification //是否支持新订阅接口
                var delNotification = "\nbDelNotification = " + caps.bDelNotification //是否支持新取消订阅接口
                var supportPriority = "\nbSupportPriority = " + caps.bSupportPriority //是否支持高优先级推送，false时推送地址需要使用中转服务器，强制让设备用新推送库，可走到直推
                var pushEventSchedule = "\nbPushEventSchedule = " + caps.bPushEventSchedule //是否支持时间段选择

                // Only the first three flags go into content, so content.length marks where the
                // red span begins.
                var content = "GetMobilePusherCaps接口获取成功\n\nRPC方案,控制设备是否往外推送的开关" + enablePush +
                        "\n\nRPC方案,是否支持新订阅接口" + addNotification +
                        "\n\nRPC方案,是否支持新取消订阅接口" + delNotification
                var stringBuilder = SpannableStringBuilder(content)
                // Dark gray covers only the first 21 characters of the heading.
                stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")), 0, 21,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.append("\n\nRPC方案,是否支持高优先级推送，false时推送地址需要使用中转服务器，强制让设备用新推送库，可走到直推")
                // Only the appended priority note is red; text appended after it gets no span.
                stringBuilder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF0000")), content.length, stringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The priority flag and the schedule flag follow the red note uncolored.
                stringBuilder.append(supportPriority + "\n\nRPC方案,是否支持时间段选择" + pushEventSchedule)

                (activity.findCachedView(ViewIds.tips) as TextView).text = stringBuilder

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_push_ability_check_layout)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // -1 equals Activity.RESULT_OK, so a cancelled pick leaves selectedDeviceId unchanged.
        if (requestCode == 118 && resultCode == -1 ) {
            val indexList =
                    data?.getIntegerArrayListExtra("item_selected_ids")
            if (indexList != null) {
                LogHelper.d("blue", "indexList =" + indexList.get(0), null)
                // The first returned value is used as a position in devices, not as a device id.
                selectedDeviceId = devices[indexList.get(0)].id
                startCheck()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 因为Activity中缓存View，处理复用时 findViewById
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * A lookup that finds nothing is not cached, so a later call searches again.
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
