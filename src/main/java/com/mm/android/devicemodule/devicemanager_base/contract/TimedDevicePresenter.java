/*
 * Extends IBasePresenter with a timeout setter and a scheduling call on a Device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TimedDevicePresenter extends IBasePresenter {
    /**
     * After the Device and a long time, it takes eight positional ints that the signature leaves
     * unnamed.
     */
    void scheduleDevice(Device device, long time, int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth);

    void setTimeout(long time);
}
