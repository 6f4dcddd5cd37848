/*
 * Passes its code to BaseEvent and holds an optional bundle of parameters. The bundle is stored as
 * given and may be null.
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Play-module event; the bundle carries its parameters.
 */
public class CommonPlayEvent extends BaseEvent {
    public static final String MESSAGE_DATE_CHANGE_ACTION = "message_date_change_action";

    private Bundle bundle;

    public CommonPlayEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
