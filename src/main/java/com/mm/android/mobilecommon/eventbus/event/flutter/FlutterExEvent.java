/*
 * Unlike the other events, its code is not fixed: each instance carries whatever code it was built
 * with.
 */
package com.mm.android.mobilecommon.eventbus.event.flutter;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * Event handed on to the Flutter pages; the code names the page action and the bundle its arguments.
 */
public class FlutterExEvent extends BaseEvent {
    /**
     * Not final, but with no setter it keeps the Bundle passed to the constructor.
     */
    private Bundle bundle;

    public FlutterExEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
