/*
 * Stand-in for the LeChange open SDK's API entry (com.lechange.opensdk.LCOpenSDK_Api): decrypts a
 * device's play token, handed out by the cloud, into its play code (the JSON with the device's login
 * name, password and stream port). Here: Base64 of AES with the SHA-256 of the device id and the
 * account's token.
 */
package com.lechange.opensdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LCOpenSDK_Api {
    /** The play code of the device's play token, or "" when it does not decrypt. */
    public static String decryptPlayCode(String token, String deviceId, String playToken, int timeout) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((deviceId + ":" + token).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, "AES"));
            return new String(cipher.doFinal(Base64.decode(playToken, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
