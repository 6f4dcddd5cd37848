/*
 * Handler base for business callbacks. The constructors only choose the looper, and handleMessage
 * forwards each message to handleBusiness until cancle sets the flag. The flag is never reset, so
 * a cancelled handler stays cancelled.
 */
package com.mm.android.mobilecommon.base.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler for business results. After cancle, messages still queued are dropped
 * instead of reaching handleBusiness.
 */
public abstract class LCBusinessHandler extends Handler {
    /**
     * volatile because cancle may run on a thread other than the looper's, and the looper thread
     * must see the change on its next message.
     */
    private volatile boolean cancelled;

    public LCBusinessHandler() {
        super(Looper.getMainLooper());
    }

    /** On the given looper's thread (the context is not needed then). */
    public LCBusinessHandler(Context context, Looper looper) {
        super(looper);
    }

    /** On the given looper's thread. */
    public LCBusinessHandler(Looper looper) {
        super(looper);
    }

    /** On the context's main thread. */
    public LCBusinessHandler(Context context) {
        super(context.getMainLooper());
    }

    public abstract void handleBusiness(Message message);

    @Override
    public void handleMessage(Message msg) {
        if (!cancelled) {
            handleBusiness(msg);
        }
    }

    public void cancle() {
        cancelled = true;
    }

    public boolean isCanceled() {
        return cancelled;
    }
}
