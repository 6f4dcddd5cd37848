/*
 * Stores one process-wide Context in a static field. init must run before getContext, which
 * returns null until then.
 */
package app.shared.core.support.util;

import android.content.Context;

/** Holds the application context for classes that are built without one (set by MyApplication). */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context appContext) {
        // Keeping the application context rather than the caller's avoids holding an Activity
        // alive through the static field.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
