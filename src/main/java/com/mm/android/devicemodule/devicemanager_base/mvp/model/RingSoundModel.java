/*
 * Every call goes through run, which starts a new thread, performs one provider lambda and posts
 * its value under the given what, or the BusinessException under what 0. Reads and saves use what
 * 20000, and sending one ring to several devices uses what 1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

import app.manager.Providers;

/** The rings of a device over the cloud, each call on a background thread; a failure answers with what 0. */
public class RingSoundModel implements IRingSoundModel {
    /**
     * Lets a lambda throw the checked BusinessException, so run can catch it on the worker thread.
     */
    private interface Call {
        Object run() throws BusinessException;
    }

    private static void run(Handler handler, int what, Call call) {
        new Thread(() -> {
            try {
                // Only BusinessException is caught; any other exception ends the thread without
                // posting a message.
                handler.obtainMessage(what, call.run()).sendToTarget();
            } catch (BusinessException e) {
                handler.obtainMessage(0, e).sendToTarget();
            }
        }).start();
    }

    @Override
    public void queryRings(int deviceType, String devSN, Handler handler) {
        run(handler, 20000, () -> Providers.getSaasProvider().listRings(devSN, 15 * 1000));
    }

    @Override
    public void queryRingNum(int deviceType, String devSN, Handler handler) {
        run(handler, 20000, () -> Providers.getSaasProvider().getRingCount(devSN, 15 * 1000));
    }

    @Override
    public void saveRingIndex(int deviceType, String devSN, int ringNum, Handler handler) {
        // saveRingIndex passes a null name and channel, while saveRing sends the name and the
        // channel id as text.
        run(handler, 20000, () -> Providers.getSaasProvider().setRingIndex(devSN, ringNum, null, null, 15 * 1000));
    }

    @Override
    public void saveRing(int deviceType, String devSN, int ringNum, String ringName, int channelId, Handler handler) {
        run(handler, 20000, () -> Providers.getSaasProvider().setRingIndex(devSN, ringNum, ringName, String.valueOf(channelId), 15 * 1000));
    }

    @Override
    public void setRingToDevices(int ringNum, List<String> devSns, Handler handler) {
        run(handler, 1, () -> {
            boolean all = true;
            for (String sn : devSns) {
                // Tries every serial even after a false, and &= keeps true only if all succeeded,
                // so results true, false, true give false. An empty list gives true, and a
                // BusinessException stops the loop and posts what 0.
                all &= Providers.getSaasProvider().setRingIndex(sn, ringNum, null, null, 15 * 1000);
            }
            return all;
        });
    }
}
