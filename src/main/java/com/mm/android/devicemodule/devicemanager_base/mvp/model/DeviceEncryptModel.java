/*
 * Changes a device's video-encryption password and hands device-info binding to another provider.
 * updateDeviceInfo delegates directly on the caller's thread. syncVideoEncryptPwd runs through
 * RxThread: it asks the remote service to change the password and derives the string to store
 * locally. Only on success does it write that string and encryption mode 1 into the per-user
 * device table; it then posts the boolean result with what 1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.lechange.opensdk.LCOpenSDK_Crypter;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.io.UnsupportedEncodingException;

import app.manager.Providers;

public class DeviceEncryptModel implements IDeviceEncryptModel {
    /**
     * Application context captured once when the model is built; the background task uses it to
     * open the device DAO.
     */
    Context context = Providers.getAppProvider().getAppContext();

    @Override
    public void updateDeviceInfo(String productCode, String userName, Handler handler) {
        Providers.getDMSSDeviceFunProvider().bindFunction(productCode, userName, handler);
    }

    @Override
    public void syncVideoEncryptPwd(String dev, String oldPwd, String decodePwd, Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = Providers.getSaasProvider().modifyVideoEncryptPwd(dev, oldPwd, decodePwd, 15000);
                String newPwd = StringUtils.decodeRTSPAuthString(oldPwd, dev);
                // For this app version the decodeRTSPAuthString value is replaced by the SDK's
                // decryption output. len[0] receives how many of the 1024 buffer bytes are valid,
                // and if the UTF-8 conversion fails the earlier value is kept.
                if (Providers.getAppProvider().getAppVersion() == 101) {
                    int[] len = new int[1];
                    byte[] result1 = new byte[1024];
                    LCOpenSDK_Crypter.decryptDeviceInfo(oldPwd, dev, Providers.getAppProvider().getAppSecret(), result1, len);
                    try {
                        newPwd = new String(result1, 0, len[0], "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                DeviceDao deviceDao = DeviceDao.getInstance(context, Providers.getApiAccountCustomProvider().getUsername(3));
                if (result) {
                    deviceDao.updateVideoEncryPwd(dev, newPwd);
                    deviceDao.updateEncryptMode(dev, 1);
                }
                // This local shadows the handler parameter and takes the one held by
                // BaseRxOnSubscribe; the result is posted whether or not the change succeeded.
                Handler handler = getHander();
                if (handler != null) {
                    handler.obtainMessage(1, result).sendToTarget();
                }
            }
        };
        new RxThread().createThread(onSubscribe);
    }
}
