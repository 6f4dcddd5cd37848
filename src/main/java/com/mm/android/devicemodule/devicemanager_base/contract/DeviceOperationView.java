/*
 * View contract for device operations such as delete, reboot, save and upgrade, along with their
 * progress, results, warnings and arc part details.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceOperationView extends IBaseView {
    void hideOperation();

    void setOperationEnabled(boolean enabled);

    void setOperationState(boolean state);

    void setOperationVisible(boolean visible);

    void setPartEnabled(boolean enabled);

    void showDelete();

    void showOperationCancel();

    void showOperationCaps(DeviceCaps caps);

    /**
     * showOperationCount and showOperationIndex each take a plain int.
     */
    void showOperationCount(int count);

    void showOperationDevice(Device device);

    void showOperationDone();

    void showOperationError();

    void showOperationIndex(int index);

    void showOperationMessage(String message);

    /**
     * Takes a title and a message, unlike showOperationMessage, which takes only a message.
     */
    void showOperationResult(String title, String message);

    void showOperationTip();

    void showOperationWarning();

    /**
     * Shows an arc part together with the cloud DeviceEntity passed with it.
     */
    void showPartDevice(ArcPartInfo part, DeviceEntity device);

    void showPartEmpty();

    void showPartUpgrade(ArcPartUpgrade upgrade);

    void showReboot();

    void showSave();

    void showSaveSuccess();

    void showUpgrade();

    void showOperationBusy();
}
