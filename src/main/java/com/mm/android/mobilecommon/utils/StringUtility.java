/*
 * Turns raw device output into display text. Alarm types are mapped to string resources looked up
 * by name at run time, and zero-terminated SDK byte buffers become Java strings.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Display texts for codes reported by devices.
 */
public class StringUtility {

    /**
     * The localized name of an alarm type, from the string resource "alarm_type_" + the
     * lower-cased type. The type itself is returned when no such string exists.
     */
    public static String getAlarmStringByType(Context context, String alarmType) {
        if (context == null || TextUtils.isEmpty(alarmType)) {
            return alarmType;
        }
        // Characters other than a–z, 0–9 and '_' become '_'. For example, "Video-Loss" looks up
        // "alarm_type_video_loss".
        String name = "alarm_type_" + alarmType.toLowerCase().replaceAll("[^a-z0-9_]", "_");
        // getIdentifier returns 0 when no resource has that name, which sends the raw type back.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? alarmType : context.getString(id);
    }

    /** The UTF-8 text of a zero-terminated byte buffer (an SDK reply). */
    public static String byteArray2String(byte[] data) {
        int length = 0;
        // Reading stops at the first zero byte or at the end of the array, so a buffer without a
        // terminator is read whole.
        while (length < data.length && data[length] != 0) {
            length++;
        }
        return new String(data, 0, length, java.nio.charset.StandardCharsets.UTF_8);
    }
}
