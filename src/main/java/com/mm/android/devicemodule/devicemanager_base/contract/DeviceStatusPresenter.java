/*
 * Presenter contract that reads and sets an int device status, toggles a status flag, clears,
 * refreshes, and returns the Device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceStatusPresenter extends IBasePresenter {
    int getDeviceStatus();

    /**
     * The parameter is named group, and the value is a plain int.
     */
    void setDeviceStatus(int group);

    void setStatusEnabled(boolean ipcRecord);

    void clearDevice();

    void refreshDeviceStatus();

    Device getDevice();
}
