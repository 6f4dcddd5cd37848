/*
 * Passes its code to BaseEvent and, for door requests, carries the door's index in the public cid
 * field.
 */
package com.mm.android.mobilecommon.dmss.event;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Talk (voice intercom) state event, the code being the new talk state; also the request to open
 * door cid of the access controller on screen.
 */
public class VKEvent extends BaseEvent {
    public static final String OPEN_DOOR = "open_door";
    /**
     * Public and mutable; it stays 0 when the one-argument constructor is used.
     */
    public int cid;

    public VKEvent(String code) {
        super(code);
    }

    public VKEvent(String code, int cid) {
        super(code);
        this.cid = cid;
    }
}
