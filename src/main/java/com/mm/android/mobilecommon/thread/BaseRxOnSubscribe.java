/*
 * Wraps a task so RxThread can run it as an Observable. call runs doTask, turns any thrown
 * exception into a BusinessException posted with what 2, and then always completes the subscriber
 * without emitting a value. Results travel only through the handler, never through the stream.
 */
package com.mm.android.mobilecommon.thread;

import android.os.Handler;

import com.mm.android.mobilecommon.exception.BusinessException;

import rx.Observable;
import rx.Subscriber;

/**
 * Background task run by RxThread. doTask posts its own result to the handler (what = 1); when it
 * throws, the BusinessException is posted with what = 2 instead. Other exceptions are posted as a
 * BusinessException with error code -1.
 */
public abstract class BaseRxOnSubscribe implements Observable.OnSubscribe<Object> {
    private final Handler handler;

    public BaseRxOnSubscribe(Handler handler) {
        this.handler = handler;
    }

    public Handler getHander() {
        return handler;
    }

    public abstract void doTask() throws BusinessException;

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        try {
            doTask();
        } catch (BusinessException e) {
            postError(e);
        } catch (RuntimeException e) {
            BusinessException error = new BusinessException(-1);
            error.errorDescription = e.getMessage();
            error.initCause(e);
            postError(error);
        }
        // Reached after success and after either kind of failure, so subscribers never get onError
        // from this class.
        subscriber.onCompleted();
    }

    private void postError(BusinessException e) {
        // With a null handler, errors are dropped without notice.
        if (handler != null) {
            handler.obtainMessage(2, e).sendToTarget();
        }
    }
}
