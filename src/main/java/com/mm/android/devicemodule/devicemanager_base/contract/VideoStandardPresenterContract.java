/*
 * One void call taking the device and the standard's id, so the outcome reaches the screen by some
 * route other than a return value.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Sets a device's video standard: id 1 PAL (25 fps), 2 NTSC (30 fps). */
public interface VideoStandardPresenterContract extends IBasePresenter {
    void setVideoStandard(Device device, int id);
}
