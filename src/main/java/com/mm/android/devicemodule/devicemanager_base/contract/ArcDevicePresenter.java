/*
 * Presenter contract with three void calls that take request objects, or a device together with
 * room and person selections.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcDevicePresenter extends IBasePresenter {
    /**
     * The selected rooms arrive as a list and the selected person as one AreaRoomBean. The last
     * argument is a boxed Integer, so null can be passed.
     */
    void saveArcDevice(DeviceEntity deviceEntity, List<AreaRoomBean> mSelectRoom, AreaRoomBean mSelectPerson, Integer mAllPerson);

    /**
     * The int requestCode is passed along with the delete request.
     */
    void deleteArcCard(ArcDeleteArcReq req, int requestCode);

    void addArcDevice(ArcDeviceReq req);
}
