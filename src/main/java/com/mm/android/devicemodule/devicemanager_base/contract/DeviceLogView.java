/*
 * View contract for logs: device logs and app logs arrive as separate typed lists, plus a call
 * that clears them.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceLogView extends IBaseView {
    void clearLogs();

    void showAppLogs(List<DeviceAppLogInfo> logs);

    void showDeviceLogs(List<DeviceLogInfo> logs);
}
