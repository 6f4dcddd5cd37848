/*
 * Loads and saves a device's DDNS settings for the screens. Cloud and database calls run on the IO
 * dispatcher inside viewModelScope, and the service-list load and the save also raise showLoading.
 * Business errors become int tips from UniBusinessErrorTip on toastTip. The service list and save
 * outcome come back through callbacks, and the configured service and linked channels through
 * LiveData. The database is reached through a DDNSConfig DAO in the current account's database,
 * keyed by the device's ip stored as deviceSn; a save leaves one row for that device.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manager.Providers
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper
import com.mm.android.mobilecommon.entity.LinkedChanelBeans
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A device's DDNS: the services it offers (from the cloud), and the one it uses, kept in the
 * account's database once saved; and an NVR's linked channels.
 */
class DDNSConfigViewModel : ViewModel() {

    /**
     * Set to true before the service-list load, the save and the linked-channel load, and back to
     * false after each, on the main thread.
     */
    val showLoading = MutableLiveData<Boolean>()
    val toastTip = MutableLiveData<Int>()
    /** The device's DDNS services, for the screens that open the DDNS settings when it changes. */
    val ddnsConfigListLiveData = MutableLiveData<ArrayList<DDNSConfig>?>()
    /** The service the device uses (null: none). */
    val queryDDNSConfigLiveData = MutableLiveData<DDNSConfig?>()
    val linkedChannels = MutableLiveData<List<LinkedChanelBeans>>()

    /**
     * The DAO is fetched on each call with the user name the provider gives at that moment.
     */
    private fun dao() = DatabaseHelper.getHelper(Providers.getAppProvider().appContext,
        Providers.getAccountCustomProvider().getUsername(3)).getDao(DDNSConfig::class.java)

    /** The device's DDNS services; the callback gets null when they cannot be read. */
    fun getDDNSConfig(device: Device?, callback: (ArrayList<DDNSConfig>?) -> Unit) {
        viewModelScope.launch {
            showLoading.value = true
            val configs = withContext(Dispatchers.IO) {
                try {
                    // A device added on the phone has none here.
                    if (device?.cloudDevice == null) ArrayList()
                    else Providers.getSaasProvider().listDdnsConfigs(device.ip, device.cloudDevice.deviceModel, "", 15000)
                } catch (e: BusinessException) {
                    // postValue is used because this runs on an IO thread. Returning null lets the
                    // callback tell a failed read from an empty list.
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    null
                }
            }
            showLoading.value = false
            // The callback runs on the main thread after loading is cleared.
            callback(configs)
        }
    }

    fun queryDDNSConfigFromDB(device: Device?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a row with enable == 1 counts; when none exists, the LiveData gets null. A null
            // device queries for a null deviceSn.
            queryDDNSConfigLiveData.postValue(dao().queryForEq("deviceSn", device?.ip).firstOrNull { it.enable == 1 })
        }
    }

    /** Puts the service in use on the device, then keeps it as the device's in the database. */
    fun saveDDNSConfig(device: Device, config: DDNSConfig, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            showLoading.value = true
            val saved = withContext(Dispatchers.IO) {
                try {
                    // The config is changed in place before the call, so the caller's object shows
                    // enable 1 and this device even when the save fails.
                    config.enable = 1
                    config.deviceSn = device.ip
                    Providers.getSaasProvider().saveDdnsConfig(device.ip, "", config, 15000).also {
                        if (it) {
                            // The old rows for the device are deleted and the new one created only
                            // after the device accepted the save.
                            dao().delete(dao().queryForEq("deviceSn", device.ip))
                            dao().create(config)
                        }
                    }
                } catch (e: BusinessException) {
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                    // Only BusinessException is turned into a tip and false.
                    false
                }
            }
            showLoading.value = false
            callback(saved)
        }
    }

    fun getLinkedChannels(device: Device?) {
        // A device without a cloud record returns at once, with no loading shown.
        val cloud = device?.cloudDevice ?: return
        viewModelScope.launch {
            showLoading.value = true
            withContext(Dispatchers.IO) {
                try {
                    // On an error, linkedChannels keeps its previous value.
                    linkedChannels.postValue(Providers.getSaasProvider().listLinkedChannels(cloud.sn, cloud.deviceName, cloud.deviceModel, 15000))
                } catch (e: BusinessException) {
                    toastTip.postValue(UniBusinessErrorTip.getErrorTipInt(e.errorCode))
                }
            }
            showLoading.value = false
        }
    }
}
