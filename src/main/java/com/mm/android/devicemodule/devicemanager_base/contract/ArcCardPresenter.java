/*
 * Presenter contract for a card and user screen tied to a DeviceEntity. Some calls send user
 * changes for a device. Others take no arguments and return the device, user or card from the
 * implementation.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcCardPresenter extends IBasePresenter {
    boolean isArcEnabled();

    void loadDevice(DeviceEntity deviceEntity);

    void removeArcUser(ArcUserBean arcUserBean);

    DeviceEntity getDevice();

    void addArcUser(DeviceEntity deviceEntity, ArcUserBean cardBean);

    /**
     * Unlike addArcUser and updateArcUser, this call receives the user id, card list and name as
     * separate values instead of an ArcUserBean.
     */
    void modifyArcUserInfo(DeviceEntity deviceEntity, String userId, List<String> cards, String name);

    ArcUserBean getArcUser();

    ArcCardBean getArcCard();

    void updateArcUser(DeviceEntity deviceEntity, ArcUserBean arcContactBean);
}
