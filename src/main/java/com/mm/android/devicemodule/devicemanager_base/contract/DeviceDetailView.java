/*
 * View contract for a device detail screen, fed both a db Device and cloud entities such as
 * AlarmPartEntity and DeviceCaps, plus arc part info.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceDetailView extends IBaseView {
    void hideDetail();

    void setEnabled(boolean enabled);

    void showAlarmPart(AlarmPartEntity entity);

    void showCaps(DeviceCaps caps);

    void showCount(int count);

    /**
     * The Device is passed together with a separate device id string and serial number string.
     */
    void showDeviceDetail(Device device, String deviceId, String serialNumber);

    void showEmpty();

    void showMessage(String message);

    /**
     * Takes a String code and its message, unlike showStatusCode, which takes an int.
     */
    void showNameResult(String code, String message);

    void showPartInfo(ArcPartInfo info);

    void showStatusCode(int code);
}
