/*
 * Writes a message at INFO level under tag gdss, without a caller prefix.
 */
package com.mm.android.logmodule;

public class LogUtils {

    public static void info(String msg) {
        DMSSLogHelper.info("gdss", msg, null);
    }
    
}
