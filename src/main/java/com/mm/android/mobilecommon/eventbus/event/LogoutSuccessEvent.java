/*
 * Payload-free event whose only content is its fixed code.
 */
package com.mm.android.mobilecommon.eventbus.event;

/**
 * Posted after the user has logged out.
 */
public class LogoutSuccessEvent extends BaseEvent {
    public static final String CODE = "logout_success";

    public LogoutSuccessEvent() {
        super(CODE);
    }
}
