/*
 * Extends IBasePresenter with one void call that takes an ArcDeviceReq to add a device to an area.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DevicePresenter extends IBasePresenter {
    void addDeviceToArea(ArcDeviceReq arcDeviceReq);
}
