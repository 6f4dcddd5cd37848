/*
 * AddDeviceKeyPresenter implements both calls the same way apart from the cloud operation, and
 * reports each outcome through AddDeviceKeyViewApi.
 */
package com.mm.android.phone.me.checkTool.contract

import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo
import com.mm.android.mobilecommon.mvp.IBasePresenter

/**
 * Presenter contract for relating a scanned device to the cloud and for adding a related device's
 * key, both checked with the device's user name and password.
 */
interface AddDeviceKeyPresenterApi : IBasePresenter {
    /**
     * The shown implementation reads only info.sn from info.
     */
    fun relateDevice(info: DeviceRelateEncryptInfo, username: String, password: String)
    fun addDeviceKey(info: DeviceRelateEncryptInfo, username: String, password: String)
}
