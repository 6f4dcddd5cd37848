/*
 * Extends IBasePresenter with getters for a DeviceEntity, channel ids and names as ArrayList of
 * String, and several int values. It also declares calls to load, refresh, select a channel, set a
 * name, set a status with an index and channel, and uninit.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceListPresenter extends IBasePresenter {
    ArrayList<String> getChannelIds();

    int getChannelCount();

    ArrayList<String> getChannelNames();

    DeviceEntity getDeviceEntity();

    int getDeviceType();

    int getMaxChannel();

    int getSelectedIndex();

    int getStatus();

    void loadDeviceInfo();

    void refreshDevice();

    void selectChannel(int index);

    void setDeviceName(String name);

    void setDeviceStatus(int status, int index, int channel);

    void setSelectedIndex(int index);

    void uninit();
}
