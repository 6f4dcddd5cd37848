/*
 * Looks up a device's software version through the provider from Providers.getSaasProvider,
 * starting a new thread for each query, and hands the result to the callback on the main thread.
 * One instance, created when the class loads, is shared through getInstance. Its Handler is bound
 * to the main Looper, so the worker thread can post to it.
 */
package com.mm.android.devicemodule.devicemanager_base.upgrade;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.devicemodule.devicemanager_base.upgrade.callback.UpgradeStateCallback;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import app.manager.Providers;

/** Queries a device's cloud upgrade state in the background and answers on the main thread. */
public class CloudUpgradeManager {
    private static final CloudUpgradeManager INSTANCE = new CloudUpgradeManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static CloudUpgradeManager getInstance() {
        return INSTANCE;
    }

    public void queryUpgradeState(final DeviceEntity device, final UpgradeStateCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceVersion version = null;
                // Stays 1 unless the lookup throws. Any exception, including one from a null
                // device, turns it into 0 and leaves version null.
                int result = 1;
                try {
                    String sw = Providers.getSaasProvider().getDeviceVersion(device.getSn(), 0);
                    version = new DeviceVersion();
                    version.setSWVersion(sw);
                } catch (Exception e) {
                    result = 0;
                }
                final int r = result;
                final DeviceVersion v = version;
                // The callback always gets empty status and percent strings, so only result and
                // version carry the outcome.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUpgradeStateResult(r, "", "", v);
                    }
                });
            }
        }).start();
    }
}
