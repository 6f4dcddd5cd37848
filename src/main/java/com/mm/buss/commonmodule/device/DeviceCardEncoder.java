/*
 * Serialises a device list to JSON with Gson, encrypts it when a password is given, and
 * Base64-encodes the bytes into a single line of card text. With a null or empty password the JSON
 * is only Base64-encoded.
 */
package com.mm.buss.commonmodule.device;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.db.Device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes devices into the text of a device card (shown as a QR code): the devices as a JSON
 * array, AES-encrypted with the SHA-256 of the password when a password is given, then Base64
 * without line breaks. Returns "" when encryption fails.
 */
public class DeviceCardEncoder {
    private static final DeviceCardEncoder INSTANCE = new DeviceCardEncoder();

    public static DeviceCardEncoder getInstance() {
        return INSTANCE;
    }

    public String encodeDevices(List<Device> devices, String password) {
        byte[] data = new Gson().toJson(devices).getBytes(StandardCharsets.UTF_8);
        if (!TextUtils.isEmpty(password)) {
            try {
                // SHA-256 yields 32 bytes, so the key is always AES-256 whatever the password's
                // length.
                byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
                data = cipher.doFinal(data);
            } catch (Exception e) {
                e.printStackTrace();
                // Lets callers tell a failure from a card, because a successful encoding, even of
                // an empty list, is never empty.
                return "";
            }
        }
        // NO_WRAP keeps the card text on one line, without the line breaks the default flag
        // inserts.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
