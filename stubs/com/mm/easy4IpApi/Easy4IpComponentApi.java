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
 * memory by device id; the servers, token, client and user agent the app sets up are kept as
 * settings by name. Only the members the build calls.
 */
public class Easy4IpComponentApi {
    private static final Easy4IpComponentApi INSTANCE = new Easy4IpComponentApi();
    private final Map<String, String> deviceInfo = new HashMap<>();
    private final Map<String, String> settings = new HashMap<>();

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

    public String AesEncrypt256(String token, String text) {
        return AesEncrypt(token, text);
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

    /** The device's last reported info (JSON), or null. */
    public String deviceInfo(String deviceId) {
        synchronized (deviceInfo) {
            return deviceInfo.get(deviceId);
        }
    }

    private synchronized void set(String name, String value) {
        settings.put(name, value);
    }

    public void InitEasy4IpSDK(String json) {
        set("init", json);
    }

    public void SetUseSSL(boolean useSsl) {
        set("ssl", String.valueOf(useSsl));
    }

    public void SetToken(String token, String extra, String user) {
        set("token", token + "/" + user);
    }

    public void SetCaInfo(boolean enable, String caInfo) {
        set("ca", enable ? caInfo : "");
    }

    public void SetClientInfo(String json) {
        set("client", json);
    }

    public void SetUserAgent(String json) {
        set("userAgent", json);
    }

    public void SetCfsSvrInfo(String host, int port) {
        set("cfs", host + ":" + port);
    }

    public void SetApsSvrInfo(String host, int port) {
        set("aps", host + ":" + port);
    }

    public void SetCSSvrInfo(String host, int port) {
        set("cs", host + ":" + port);
    }

    public void SetFaqSvrInfo(String host, int port) {
        set("faq", host + ":" + port);
    }

    public void SetVqsSvrInfo(String host, int port) {
        set("vqs", host + ":" + port);
    }

    public void SetUadSvrInfo(String host, int port) {
        set("uad", host + ":" + port);
    }

    public void SetWebSvrInfo(String host, int port) {
        set("web", host + ":" + port);
    }

    public void SetDusSvrInfo(String host, int port) {
        set("dus", host + ":" + port);
    }

    public void SetMssSvrInfo(String host, int port) {
        set("mss", host + ":" + port);
    }

    public void SetUsvSvrInfo(String host, int port) {
        set("usv", host + ":" + port);
    }

    private static SecretKeySpec key(String token) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
