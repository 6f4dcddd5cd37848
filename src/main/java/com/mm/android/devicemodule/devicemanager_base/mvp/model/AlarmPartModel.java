/*
 * Runs alarm-partition requests against the provider from Providers.getSaasProvider(), each inside
 * a BaseRxOnSubscribe handed to a new RxThread, and reports the outcome to the caller's handler as
 * a message with what 1. Listing passes the request's device id, user, password and room id and
 * posts the returned list. Deletion posts a boolean and, on success, also removes the partition
 * from the local database.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcDeleteAlarmPartReq;
import com.mm.android.mobilecommon.entity.arc.AreaAlarmPartListReq;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.db.DbManager;

import java.util.List;

import app.manager.Providers;

public class AlarmPartModel implements IAlarmPartModel {
    @Override
    public void getAlarmPartList(AreaAlarmPartListReq areaModeReq, LCBusinessHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String devPassword = areaModeReq.getDevPassword();
                LogUtil.i("devPassword decode");
                List<AlarmPartEntity> result = Providers.getSaasProvider().listAlarmPartitions(areaModeReq.getDeviceId(), areaModeReq.getDevUser(), devPassword, areaModeReq.getRoomId(), 15000);
                // If listAlarmPartitions throws a BusinessException, this line is never reached,
                // so the handler gets no what-1 message for that call.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(onSubscribe);
    }

    @Override
    public void deleteAlarmPart(ArcDeleteAlarmPartReq areaModeReq, DHBaseHandler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = Providers.getSaasProvider().deleteAlarmPart(areaModeReq.getDeviceId(), areaModeReq.getDevUser(), areaModeReq.getDevPassword(), areaModeReq.getAlarmPartSn(), 15000);
                // The local row is removed only after the remote delete reports true; on false the
                // database is left as it was, and the false result is still posted below.
                if (result) {
                    DbManager.getInstance().deleteAlarmPart(Providers.getAppProvider().getAppContext(),
                            areaModeReq.getAlarmPartSn());
                }
                Handler handler1 = handler;
                // Unlike the listing path, a null handler is tolerated here: the delete still runs
                // and only the message is skipped.
                if (handler1 != null) {
                    handler1.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        new RxThread().createThread(onSubscribe);
    }
}
