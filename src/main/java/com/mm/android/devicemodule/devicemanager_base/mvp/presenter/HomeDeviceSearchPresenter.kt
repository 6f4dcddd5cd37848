/*
 * Handles device search for a home screen, passing each call to one model object. It filters
 * devices by a text query, keeps per-device search history and looks up channel ids. History and
 * filter calls run on the caller's thread and hand results straight to the view. showSearchResults
 * instead loads the channel map on the IO dispatcher and returns nothing to the view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import com.mm.android.devicemodule.devicemanager_base.contract.DeviceSearchPresenter
import com.mm.android.devicemodule.devicemanager_base.contract.HomeDeviceSearchView
import com.mm.android.devicemodule.devicemanager_base.mvp.model.HomeDeviceSearchModel
import com.mm.android.devicemodule.devicemanager_base.mvp.model.SearchHistoryModel
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDeviceSearchPresenter<T : HomeDeviceSearchView, M : HomeDeviceSearchModel>(view: T?): BasePresenter<T>(view),
    DeviceSearchPresenter {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope for later loads.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Declared nullable but always assigned here, so the !! uses below only satisfy the type.
     */
    private val mModel: M? = SearchHistoryModel() as M

    override fun getSearchIds(deviceId: Int): ArrayList<Int> {
        return mModel!!.getChannelIds(deviceId)
    }

    override fun showSearchResults(allDevice: ArrayList<Device>?) {
        // Fire and forget: the caller does not wait for loading to finish.
        scope.launch {
            withContext(Dispatchers.IO) {
                mModel!!.loadChannelMap(allDevice)
            }
        }
    }

    override fun searchDevices(context: Context, devId: Int, data: HomeSearchBean) {
        // Only stores the query bean for devId through the model; no filtering happens here.
        mModel!!.saveSearchHistory(context, devId, data)
    }

    override fun loadSearchHistory(context: Context) {
        // Asks the model to clear stored history; nothing is loaded or shown.
        mModel!!.clearSearchHistory(context)
    }

    override fun clearSearchHistory(context: Context, devId: Int) {
        // Removes history for one device id only.
        mModel!!.deleteSearchHistory(context, devId)
    }

    override fun filterDevices(allDevice: ArrayList<Device>, searchInfo: String) {
        val searchResult = mModel!!.searchDevices(allDevice, searchInfo)
        // The view reference must still return a view, or !! throws.
        mView.get()!!.showResultTypes(searchResult)
    }

    override fun saveSearchDevices(context: Context, allDevice: ArrayList<Device>) {
        // Reads stored history, matched by the model against allDevice, and shows it; nothing is
        // saved here.
        val historyList = mModel!!.loadSearchHistory(context, allDevice)
        mView.get()!!.showSearchHistory(historyList)
    }
}
