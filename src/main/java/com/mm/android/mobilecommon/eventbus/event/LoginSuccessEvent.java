/*
 * Event with a fixed code and a Bundle payload, posted through BaseEvent's notifyEvent.
 */
package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * Posted after a successful login; the bundle carries login details.
 */
public class LoginSuccessEvent extends BaseEvent {
    public static final String CODE = "login_success";
    /**
     * Holds the caller's Bundle itself, not a copy, so changes made to it after posting are
     * visible to receivers.
     */
    private final Bundle bundle;

    public LoginSuccessEvent(Bundle bundle) {
        super(CODE);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
