/*
 * Splits a comma-separated string into a list of trimmed, non-blank items.
 */
package com.mm.android.mobilecommon.entity;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the cloud's REST values. */
public class RestApiUtil {
    /** The share functions of a comma-separated list ("alarmMsg,playback"), blanks dropped. */
    public static List<String> StringToFunction(String functions) {
        List<String> list = new ArrayList<>();
        // A null input gives an empty list, never null.
        if (functions != null) {
            // Example: " alarmMsg, ,playback" splits into three pieces; the blank middle one is
            // dropped and the rest are trimmed, giving [alarmMsg, playback].
            for (String function : functions.split(",")) {
                if (!function.trim().isEmpty()) {
                    list.add(function.trim());
                }
            }
        }
        return list;
    }
}
