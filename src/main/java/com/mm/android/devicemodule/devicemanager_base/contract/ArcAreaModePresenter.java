/*
 * Extends IBasePresenter with void calls that each take one input, either an ARC request object or
 * a part id String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ArcAreaModePresenter extends IBasePresenter {
    /**
     * Takes an int position beside the ArcDeleteAlarmPartReq; the contract itself sets no range
     * for it.
     */
    void deleteAlarmPart(ArcDeleteAlarmPartReq arcDeleteAlarmPartReq, int position);

    void loadAlarmParts(AreaAlarmPartListReq areaAlarmPartListReq);

    void queryAlarmPart(String partId);

    void saveAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void setAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);
}
