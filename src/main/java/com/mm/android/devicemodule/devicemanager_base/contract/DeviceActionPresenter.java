/*
 * Extends IBasePresenter with three void calls on a Device, two of which add boolean or int
 * arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceActionPresenter extends IBasePresenter {
    void addDevice(Device device);

    void checkDevice(Device device, boolean enabled);

    void editDevice(Device device, int type, boolean enabled, int value);
}
