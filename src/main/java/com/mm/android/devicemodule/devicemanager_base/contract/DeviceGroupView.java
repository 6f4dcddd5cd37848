/*
 * View contract for grouped devices. It receives DeviceGroup lists with an enable flag, a group
 * name, a select-all flag and an int selected count.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.DeviceGroup;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceGroupView extends IBaseView {
    void showGroups(List<DeviceGroup> groupEntities, boolean isEnable);

    void showGroupName(String groupName);

    void setSelectAll(boolean selected);

    void showSelectedCount(int count);
}
