/*
 * Presenter contract for device and channel info: load and save calls for each, a refresh, channel
 * selection, and getters for the device, channel count, names and response map.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.TreeMap;

public interface DeviceInfoPresenter3 extends IBasePresenter {
    int getChannelCount();

    Device getDevice();

    /**
     * A TreeMap iterates its int keys in ascending order.
     */
    TreeMap<Integer, String> getChannelNames();

    ResponseMapInfo getResponseMap();

    void loadDeviceInfo();

    void loadChannelInfo();

    void refreshDeviceInfo();

    void saveDeviceInfo();

    void saveChannelInfo();

    void selectChannel(int index);

    void setChannel(int index);

    void setDeviceName(String name);
}
