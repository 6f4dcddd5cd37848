package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mm.android.direct.gdmssphone.MyApplication;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;

/**
 * Small helpers shared by the modules.
 */
public class CommonHelper {
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    /**
     * Whether Google Play services are installed and enabled on this phone.
     */
    public static boolean checkGooglePlayService(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the user's head photo should be fetched from the network: only while connected.
     */
    public static boolean isLoadPhoto() {
        return MyApplication.getInstance() != null && NetWorkHelper.isConnected(MyApplication.getAppContext());
    }

    /**
     * Posts a DMSSCommonEvent with this code and no bundle.
     */
    public static void notifyDMSSCommonEvent(String code) {
        new DMSSCommonEvent(code).notifyEvent();
    }

    /** Posts the common event with its data. */
    public static void notifyDMSSCommonEvent(String code, android.os.Bundle data) {
        new DMSSCommonEvent(code, data).notifyEvent();
    }
}
