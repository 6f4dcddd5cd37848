/*
 * Presenter contract that sends a NetSDK disable-linkage time section for a Device, and removes a
 * Device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.company.NetSDK.NET_CFG_DISABLE_LINKAGE_TIME_SECTION;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LinkagePresenter extends IBasePresenter {
    /**
     * The section, the target Device and the isSingle flag travel together in one call.
     */
    void setLinkageTimeSection(NET_CFG_DISABLE_LINKAGE_TIME_SECTION tmpLinkageInfo, Device deviceEntity, boolean isSingle);

    void removeDevice(Device entities);
}
