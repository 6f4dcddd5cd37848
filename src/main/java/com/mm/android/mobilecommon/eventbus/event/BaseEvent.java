/*
 * Base for events sent over the default EventBus: each subclass passes a code string to the
 * constructor, notifyEvent posts the event object itself, and subscribers can branch on getCode.
 */
package com.mm.android.mobilecommon.eventbus.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Root of the app's EventBus events. The code tells receivers which action the event stands for.
 */
public class BaseEvent {
    /**
     * Final, so the code set at construction cannot change after the event is posted.
     */
    private final String code;

    public BaseEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Always a normal, non-sticky post; it does the same as notifyEvent(false).
     */
    public void notifyEvent() {
        EventBus.getDefault().post(this);
    }

    /**
     * true posts the event sticky, so subscribers that register later still get it; false posts it
     * normally.
     */
    public void notifyEvent(boolean isStick) {
        if (isStick) {
            EventBus.getDefault().postSticky(this);
        } else {
            EventBus.getDefault().post(this);
        }
    }
}
