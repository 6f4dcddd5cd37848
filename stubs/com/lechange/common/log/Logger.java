// Stand-in for the LeChange SDK's log switch: the stand-in SDK writes no log of its own.
package com.lechange.common.log;

public class Logger {
    /**
     * Does nothing here.
     */
    public static void setLogLevel(int level, String tag) {
    }
}
