/*
 * Contract for the encryption page; both calls report back through the caller's Android Handler
 * rather than a return value.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

/** A device's video encryption: its details bound again, its video password synced (message 1, the result). */
public interface IDeviceEncryptModel {
    void updateDeviceInfo(String productCode, String userName, Handler handler);

    void syncVideoEncryptPwd(String dev, String oldPwd, String decodePwd, Handler handler);
}
