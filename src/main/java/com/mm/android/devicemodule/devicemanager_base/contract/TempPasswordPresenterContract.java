/*
 * Both calls take the device. The add call also passes the password and its start and end times,
 * all as strings.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Reads and sets a door device's temporary password and its validity period. */
public interface TempPasswordPresenterContract extends IBasePresenter {
    void queryTempPassword(Device device);

    void addTempPassword(Device device, String password, String startTime, String endTime);
}
