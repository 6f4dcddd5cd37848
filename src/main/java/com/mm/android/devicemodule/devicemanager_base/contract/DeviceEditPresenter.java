/*
 * Presenter contract with three void edit calls: a name with a group id and an extra string, a
 * remark per device number, and deletion by channel id.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceEditPresenter extends IBasePresenter {
    void updateDeviceName(String name, int groupId, String strName);

    void setRemark(int deviceNum, String remark);

    void deleteDevice(String channelId);
}
