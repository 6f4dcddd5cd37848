/*
 * Presenter contract that reads the selected Device or clears the selection.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSelectPresenter extends IBasePresenter {
    void clearSelection();

    Device getSelectedDevice();
}
