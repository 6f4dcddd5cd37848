/*
 * Encodes bytes as standard Base64 text; NO_WRAP keeps the output free of line breaks.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Base64;

/** Base64 text of bytes, as reports are sent. */
public class Base64Utils {

    /** The bytes in Base64, on one line. */
    public static String encrypt(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
