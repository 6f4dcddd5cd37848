/*
 * Presenter contract for device search: search, filter and show results, save devices, and load or
 * clear history, with most calls needing a Context.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceSearchPresenter extends IBasePresenter {
    void clearSearchHistory(Context context, int searchType);

    void filterDevices(ArrayList<Device> devices, String query);

    ArrayList<Integer> getSearchIds(int searchType);

    void loadSearchHistory(Context context);

    void saveSearchDevices(Context context, ArrayList<Device> deviceList);

    /**
     * Takes the search type as an int and a HomeSearchBean; the same int type is also passed to
     * clearSearchHistory and getSearchIds.
     */
    void searchDevices(Context context, int searchType, HomeSearchBean searchBean);

    void showSearchResults(ArrayList<Device> deviceList);
}
