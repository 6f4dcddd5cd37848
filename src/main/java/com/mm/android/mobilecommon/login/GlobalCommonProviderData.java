/*
 * A single shared holder, created eagerly, that one call of setCommonProviderData fills with the
 * context, region, server address, cloud cookie and business-API flag together.
 */
package com.mm.android.mobilecommon.login;

import android.content.Context;

/**
 * Process-wide copy of the login state other modules need: region, server, cloud cookie and
 * whether the v2 business API is in use. Refreshed by the app provider.
 */
public class GlobalCommonProviderData {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final GlobalCommonProviderData INSTANCE = new GlobalCommonProviderData();
    private Context context;
    private String region;
    private String serverIp;
    private String cloudCookie;
    private boolean businessV2;

    public static GlobalCommonProviderData getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so all five fields are replaced under the instance lock in one step; readers
     * that take the same lock see either the whole old set or the whole new one.
     */
    public synchronized void setCommonProviderData(Context context, String region, String serverIp, String cloudCookie, boolean businessV2) {
        this.context = context;
        this.region = region;
        this.serverIp = serverIp;
        this.cloudCookie = cloudCookie;
        this.businessV2 = businessV2;
    }
}
