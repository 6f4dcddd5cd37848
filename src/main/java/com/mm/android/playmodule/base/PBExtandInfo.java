/*
 * Immutable pair of a search day and a PBRecordType. It is Serializable so it can travel in a
 * Bundle, which works only because PBRecordType is Serializable too.
 */
package com.mm.android.playmodule.base;

import java.io.Serializable;
import java.util.Date;

/**
 * The record search in force: its day and record type.
 */
public class PBExtandInfo implements Serializable {
    private Date date;
    private PBRecordType pbRecordType;

    public PBExtandInfo(Date date, PBRecordType pbRecordType) {
        this.date = date;
        this.pbRecordType = pbRecordType;
    }

    public Date getDate() {
        return date;
    }

    public PBRecordType getPbRecordType() {
        return pbRecordType;
    }
}
