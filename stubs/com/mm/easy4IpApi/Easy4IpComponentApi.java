package com.mm.easy4IpApi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Easy4IP component SDK (vendor native P2P/AES library): AES with a key made from
 * the caller's token (SHA-256 of it), Base64 text in and out, and device info reports kept in
 * memory by device id. Only the members the build calls.
 */
public class Easy4IpComponentApi {
    private static final Easy4IpComponentApi INSTANCE = new Easy4IpComponentApi();
    private final Map<String, String> deviceInfo = new HashMap<>();

    public static Easy4IpComponentApi instance() {
        return INSTANCE;
    }

    /** Encrypts text with the token's key; an empty text stays empty. */
    public String AesEncrypt(String token, String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(token));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Decrypts what AesEncrypt gave with the same token; anything else decrypts to "". */
    public String AesDecrypt256(String token, String cipherText) {
        if (cipherText == null || cipherText.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(token));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Keeps the device's reported info (JSON) under its id. */
    public int ModifyDeviceInfo(String deviceId, String json) {
        synchronized (deviceInfo) {
            deviceInfo.put(deviceId, json);
        }
        return 0;
    }

    private static SecretKeySpec key(String token) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
