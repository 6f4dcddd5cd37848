package com.company.NetSDK;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device SDK (INetSDK), the calls made on the LAN: the devices on the LAN are kept
 * here by MAC address, each with the security code it shows and the users and passwords it holds.
 * A device is put on the LAN with {@link #addLanDevice}.
 */
public class INetSDK {
    private static final Map<String, LanDevice> LAN = new HashMap<>();

    private static final class LanDevice {
        final String securityCode;
        final Map<String, String> passwords = new HashMap<>();
        String contact;

        LanDevice(String securityCode) {
            this.securityCode = securityCode;
        }
    }

    /** Puts a device on the stand-in LAN (replacing any with that MAC), with no password set. */
    public static synchronized void addLanDevice(String mac, String securityCode) {
        LAN.put(mac, new LanDevice(securityCode));
    }

    /** The password the device at mac keeps for user, or null. */
    public static synchronized String lanDevicePassword(String mac, String user) {
        LanDevice device = LAN.get(mac);
        return device == null ? null : device.passwords.get(user);
    }

    /**
     * Resets a user's password on the device with the request's MAC when the request's security
     * code is the one the device shows; false when no such device answers or the code is wrong.
     */
    public static synchronized boolean ResetPwd(NET_IN_RESET_PWD in, NET_OUT_RESET_PWD out, int waitTime, Object reserved) {
        LanDevice device = LAN.get(text(in.szMac));
        if (device == null || !device.securityCode.equals(text(in.szSecurity))) {
            return false;
        }
        String password = text(in.szPwd);
        if (password.isEmpty()) {
            return false;
        }
        device.passwords.put(text(in.szUserName), password);
        if (in.bSetContact) {
            device.contact = text(in.szContact);
        }
        return true;
    }

    /** The text in a NUL-padded byte field. */
    private static String text(byte[] field) {
        int length = 0;
        while (length < field.length && field[length] != 0) {
            length++;
        }
        return new String(field, 0, length, StandardCharsets.UTF_8);
    }
}
