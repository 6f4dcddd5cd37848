/*
 * Three outcomes of an area load: the areas that were found, none found, or the device being
 * offline.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArmingAuthorityView extends IBaseView {
    void onAreaRoomsLoaded(List<AreaRoomBean> roomList);

    void onAreaRoomsEmpty();

    void onDeviceOffline();
}
