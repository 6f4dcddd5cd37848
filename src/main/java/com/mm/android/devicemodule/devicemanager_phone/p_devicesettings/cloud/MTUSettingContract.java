/*
 * Presenter side of the MTU page: the activity calls getPhoneNetAndDeviceNetMtu once on load, and
 * setDeviceNetMtu on save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Reads the phone's and the device's MTU; sets the device's. */
public interface MTUSettingContract extends IBasePresenter {
    /**
     * Receives the entity delivered through showDeviceMtuEntity, with its MTU already replaced by
     * the user's value.
     */
    void setDeviceNetMtu(Device device, DeviceMtuEntity deviceMtuEntity);

    void getPhoneNetAndDeviceNetMtu(String domainName, Device device);
}
