/*
 * Presenter that reads and writes a device's network MTU and measures the phone's MTU toward a
 * domain, reporting results to the view. Each public entry point launches a coroutine on the main
 * thread, runs the blocking model calls on the IO dispatcher, and then calls view methods back on
 * the main thread. Every device operation first obtains a login handle from the model, and a
 * handle of zero is treated as a failed login. All coroutines share one scope, which onDestroy
 * cancels.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.text.TextUtils
import app.manager.Providers
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginHandle
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class MTUSettingPresenter<T : MTUSettingView, M : CloudDeviceApi>(view:T):BasePresenter<T>(view),MTUSettingContract {

    val model = CloudDeviceHelper() as M

    /**
     * The SupervisorJob keeps a failure in one launched coroutine from cancelling the scope and
     * the other operations running in it.
     */
    private var mScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The progress dialog is hidden on both the failed-login path and the success path, so each
     * return from the coroutine must hide it.
     */
    override fun setDeviceNetMtu(device: Device, deviceMtuEntity: DeviceMtuEntity?){
        mScope.launch {
            mView.get()!!.showProgressDialog()
            var loginHandle : LoginHandle? = null
            withContext(Dispatchers.IO){
                loginHandle = model.getLoginHandle2(device)
            }
            // A zero handle stops the flow before sendTransmitInfo, and the error code is turned
            // into scene text for a toast.
            if (loginHandle!!.handle == 0L){
                mView.get()!!.showToastInfo(Providers.getAppProvider().getSceneText(loginHandle!!.errorCode, mView.get()!!.getContextInfo()),0)
                mView.get()!!.hideProgressDialog()
                return@launch
            }
            var result :Boolean? = null
            withContext(Dispatchers.IO){
                result = model.sendTransmitInfo(loginHandle!!.handle,deviceMtuEntity)
            }
            mView.get()!!.showSetResult(result!!)
            mView.get()!!.hideProgressDialog()
        }
    }

    private fun getDeviceNetMtu(device: Device) {
        mScope.launch {
            val loginHandle = withContext(Dispatchers.IO){ model.getLoginHandle2(device) }
            if (loginHandle.handle == 0L){
                mView.get()!!.showErrorInfo(Providers.getAppProvider().getSceneText(loginHandle.errorCode, mView.get()!!.getContextInfo()))
                return@launch
            }
            var deviceMtuEntity : DeviceMtuEntity? = null
            // Returns null when the device sends an empty reply or the JSON cannot be parsed, and
            // the view then receives a null MTU.
            val mtu = withContext(Dispatchers.IO) {
                val jsonStr = model.queryDeviceNetInfo(loginHandle.handle)
                if (TextUtils.isEmpty(jsonStr)){
                    return@withContext null
                }
                deviceMtuEntity = parseMtuJson(jsonStr)
                return@withContext deviceMtuEntity?.params?.table?.mtuInfo?.mtu
            }
            mView.get()!!.showDeviceNetMtu(mtu)
            mView.get()!!.showDeviceMtuEntity(deviceMtuEntity)
        }
    }

    /**
     * Expects a shape like {"params":{"table":{"DefaultInterface":"eth0","eth0":{"MTU":1500}}}},
     * which yields mtu 1500, and keeps the raw string in json.
     */
    private fun parseMtuJson(jsonStr: String?): DeviceMtuEntity? {
        try {
            val jsonObject = JSONObject(jsonStr)
            val mtuEntity = DeviceMtuEntity()
            mtuEntity.json = jsonStr
            val params = jsonObject.getJSONObject("params")
            if (params != null) {
                val paramsObject = DeviceMtuEntity.Params()
                val table = params.getJSONObject("table")
                if (table != null) {
                    val tableObject = DeviceMtuEntity.Params.Table()
                    tableObject.defaultInterface = table.getString("DefaultInterface")
                    // The interface object is found by the name stored in DefaultInterface, not by
                    // a fixed key.
                    val interfaceInfo = table.getJSONObject(tableObject.defaultInterface)
                    if (interfaceInfo != null) {
                        val mtuObject = DeviceMtuEntity.Params.Table.MtuInfo()
                        mtuObject.mtu = interfaceInfo.getInt("MTU")
                        tableObject.mtuInfo = mtuObject
                    }
                    paramsObject.table = tableObject
                }
                mtuEntity.params = paramsObject
            }
            return mtuEntity
        }catch (e:Exception){
            return null
        }
    }

    private fun getPhoneNetMtu(domainName: String){
        mScope.launch {
            val mtu = withContext(Dispatchers.IO) {
                model.testDomainMtu(domainName)
            }
            mView.get()!!.showPhoneNetMtu(mtu)
        }
    }

    /**
     * Runs the phone probe and the device query at the same time on IO, then waits for both before
     * updating the view.
     */
    override fun getPhoneNetAndDeviceNetMtu(domainName: String, device: Device) {
        mScope.launch {
            var deviceMtuEntity: DeviceMtuEntity? = null
            val phoneNetMtuTask: Deferred<Int> = async(Dispatchers.IO) { model.testDomainMtu(domainName) }
            // The device MTU is written to the shared deviceMtuEntity from this IO task, and it is
            // read only after await, so the main coroutine sees the parsed value.
            val deviceNetMtuTask: Deferred<Int?> = async(Dispatchers.IO) {
                val loginHandle = model.getLoginHandle2(device)
                val loginHandleNum = loginHandle.handle
                if (loginHandleNum == 0L) {
                    withContext(Dispatchers.Main) {
                        mView.get()?.showErrorInfo(
                            Providers.getAppProvider().getSceneText(
                                loginHandle.errorCode,
                                mView.get()?.getContextInfo()
                            )
                        )
                    }
                    // The error is shown here on Main, so the caller only needs to skip the device
                    // views for this value.
                    return@async -1
                }
                val jsonStr = model.queryDeviceNetInfo(loginHandleNum)
                if (!TextUtils.isEmpty(jsonStr)) {
                    deviceMtuEntity = parseMtuJson(jsonStr)
                }
                deviceMtuEntity?.params?.table?.mtuInfo?.mtu
            }
            // The phone MTU is always shown, even when the device login failed.
            val phoneMtu = phoneNetMtuTask.await()
            val deviceMtu = deviceNetMtuTask.await()
            mView.get()?.showPhoneNetMtu(phoneMtu)
            // -1 marks a failed device login
            if (deviceMtu != -1) {
                mView.get()?.showDeviceNetMtu(deviceMtu)
                mView.get()?.showDeviceMtuEntity(deviceMtuEntity)
            }
        }
    }

    /**
     * Cancelling first stops any pending coroutine from calling the view after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        mScope.cancel()
        super.onDestroy()
    }
}
