/*
 * Turns RxJava 1 errors into a code and a message. onError(Throwable) unwraps a
 * BusinessException's errorCode and errorDescription, and maps any other throwable to -1, so
 * subclasses implement only the two-argument form.
 */
package com.mm.android.mobilecommon.rxjava;

import com.mm.android.mobilecommon.exception.BusinessException;

import rx.Subscriber;

/**
 * A subscriber to a model's request: onError gets the cloud's error code (-1 for a failure that
 * is not the cloud's) and its message; start and completion do nothing unless overridden.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
    public abstract void onError(int code, String msg);

    @Override
    public void onError(Throwable e) {
        if (e instanceof BusinessException) {
            onError(((BusinessException) e).errorCode, ((BusinessException) e).errorDescription);
        } else {
            // e.getMessage() may be null, so msg can arrive as null here.
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
