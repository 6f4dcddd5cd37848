package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;

/** Loads a device's upgrade notes; posts them as a String with what 1. */
public class UpgradeInfoModel {

    public void getUpgradeInfo(final Device device, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Object upgrade = app.manager.Providers.getSaasProvider().getUpgradeInfo(device.getCloudDevice().getSn(), 0);
                    String info = upgrade == null ? null : upgrade.toString();
                    handler.obtainMessage(1, info).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(0, e).sendToTarget();
                }
            }
        }).start();
    }
}
