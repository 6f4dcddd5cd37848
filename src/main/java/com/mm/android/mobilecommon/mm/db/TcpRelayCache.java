/*
 * A single shared instance holding a set of device ids, which getTcpRelayInfoByDeviceId checks.
 */
package com.mm.android.mobilecommon.mm.db;

import java.util.HashSet;
import java.util.Set;

/**
 * Devices whose streams go through a TCP relay, by device id. This app reaches every device
 * directly, so none is listed.
 */
public class TcpRelayCache {
    private static final TcpRelayCache INSTANCE = new TcpRelayCache();
    private final Set<String> relayDevices = new HashSet<>();

    public static TcpRelayCache newInstance() {
        return INSTANCE;
    }

    /**
     * True only if the id is in the set; a null id gives false unless null was itself added.
     */
    public boolean getTcpRelayInfoByDeviceId(String deviceId) {
        return relayDevices.contains(deviceId);
    }
}
