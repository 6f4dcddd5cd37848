/*
 * Runs tasks on the io scheduler and tracks them. createThread subscribes the task, ignores
 * emitted values and prints errors, then registers the subscription in one CompositeSubscription,
 * so clearSubscriptions cancels every task started or added on this instance.
 */
package com.mm.android.mobilecommon.thread;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs BaseRxOnSubscribe tasks on the io scheduler and keeps their subscriptions, together with
 * any added from outside, until clearSubscriptions.
 */
public class RxThread {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public Subscription createThread(BaseRxOnSubscribe onSubscribe) {
        Subscription subscription = Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io())
                .subscribe(value -> { }, Throwable::printStackTrace);
        subscriptions.add(subscription);
        return subscription;
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    /**
     * Unsubscribes everything held so far; the thread can still be used afterwards.
     */
    public void clearSubscriptions() {
        // clear, unlike unsubscribe, leaves the composite open, so later additions are still
        // tracked instead of being unsubscribed at once.
        subscriptions.clear();
    }
}
