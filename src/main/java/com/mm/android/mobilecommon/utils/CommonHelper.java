/*
 * Gathers unrelated static helpers. They cover a package check for Google Play services, a
 * connectivity test through MyApplication and NetWorkHelper, event posting through
 * DMSSCommonEvent, and a mapping from device catalog to type code.
 */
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
            // getApplicationInfo throws NameNotFoundException when the package is absent, which is
            // mapped to false below; an installed but disabled package gives enabled false.
            return context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the user's head photo should be fetched from the network: only while connected.
     */
    public static boolean isLoadPhoto() {
        // The && short-circuits, so the app context is looked up only once the application
        // instance exists.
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

    /**
     * The cloud device type code for a device catalog (IPC, NVR, ARC, VTO, ...), as the screens
     * read it: 11 alarm hub, 3 recorder, 5 doorbell, 19 door station (VTO) or indoor monitor (VTH),
     * opened on the door station screen that lists its door stations, 20 access controller, 0
     * camera and anything else. Model, hardware id and ability don't change the code here.
     */
    public static int getDevTypeCodeBySerial(String catalog, String model, String hwid, String ability) {
        // Locale.US keeps upper-casing independent of the phone's language. A null catalog becomes
        // "" and falls through to 0.
        String kind = catalog == null ? "" : catalog.toUpperCase(java.util.Locale.US);
        // Order matters because the first match wins: "ARC-NVR" gives 11. Prefixes are tested with
        // startsWith, but NVR, DVR and DOORBELL may appear anywhere, so "hcvr-nvr4" gives 3.
        if (kind.startsWith("ARC")) {
            return 11;
        } else if (kind.contains("NVR") || kind.contains("DVR")) {
            return 3;
        } else if (kind.contains("DOORBELL")) {
            return 5;
        } else if (kind.startsWith("VTO") || kind.startsWith("VTH")) {
            return 19;
        } else if (kind.startsWith("ASC")) {
            return 20;
        }
        return 0;
    }
}
