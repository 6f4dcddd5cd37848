package com.mm.android.devicemodule.devicemanager_base.helper;

import app.account.AccountService;
import app.manager.Providers;

/** Device questions that depend on the signed-in account. */
public class DeviceHelper {
    private static final DeviceHelper INSTANCE = new DeviceHelper();

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    /** Whether a cloud account is signed in (devices are then shared through the cloud). */
    public boolean isCloudAccount() {
        AccountService user = Providers.getUserProvider();
        return user != null && user.isLogin();
    }

    /** Whether the app may show notifications. */
    public boolean isNotificationEnabled() {
        return androidx.core.app.NotificationManagerCompat.from(Providers.getAppProvider().getAppContext()).areNotificationsEnabled();
    }
}
