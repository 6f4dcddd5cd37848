/*
 * Presenter contract for alarm parts that extends IBasePresenter: deleting takes a request object
 * plus a separate int id, and listing takes an area request.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AlarmPartPresenter extends IBasePresenter {

    void deleteAlarmPart(ArcDeleteAlarmPartReq arcDeleteAlarmPartReq, int id);

    void requestAlarmParts(AreaAlarmPartListReq areaAlarmPartListReq);
}
