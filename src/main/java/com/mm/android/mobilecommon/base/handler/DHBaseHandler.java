/*
 * Handler base for screens. Messages are handled on the main looper, and handleMessage passes them
 * to the subclass's handleBusiness only while the weak reference still reaches its object. A null
 * reference drops every message.
 */
package com.mm.android.mobilecommon.base.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler tied to a weakly held view: once the view is gone, results are dropped
 * instead of reaching handleBusiness.
 */
public abstract class DHBaseHandler<T> extends Handler {
    private final WeakReference<T> ref;

    public DHBaseHandler(WeakReference<T> ref) {
        super(Looper.getMainLooper());
        this.ref = ref;
    }

    protected abstract void handleBusiness(Message msg);

    @Override
    public void handleMessage(Message msg) {
        if (ref != null && ref.get() != null) {
            handleBusiness(msg);
        }
    }
}
