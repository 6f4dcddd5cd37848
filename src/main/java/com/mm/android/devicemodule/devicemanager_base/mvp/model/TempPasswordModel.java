/*
 * Two posting helpers share the threading: read and set each start a new thread and run one
 * provider lambda, but they report differently. read posts the value as obj of what 1 and a
 * failure's errorCode as arg1 of what 2. set always posts what 2 and puts either the value or the
 * exception in obj, so the handler tells them apart by type.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

import app.manager.Providers;

/**
 * A door device's temporary password over the cloud, on a background thread. Reads post what 1 with
 * the answer, or what 2 with the error code in arg1; sets post what 2 with the result code (0 done)
 * or the BusinessException.
 */
public class TempPasswordModel {
    private interface Call {
        Object run() throws BusinessException;
    }

    private static void read(final Handler handler, final Call call) {
        new Thread(() -> {
            try {
                handler.obtainMessage(1, call.run()).sendToTarget();
            } catch (BusinessException e) {
                // Only the code travels: the exception itself is dropped and obj stays null.
                handler.obtainMessage(2, e.errorCode, 0).sendToTarget();
            }
        }).start();
    }

    private static void set(final Handler handler, final Call call) {
        new Thread(() -> {
            Object result;
            try {
                result = call.run();
            } catch (BusinessException e) {
                result = e;
            }
            // Posted after the try, so success and failure arrive through the same message.
            handler.obtainMessage(2, result).sendToTarget();
        }).start();
    }

    /** The password of a device that keeps one (bean: the device's id, user and password). */
    public void getTempPassword(DoorAccessTempPasswordBean bean, Handler handler) {
        // The read goes through updateTempPassword with the bean and a 15-second timeout.
        read(handler, () -> Providers.getSaasProvider().updateTempPassword(bean, 15 * 1000));
    }

    public void setTempPassword(DoorAccessTempPasswordBean bean, Handler handler) {
        set(handler, () -> Providers.getSaasProvider().addTempPassword(bean, 15 * 1000));
    }

    /** The passwords of a device that keeps a list of them, for one channel. */
    public void getTempPasswordList(String sn, String channel, Handler handler) {
        read(handler, () -> Providers.getSaasProvider().listTempPasswords(sn, channel, 15 * 1000));
    }

    /**
     * Sends the whole list for one channel in a single addTempPasswords request.
     */
    public void setTempPasswordList(String sn, String channel, List<DoorAccessTempPwdBean> passwords, Handler handler) {
        set(handler, () -> Providers.getSaasProvider().addTempPasswords(sn, channel, passwords, 15 * 1000));
    }
}
