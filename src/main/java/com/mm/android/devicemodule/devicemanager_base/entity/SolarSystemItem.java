/*
 * An immutable row: the three values are set once in the constructor and only read afterwards.
 * Serializable, so it can be passed between screens.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import java.io.Serializable;

/** A solar system's row: its name, id and status. */
public class SolarSystemItem implements Serializable {
    /**
     * Each row holds one status value, so a system marked as in alarm is not marked online at the
     * same time.
     */
    public enum SOLAR_STATUS {
        SOLAR_ONLINE, SOLAR_OFFLINE, SOLAR_ALARM
    }

    private final String name;
    private final String id;
    private final SOLAR_STATUS status;

    public SolarSystemItem(String name, String id, SOLAR_STATUS status) {
        this.name = name;
        this.id = id;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public SOLAR_STATUS getStatus() {
        return status;
    }
}
