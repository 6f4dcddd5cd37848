/*
 * Presenter contract with a paired start and stop, neither taking arguments nor returning results.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceActionPresenter2 extends IBasePresenter {
    void start();
    void stop();
}
