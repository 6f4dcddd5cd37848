/*
 * upgradeToPlatform starts a new Thread for each call and asks the SaaS provider for user info
 * with the given credentials and a 15-second timeout. It then posts one Message to the handler.
 */
package com.mm.android.base.devicemain.model;

import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.manager.Providers;

/**
 * Upgrades an account to a platform account. The request runs on a worker thread; the result is
 * sent to the handler with what 1 and the UniUserInfo on success, or what 0 and the
 * BusinessException on failure (no user info or any other failure is sent as error code -1).
 */
public class AccountUpgradeModel {
    private static final int TIMEOUT_MS = 15000;

    public void upgradeToPlatform(final String user, final String signature, final String password, final String country, final Handler handler) {
        new Thread(() -> {
            // obtainMessage ties the message to this handler, so sendMessage delivers it on the
            // handler's own thread.
            Message msg = handler.obtainMessage();
            try {
                UniUserInfo info = Providers.getSaasProvider().getUserInfoByAccount(user, signature, password, country, TIMEOUT_MS);
                if (info != null) {
                    msg.what = 1;
                    msg.obj = info;
                } else {
                    msg.what = 0;
                    msg.obj = new BusinessException(-1);
                }
            } catch (BusinessException e) {
                msg.what = 0;
                msg.obj = e;
            } catch (RuntimeException e) {
                msg.what = 0;
                msg.obj = new BusinessException(-1);
            }
            handler.sendMessage(msg);
        }).start();
    }
}
