/*
 * The getters return the device and the two lists being edited, plus a flag for how a new user
 * starts. queryRoomList fetches the areas of a given device. It is void, so the areas it asks for
 * come back through a callback rather than a return value.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * A hub user's arming authorities and areas, as handed in (Arc_AuthorityStatusList,
 * Arc_AreaRoomList), and the hub's areas to choose from.
 */
public interface ArmingAuthorityPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    ArrayList<AuthorityStatusBean> getAuthorityList();

    ArrayList<AreaRoomBean> getAreaRoomList();

    /** True when a new user starts with no authority and no area chosen. */
    boolean isDefaultUnselected();

    void queryRoomList(DeviceEntity device);
}
