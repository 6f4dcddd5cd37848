/*
 * Base for module providers: init stores the context, and uninit clears the subscriptions tracked
 * by the shared RxThread, so only work started through mRxThread is released.
 */
package com.mm.android.mobilecommon.base;

import android.content.Context;

import com.mm.android.mobilecommon.thread.RxThread;

/**
 * Provider base holding the application context and the worker that runs its background tasks.
 * uninit cancels whatever work is still pending.
 */
public class BaseProvider implements IBaseProvider {
    protected Context mContext;
    protected RxThread mRxThread = new RxThread();

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public void uninit() {
        mRxThread.clearSubscriptions();
    }
}
