/*
 * Bridges one blocking cloud call to the main thread. run builds a main-looper handler and wraps
 * the call in a BaseRxOnSubscribe on a fresh RxThread. The handler turns message what 1 into
 * done(answer, null) and what 2 into done(null, error). The returned Subscription is the caller's
 * to unsubscribe, since the RxThread itself is not kept anywhere.
 */
package com.mm.android.mobilecommon.thread;

import android.os.Looper;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.exception.BusinessException;

import rx.Subscription;

/**
 * Runs one cloud request on an RxThread and hands its answer, or the BusinessException it
 * failed with, to the main thread.
 */
public final class CloudTask {
    public interface Call<R> {
        R call() throws BusinessException;
    }

    public interface Done<R> {
        /** error is null when the request answered. */
        void done(R answer, BusinessException error);
    }

    @SuppressWarnings("unchecked")
    public static <R> Subscription run(final Call<R> call, final Done<R> done) {
        final LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    done.done((R) msg.obj, null);
                } else {
                    done.done(null, (BusinessException) msg.obj);
                }
            }
        };
        return new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // If call.call() throws, this message is never sent, and only the error posted by
                // BaseRxOnSubscribe reaches done.
                handler.obtainMessage(1, call.call()).sendToTarget();
            }
        });
    }

    private CloudTask() {
    }
}
