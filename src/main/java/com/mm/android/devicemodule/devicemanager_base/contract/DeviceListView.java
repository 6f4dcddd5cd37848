/*
 * View contract with two outcomes for a device list: an empty state, or a List of Device to show.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {
    void showDeviceEmpty();

    void showDevices(List<Device> deviceEntities);
}
