/*
 * checkLinkWarn reads the current state, and saveConfig writes both switches, link warning and
 * facial detection, in one call.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Reads and saves an alarm hub's link warning. */
public interface DevicePresenterContract extends IBasePresenter {
    void saveConfig(boolean isOpenLinkWarn, boolean isOpenFacialDetection);

    void checkLinkWarn();
}
