/*
 * Presenter contract for the ring settings of a DeviceEntity: load, show and save, where show and
 * save both take a RingsInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RingsPresenter extends IBasePresenter {

    DeviceEntity getDevice();

    void loadRings();

    void saveRingsInfo(RingsInfo ringsInfo);

    void showRingsInfo(RingsInfo ringsInfo);
}
