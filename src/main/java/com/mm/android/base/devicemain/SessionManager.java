/*
 * initSession reads the current account from the account provider, makes sure its directory exists
 * and stores the cloud-login flag, all under one lock.
 */
package com.mm.android.base.devicemain;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import app.deposit.country.AppUtils;
import app.manager.Providers;

/**
 * Prepares the account session after the server address changes: the current account
 * (getUsername(3)) gets its own directory under the app directory, named after the lower-cased
 * account. ignoreCloudLogin records whether a cloud login still has to follow.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private String account;
    private boolean cloudLoginPending;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initSession(Context context, boolean ignoreCloudLogin) {
        account = Providers.getApiAccountCustomProvider().getUsername(3);
        // A null or empty account skips the directory but still sets the flag.
        if (!TextUtils.isEmpty(account)) {
            // Locale.US keeps lower-casing independent of the phone's language. For example,
            // "ADMIN" gives the folder "admin" even under a Turkish locale, where the default
            // locale would produce a dotless i.
            File userDir = new File(AppUtils.readAppDirectory(context), account.toLowerCase(Locale.US));
            if (!userDir.exists()) {
                // mkdirs also creates any missing parent directories.
                userDir.mkdirs();
            }
        }
        // Passing true for ignoreCloudLogin stores false, which means no cloud login is pending.
        cloudLoginPending = !ignoreCloudLogin;
    }
}
