/*
 * Presenter contract that returns the Device it works on and accepts refresh and rename requests.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceInfoPresenter2 extends IBasePresenter {
    Device getDevice();

    void refreshDevice();

    void renameDevice(String name);
}
