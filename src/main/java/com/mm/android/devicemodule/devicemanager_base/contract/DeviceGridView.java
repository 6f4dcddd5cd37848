/*
 * View contract for a Device list screen. It has flags for refreshing, empty and loading, retry
 * and no-device states, and calls that render one Device, update one Device, or show a list.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceGridView extends IBaseView {
    void showRetry();

    void hideList();

    void setRefreshing(boolean refreshing);

    void setEmptyVisible(boolean visible);

    void setLoading(boolean loading);

    void showDeviceDetail(Device deviceEntity);

    /**
     * Each list delivery comes with the boolean isNext.
     */
    void showDeviceList(List<Device> deviceEntities, boolean isNext);

    void showDeviceUpdate(Device deviceEntity);

    void showNoDevice();
}
