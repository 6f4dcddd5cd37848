package com.mm.android.base.devicemain.contract;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Loads what the splash screen needs before the main screen opens.
 */
public interface SplashPresenter extends IBasePresenter {
    /**
     * Loads the stored devices of the given type off the main thread and delivers them through
     * SplashView.onDevicesLoaded.
     */
    void loadDevices(DeviceConstantHelper.DeviceType type);
}
