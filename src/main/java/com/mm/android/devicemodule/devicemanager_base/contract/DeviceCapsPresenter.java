/*
 * Presenter contract that exposes a DeviceEntity and its DeviceCaps, with a setter for the entity
 * and an update that takes the entity, a String code and an int count.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceCapsPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    DeviceCaps getDeviceCaps();

    void setDeviceEntity(DeviceEntity entity);

    void updateDevice(DeviceEntity entity, String code, int count);
}
