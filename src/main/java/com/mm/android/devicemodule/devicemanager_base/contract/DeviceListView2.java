/*
 * View contract for the device list screen: state flags, a message, app upgrade info, defence
 * statuses, stream configs and several ways to show devices.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceListView2 extends IBaseView {
    void setListEnabled(boolean enabled);

    void setListLoading(boolean loading);

    void setListState(boolean state);

    void setListVisible(boolean visible);

    void showAppUpgrade(AppUpgradeInfo upgradeInfo);

    void showDefenceStatus(List<VTHDefenceStatusInfo> statusList);

    /**
     * Takes the device list together with two ListElement lists and two booleans, one named for
     * counts and one for a footer.
     */
    void showDeviceGroups(List<Device> deviceList, List<ListElement> elementList, List<ListElement> groupList, boolean showCount, boolean showFooter);

    void showDeviceItem(Device device);

    /**
     * Unlike showDeviceGroups, this takes no ListElement lists, only the devices and two booleans.
     */
    void showDeviceList(List<Device> deviceList, boolean hasMore, boolean hasNext);

    void showListMessage(String message);

    void showOnlineDevices(List<Device> deviceList);

    void showStreamConfigs(List<DeviceStreamConfig> streamConfigList);
}
