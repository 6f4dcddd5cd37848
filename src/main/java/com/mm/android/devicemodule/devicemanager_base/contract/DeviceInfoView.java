/*
 * Extends IBaseView with void callbacks to hide device info, show an ArcDeviceInfo detail or show
 * an empty state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceInfoView extends IBaseView {
    void hideDeviceInfo();

    void showDeviceDetail(ArcDeviceInfo arcDeviceInfo);

    void showDeviceEmpty();
}
