/*
 * Immutable: start and end are set once in the constructor, and the two text getters format them
 * on each call.
 */
package com.mm.android.mobilecommon.entity;

import com.mm.android.mobilecommon.utils.TimeUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * The span of a message's recording: start and end (ms since 1970) and their clock times.
 */
public class MessagePlaybackProgress implements Serializable {
    private final long start;
    private final long end;

    public MessagePlaybackProgress(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    /**
     * Formats through TimeUtils with "HH:mm:ss", keeping only the time of day. A span from
     * 23:59:50 to 00:00:10 on the next day therefore shows an end earlier than its start.
     */
    public String getStartTime() {
        return TimeUtils.date2String(new Date(start), "HH:mm:ss");
    }

    public String getEndTime() {
        return TimeUtils.date2String(new Date(end), "HH:mm:ss");
    }
}
