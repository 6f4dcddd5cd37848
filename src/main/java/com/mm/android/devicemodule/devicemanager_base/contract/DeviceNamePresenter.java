/*
 * Presenter contract with one call that updates the name of the device given by deviceId.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceNamePresenter extends IBasePresenter {
    void updateName(String deviceId, String name);
}
