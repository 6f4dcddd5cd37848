/*
 * Contract for the home search page. Searching runs over the device list the caller passes in,
 * history is read, saved and deleted through a Context, and channel lookups work from the same
 * device list.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Device search over the stored devices and channels, and the search history kept in the local
 * store.
 */
public interface HomeDeviceSearchModel {
    List<HomeSearchBean> loadSearchHistory(Context context, ArrayList<Device> devices);

    /**
     * Removes one history entry by its id, whereas clearSearchHistory removes them all.
     */
    void deleteSearchHistory(Context context, int id);

    void clearSearchHistory(Context context);

    /** Remembers a picked result: type 1 a device, -1 a channel. */
    void saveSearchHistory(Context context, int type, HomeSearchBean searchBean);

    /**
     * Takes the caller's device list and keyword and returns the matches as result type beans.
     */
    List<HomeDeviceSearchResultTypeBean> searchDevices(ArrayList<Device> deviceList, String keyWord);

    HashMap<Integer, List<Channel>> loadChannelMap(ArrayList<Device> deviceList);

    /** The ids of the device's channels, for the preview. */
    ArrayList<Integer> getChannelIds(int deviceId);
}
