/*
 * Event with a fixed code and a Bundle payload, posted through BaseEvent's notifyEvent.
 */
package com.mm.android.mobilecommon.eventbus.event;

import android.os.Bundle;

/**
 * Asks the main screen to move on after login; the bundle carries flags such as isFirstLogin.
 */
public class GoLoginSuccessEvent extends BaseEvent {
    public static final String CODE = "go_login_success";
    /**
     * Final reference to the caller's own Bundle; it is not copied, so later changes to that
     * Bundle are visible to receivers.
     */
    private final Bundle bundle;

    public GoLoginSuccessEvent(Bundle bundle) {
        super(CODE);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
