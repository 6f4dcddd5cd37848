/*
 * Runs the share lookup on a new thread for each call and reports through the caller's Handler,
 * whose looper decides where the result is handled.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;

/** Background loads for the device page. Results are posted to the handler with what 1000 on success. */
public class DeviceSettingsModel {

    /** Posts the device's share list (what 1000) or the failure (what 0, obj a BusinessException). */
    public void getShareInfo(final Handler handler, final String sn) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for the share info of the serial with the fixed "1" argument and a
                    // 15-second timeout.
                    DeviceShareInfo info = app.manager.Providers.getSaasProvider().getDeviceShare(sn, "1", 15 * 1000);
                    handler.obtainMessage(1000, info).sendToTarget();
                } catch (Exception e) {
                    // Catches every Exception, not only BusinessException, and posts it as what 0,
                    // so the handler should check the type of obj.
                    handler.obtainMessage(0, e).sendToTarget();
                }
            }
        }).start();
    }
}
