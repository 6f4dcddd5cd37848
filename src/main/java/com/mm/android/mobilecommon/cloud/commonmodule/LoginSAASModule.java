/*
 * Singleton that turns the cloud provider's boolean online check into a status-code call, copying
 * the answer as a UTF-8 word into the caller's buffer.
 */
package com.mm.android.mobilecommon.cloud.commonmodule;

import com.mm.android.mobilecommon.exception.BusinessException;

import java.nio.charset.StandardCharsets;

import app.manager.Providers;

/** The cloud's answers about a device being added. */
public class LoginSAASModule {
    private static final LoginSAASModule INSTANCE = new LoginSAASModule();

    public static LoginSAASModule instance() {
        return INSTANCE;
    }

    /**
     * Asks the cloud whether the device is on line; writes "online" or "offline" into result and
     * answers 200, or the cloud's error code.
     */
    public int isDeviceOnline(String sn, byte[] result) {
        try {
            byte[] state = (Providers.getSaasProvider().checkDeviceOnline(sn, 15000) ? "online" : "offline")
                    .getBytes(StandardCharsets.UTF_8);
            // Copies at most result.length bytes and adds no terminator. A 3-byte buffer gets only
            // "onl" or "off", and bytes past the word keep their old values.
            System.arraycopy(state, 0, result, 0, Math.min(state.length, result.length));
            return 200;
        } catch (BusinessException e) {
            return e.errorCode;
        }
    }
}
