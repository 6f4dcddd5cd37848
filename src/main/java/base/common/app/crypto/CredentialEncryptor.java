/*
 * Turns a plaintext and a key string into Base64 ciphertext in one static call. Both strings are
 * encoded as UTF-8 before hashing and encryption.
 */
package base.common.app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a device credential for a Flutter page: AES with the SHA-256 of the key (the device's
 * serial number), then Base64 without line breaks. A null credential stays null.
 */
public final class CredentialEncryptor {
    private CredentialEncryptor() {
    }

    public static String encrypt(String text, String key) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        try {
            // SHA-256 always yields 32 bytes, so a key of any length maps to a 256-bit AES key. A
            // null key throws NullPointerException here.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            // PKCS5 padding rounds the input up to the next 16-byte block. A 5-byte credential
            // gives 16 cipher bytes and 24 Base64 characters, while a 16-byte one gives 32 bytes
            // and 44 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Algorithm and key errors become unchecked, so callers only have to handle the
            // encoding exception.
            throw new IllegalStateException(e);
        }
    }
}
