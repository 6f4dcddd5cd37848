/*
 * Presenter contract that returns a DeviceEntity and saves authority settings for a device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DeviceAuthorityPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    /**
     * One call carries the whole save: authority, user id and operator strings, a list of per-item
     * authority statuses, and a room list.
     */
    void saveDeviceAuthority(DeviceEntity deviceEntity, String authority, String userId, String operator, List<AuthorityStatusBean> authorityStatusBeans, List<AreaRoomBean> roomList);
}
