/*
 * Adds only a static lookup from type text to MsgType.
 */
package com.mm.android.mobilecommon.entity.message;

/**
 * Summary of one category of the push message center.
 */
public class UniPushCenterMessageInfo extends UniMessageInfo {
    /** The category a message type name ("alarm", "system") stands for; Unknown for any other. */
    public static MsgType convertStrToType(String type) {
        // Matching ignores case, so "ALARM" gives Alarm. A null type matches nothing, because
        // equalsIgnoreCase(null) is false, and so falls through to Unknown.
        for (MsgType value : MsgType.values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return MsgType.Unknown;
    }
}
