/*
 * Runs two cloud requests for a device, each on a new thread, and reports back through the
 * caller's Handler, so that Handler's looper decides where the result is handled. getUpgradeInfo
 * posts what 1 with the answer's text, or what 0 with the exception as obj. setVideoStandard posts
 * only what 1 or what 0 and no object, so a thrown call and a refusal look the same to the
 * receiver.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;

/** A device's upgrade notes and video standard, over the cloud; answers are posted with what 1. */
public class UpgradeInfoModel {

    public void getUpgradeInfo(final Device device, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Object upgrade = app.manager.Providers.getSaasProvider().getUpgradeInfo(device.getCloudDevice().getSn(), 0);
                    // A null answer is posted as a null obj, not as the text "null".
                    String info = upgrade == null ? null : upgrade.toString();
                    handler.obtainMessage(1, info).sendToTarget();
                } catch (Exception e) {
                    // The exception itself travels as obj, so the receiver can tell a failure from
                    // an empty answer, which arrives as what 1 with a null obj.
                    handler.obtainMessage(0, e).sendToTarget();
                }
            }
        }).start();
    }

    /** Sets the video standard ("PAL" or "NTSC"); posts what 1 when the device took it, else what 0. */
    public void setVideoStandard(final Device device, final String standard, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    done = app.manager.Providers.getSaasProvider().setVideoStandard(device.getCloudDevice().getSn(), standard, 15 * 1000);
                } catch (Exception e) {
                    // A thrown call leaves done false, so the message below is sent on every path.
                    e.printStackTrace();
                }
                handler.obtainMessage(done ? 1 : 0).sendToTarget();
            }
        }).start();
    }
}
