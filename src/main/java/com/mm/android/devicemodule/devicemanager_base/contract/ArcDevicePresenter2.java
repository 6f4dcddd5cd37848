/*
 * Presenter contract for an arc device: it requests the device, deletes it by sub-system id, and
 * binds it to a room.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ArcDevicePresenter2 extends IBasePresenter {
    /**
     * subSysId is a boxed Integer, unlike the int in deleteArc, so its type admits null; the
     * chosen room is passed together with the full room list.
     */
    void bindArcRoom(DeviceEntity deviceEntity, List<AreaRoomBean> areaRoomBeans, AreaRoomBean areaRoomBean, Integer subSysId);

    void deleteArc(ArcDeleteArcReq arcDeleteArcReq, int subSysId);

    void requestArcDevice(ArcDeviceReq arcDeviceReq);
}
