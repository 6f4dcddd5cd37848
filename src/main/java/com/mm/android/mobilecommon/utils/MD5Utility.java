/*
 * Computes MD5 digests of UTF-8 text and formats them as hex; encode wraps getMD5 for callers that
 * cannot handle the checked exception.
 */
package com.mm.android.mobilecommon.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as hex text. */
public class MD5Utility {

    /** The MD5 of the text's UTF-8 bytes, 32 upper-case hex digits. */
    public static String getMD5(String text) throws NoSuchAlgorithmException {
        // text must not be null, because getBytes is called on it directly.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff removes sign extension, so a byte of -1 prints as FF; the 16 digest bytes
            // yield 32 digits.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /** getMD5, for callers that cannot lack MD5 (every Java platform has it). */
    public static String encode(String text) {
        try {
            return getMD5(text);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
