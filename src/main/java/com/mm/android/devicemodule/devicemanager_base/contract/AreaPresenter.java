/*
 * Extends IBasePresenter with three void calls, each taking ARC request objects: create an area,
 * delete one, and bind a room to a device.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCreateAreaReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteArcReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AreaPresenter extends IBasePresenter {
    /**
     * Needs both the ArcDeviceReq and the AreaRoomBean in the same call.
     */
    void bindRoomToDevice(ArcDeviceReq arcDeviceReq, AreaRoomBean areaRoomBean);

    void deleteArea(ArcDeleteArcReq arcDeleteArcReq);

    void submitCreateArea(ArcCreateAreaReq arcCreateAreaReq);
}
