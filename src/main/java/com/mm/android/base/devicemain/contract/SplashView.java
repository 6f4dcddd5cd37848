package com.mm.android.base.devicemain.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * The splash screen as its presenter sees it.
 */
public interface SplashView extends IBaseView {
    /**
     * Called on the main thread with ArrayList instances: the devices pinned to the top of the
     * device list and all stored devices in their original order.
     */
    void onDevicesLoaded(List<Device> topDevices, List<Device> originalDevices);
}
