package com.mm.android.devicemodule.devicemanager_base.upgrade.callback;

import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;

/** Receives a device's cloud upgrade state: result 1 for success, the status, percent and version. */
public interface UpgradeStateCallback {
    void onUpgradeStateResult(int result, String status, String percent, DeviceVersion version);
}
