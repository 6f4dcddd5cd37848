/*
 * Presenter contract that reboots a device, with a separate setter for the delay in seconds.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceRebootPresenter extends IBasePresenter {
    void rebootDevice();

    void setRebootDelay(int seconds);
}
