/*
 * View contract for network details: a DeviceNetworkInfo object, plus the state and the type as
 * separate int values.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceNetworkView extends IBaseView {
    void showNetworkInfo(DeviceNetworkInfo networkInfo);

    void showNetworkState(int networkState);

    void showNetworkType(int networkType);
}
