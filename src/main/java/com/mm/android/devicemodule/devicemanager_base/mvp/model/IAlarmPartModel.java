/*
 * Contract whose two calls take request objects and answer asynchronously. The list answers an
 * LCBusinessHandler and the delete answers a DHBaseHandler, so callers prepare a different handler
 * type for each.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;

/** Lists and deletes an alarm hub's parts; results arrive at the handler as what 1. */
public interface IAlarmPartModel {
    void getAlarmPartList(AreaAlarmPartListReq areaModeReq, LCBusinessHandler handler);

    void deleteAlarmPart(ArcDeleteAlarmPartReq areaModeReq, DHBaseHandler handler);
}
