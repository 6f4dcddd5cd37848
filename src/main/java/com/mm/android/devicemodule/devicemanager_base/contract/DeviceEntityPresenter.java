/*
 * Presenter contract whose only member gives the presenter a cloud DeviceEntity to work with.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceEntityPresenter extends IBasePresenter {
    void setDeviceEntity(DeviceEntity entity);
}
