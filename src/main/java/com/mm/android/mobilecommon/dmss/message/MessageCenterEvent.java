/*
 * Passes its code to BaseEvent and owns a bundle created with it. Senders fill that bundle through
 * getBundle after construction.
 */
package com.mm.android.mobilecommon.dmss.message;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Message-centre event, e.g. a door light or siren message; the code names the message.
 */
public class MessageCenterEvent extends BaseEvent {
    public MessageCenterEvent(String code) {
        super(code);
    }

    /** The event's details, e.g. "deviceId" for a push subscription's result. */
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }
}
