/*
 * Holds null/empty checks and the one-way transforms applied to credentials before they are sent.
 * Account passwords get SHA-256, signed data gets HMAC-SHA256, and RTSP values get MD5 over the
 * serial and the value. The first two are rendered by toHex as lower-case hex, and the MD5 result
 * is lower-cased. decodeRTSPAuthString undoes a Base64 plus repeating-key XOR encoding keyed by
 * the serial. The SHA methods turn any failure into IllegalStateException, while the RTSP hash
 * yields "".
 */
package com.mm.android.mobilecommon.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * String checks and the hashing used when sending account credentials.
 */
public class StringUtils {

    public static boolean notNullNorEmpty(String str) {
        return str != null && str.length() > 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return !notNullNorEmpty(str);
    }

    /**
     * HMAC-SHA256 of data keyed with key, as lower-case hex.
     */
    public static String hmacSHA256Encrypt(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Key and data are both encoded as UTF-8, so the result does not depend on the
            // platform charset.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // The broad catch covers a rejected key as well as a missing algorithm; both surface
            // as IllegalStateException.
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }

    /**
     * The password as sent to the account server: its SHA-256 digest in lower-case hex, so the
     * plain password never leaves the phone.
     */
    public static String getAccountPasswd(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The 32-byte digest becomes 64 hex characters.
            return toHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask makes each byte an int from 0 to 255, so byte -1 prints as "ff" rather than
            // "ffffffff". %02x pads single digits, so 10 prints as "0a".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * The text a device's RTSP authentication expects for a user name or password: the lower-case
     * MD5 of "serial:value", so the plain value never travels; "" when it can't be made.
     */
    public static String getRTSPAuthPassword(String value, String deviceSn) {
        try {
            // Serial "SN1" and value "admin" hash the text "SN1:admin". Locale.US makes the
            // lower-casing the same in every locale.
            return MD5Utility.getMD5(deviceSn + ":" + value).toLowerCase(java.util.Locale.US);
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * A value the cloud encoded for one device: Base64 of its UTF-8 bytes, each XOR'ed with the
     * device serial number's bytes in turn; the value itself when it is not Base64.
     */
    public static String decodeRTSPAuthString(String value, String deviceSn) {
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which
            // leads to returning the value unchanged.
            byte[] bytes = android.util.Base64.decode(value, android.util.Base64.NO_WRAP);
            byte[] key = deviceSn.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < bytes.length; i++) {
                // The key repeats: with a 3-byte serial, byte 3 is XOR'ed with key byte 0. XOR
                // with the same key restores the original bytes.
                bytes[i] ^= key[i % key.length];
            }
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
