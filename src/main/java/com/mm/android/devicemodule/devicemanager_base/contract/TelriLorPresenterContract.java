/*
 * The read is keyed by device id. The write is keyed by serial number plus the catalog name and
 * its new on or off state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Reads an alarm hub's fault detection and turns one fault catalog on or off. */
public interface TelriLorPresenterContract extends IBasePresenter {
    void setFaultConfig(String deviceSn, String faultCfgCatalog, boolean enable);

    void getTelriLorFault(String deviceId);
}
