/*
 * Declares the view callbacks, on top of IBaseView, that receive a Device, lock, unlock and
 * open-enabled flags, an open count, an int open result and a list of AccessControlOpenRecord.
 * Every method declared here returns void, so data only flows into the implementer.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AccessControlView extends IBaseView {
    void clearRecords();

    void setLockState(boolean locked);

    void setOpenEnabled(boolean enabled);

    void setUnlockState(boolean unlocked);

    void showDevice(Device device);

    void showDeviceInfo(Device device);

    void showDeviceStatus(Device device, int status, int flags);

    void showOpenCount(int count);

    void showOpenRecords(List<AccessControlOpenRecord> records);

    void showOpenResult(int result);
}
