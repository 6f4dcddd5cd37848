/*
 * Extends IBasePresenter with void calls to load, refresh, save, clear and reset, and with getters
 * for a DeviceEntity, an int index and an online flag.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceInfoPresenter extends IBasePresenter {
    void clearDevice();

    int getDeviceIndex();

    DeviceEntity getDeviceInfo();

    boolean isDeviceOnline();

    void loadDevice();

    void refreshDevice();

    void resetPresenter();

    void saveDevice();
}
