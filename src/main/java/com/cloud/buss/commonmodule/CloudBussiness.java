/*
 * One shared instance keeps the cloud server address and a map of extra settings. Both are
 * replaced or added to through a synchronized setter.
 */
package com.cloud.buss.commonmodule;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the cloud server address the business calls go to (host, port, HTTPS flag) and the extra
 * settings saved with it.
 */
public class CloudBussiness {
    private static final CloudBussiness INSTANCE = new CloudBussiness();
    private final Map<String, String> settings = new HashMap<>();
    private String host;
    private int port;
    private boolean https;

    public static CloudBussiness getInstance() {
        return INSTANCE;
    }

    public synchronized void setResetParams(String host, Integer port, int https, String key, String value) {
        this.host = host;
        // The Integer is unboxed here, so a null port throws NullPointerException after host has
        // already been replaced, leaving https and settings as they were.
        this.port = port;
        // Only 1 means HTTPS; 0, 2 or any other value stores false.
        this.https = https == 1;
        // A repeated key overwrites its earlier value.
        settings.put(key, value);
    }
}
