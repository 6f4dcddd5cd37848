/*
 * Writes debug-level log lines. String.valueOf turns a null message into the text "null", so Log.d
 * always gets a non-null string.
 */
package app.shared.core.support.util;

import android.util.Log;

/** Debug logging under a caller's tag. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
