package com.mm.android.mobilecommon.dmss.event;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Talk (voice intercom) state event; the code is the new talk state.
 */
public class VKEvent extends BaseEvent {
    public VKEvent(String code) {
        super(code);
    }
}
