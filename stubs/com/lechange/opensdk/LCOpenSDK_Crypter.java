/*
 * Stand-in for the LeChange open SDK's crypter (com.lechange.opensdk.LCOpenSDK_Crypter): encrypts a
 * device's account or password for the cloud with a key made of the device's serial number and the
 * app's key, and decrypts such text (and a device's play token). Here: AES with the SHA-256 of both,
 * Base64 text written into the caller's buffer.
 */
package com.lechange.opensdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LCOpenSDK_Crypter {
    /**
     * Decrypts a device's play token (Base64 of AES with the SHA-256 of the device id and token key)
     * into out; outLen[0] gets the length written (0 on failure).
     */
    public static int decryptPlayCode(String deviceId, String playToken, String playTokenKey, byte[] out, int[] outLen) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((deviceId + ":" + playTokenKey).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, "AES"));
            byte[] text = cipher.doFinal(Base64.decode(playToken, Base64.NO_WRAP));
            System.arraycopy(text, 0, out, 0, text.length);
            outLen[0] = text.length;
            return 0;
        } catch (Exception e) {
            outLen[0] = 0;
            return -1;
        }
    }

    /** Encrypts the first len bytes of in into out; outLen[0] gets the length written (0 on failure). */
    public static int encryptDeviceInfo(byte[] in, int len, String deviceSn, String key, byte[] out, int[] outLen) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((deviceSn + ":" + key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hash, "AES"));
            byte[] text = Base64.encode(cipher.doFinal(in, 0, len), Base64.NO_WRAP);
            System.arraycopy(text, 0, out, 0, text.length);
            outLen[0] = text.length;
            return 0;
        } catch (Exception e) {
            outLen[0] = 0;
            return -1;
        }
    }

    /** Decrypts src (as encryptDeviceInfo made it) into out; len[0] gets the length written (0 on failure). */
    public static int decryptDeviceInfo(String src, String deviceSn, String key, byte[] out, int[] len) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((deviceSn + ":" + key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(src, Base64.NO_WRAP));
            System.arraycopy(plain, 0, out, 0, plain.length);
            len[0] = plain.length;
            return 0;
        } catch (Exception e) {
            len[0] = 0;
            return -1;
        }
    }
}
