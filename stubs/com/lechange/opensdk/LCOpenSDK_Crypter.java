/*
 * Stand-in for the LeChange open SDK's crypter (com.lechange.opensdk.LCOpenSDK_Crypter): device
 * details the cloud hands out encrypted for one device. Here the scheme is that of
 * StringUtils.decodeRTSPAuthString: Base64 of the bytes XOR'ed with the device serial number's.
 */
package com.lechange.opensdk;

import com.mm.android.mobilecommon.utils.StringUtils;

import java.nio.charset.StandardCharsets;

public class LCOpenSDK_Crypter {
    /** Writes the decrypted bytes of src into out and their count into len[0]; 0 on success. */
    public static int decryptDeviceInfo(String src, String deviceId, String key, byte[] out, int[] len) {
        byte[] plain = StringUtils.decodeRTSPAuthString(src, deviceId).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(plain, 0, out, 0, plain.length);
        len[0] = plain.length;
        return 0;
    }
}
