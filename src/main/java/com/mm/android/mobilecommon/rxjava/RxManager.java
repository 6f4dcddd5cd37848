/*
 * Supplies a transformer for compose(): the upstream subscription runs on the io scheduler, and
 * every notification is delivered on the Android main thread.
 */
package com.mm.android.mobilecommon.rxjava;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Runs a model's request off the main thread and hands its result to the main thread. */
public class RxManager {
    public static <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
