/*
 * Both calls take the device, and formatting also names the one storage to wipe. Both are void, so
 * their results come back separately.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** A device's storages (SD cards): listed with their use and state, and formatted. */
public interface DiskStatePresenter extends IBasePresenter {
    void getStorageList(Device device);

    void formatStorage(Device device, SolarIPCStorage storage);
}
