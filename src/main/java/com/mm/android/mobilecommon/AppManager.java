/*
 * Holds one shared instance, created eagerly, and restarts the app by relaunching its launcher
 * activity in a fresh task.
 */
package com.mm.android.mobilecommon;

import android.content.Context;
import android.content.Intent;

/**
 * App-wide actions on the screen stack.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Starts the app again from its launcher screen, clearing every open screen. */
    public void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app with no launcher entry gets null here, and the restart does nothing.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a context that is not an activity start it; CLEAR_TASK drops every
        // existing screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
