/*
 * Each row is either a title or a recording, depending on which constructor made it.
 */
package com.mm.android.mobilecommon.entity;

import com.company.NetSDK.NET_RECORDFILE_INFO;

import java.io.Serializable;

/**
 * A row of a record list: a title row (an hour, say) or one recording.
 */
public class RecordFileInfo implements Serializable {
    private final String title;
    private final NET_RECORDFILE_INFO info;

    public RecordFileInfo(String title) {
        this.title = title;
        this.info = null;
    }

    public RecordFileInfo(NET_RECORDFILE_INFO info) {
        this.title = null;
        this.info = info;
    }

    /**
     * A row counts as a title exactly when info is null. A recording built from a null info
     * therefore also reads as a title.
     */
    public boolean isTitle() {
        return info == null;
    }

    public String getTitle() {
        return title;
    }

    public NET_RECORDFILE_INFO getInfo() {
        return info;
    }
}
