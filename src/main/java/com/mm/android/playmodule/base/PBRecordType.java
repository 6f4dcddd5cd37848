/*
 * Immutable name-and-code pair. equals is not overridden, so two instances with the same code are
 * not equal; compare getRecordType instead. It is Serializable so the PBExtandInfo holding it can
 * be serialized.
 */
package com.mm.android.playmodule.base;

import java.io.Serializable;

/**
 * A record type to search for: its name and its code (-1 all, 0 normal, 1 alarm, 2 motion,
 * 3 smart, 4 vehicle, 5 human).
 */
public class PBRecordType implements Serializable {
    private final String recordTypeStr;
    private final int recordType;

    public PBRecordType(String recordTypeStr, int recordType) {
        this.recordTypeStr = recordTypeStr;
        this.recordType = recordType;
    }

    public String getRecordTypeStr() {
        return recordTypeStr;
    }

    public int getRecordType() {
        return recordType;
    }
}
