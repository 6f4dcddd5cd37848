/*
 * Presenter contract for disks. It formats by string index and group id, shows one disk's
 * NET_DEV_DISKSTATE for a Device, and updates a Device by channel id and name.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.company.NetSDK.NET_DEV_DISKSTATE;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DiskStatusPresenter extends IBasePresenter {
    /**
     * The disk index is a String here, while showDiskStatus takes an int diskId.
     */
    void formatDisk(String index, int groupId);

    void showDiskStatus(int diskId, Device deviceEntity, NET_DEV_DISKSTATE DiskState);

    void updateDeviceInfo(Device deviceEntity, String channelId, String name);
}
