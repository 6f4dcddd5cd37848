/*
 * Presenter contract that returns an int mode and an ArrayList of Device, and has a load call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface DeviceListPresenter2 extends IBasePresenter {
    int getMode();
    void loadDevices();
    /**
     * Returns the concrete ArrayList type rather than List.
     */
    ArrayList<Device> getDeviceList();
}
