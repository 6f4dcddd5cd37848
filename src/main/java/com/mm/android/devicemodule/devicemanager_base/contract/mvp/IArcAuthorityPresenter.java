/*
 * getDevice and getArcUser return the device and the user being edited, and loadArcCards fetches a
 * device's cards. saveArcUser sends everything in one call: the user name, password, a card code
 * and card status, and the authority, area and card lists.
 */
package com.mm.android.devicemodule.devicemanager_base.contract.mvp;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

/** Edits one hub user: its cards, and saving its name, codes, authorities, areas and cards. */
public interface IArcAuthorityPresenter extends IBasePresenter {
    DeviceEntity getDevice();

    ArcUserBean getArcUser();

    void release();

    void loadArcCards(DeviceEntity deviceInfo);

    void saveArcUser(DeviceEntity deviceInfo, String userName, String password, String cardCode, String cardStatus,
                     List<AuthorityStatusBean> authority, List<AreaRoomBean> areaRooms, List<ArcCardBean> cards);
}
