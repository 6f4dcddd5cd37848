/*
 * Base presenter with no-op defaults for the start data and onResume hooks; subclasses override
 * only what they need.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base holding its view weakly, so a finished screen can be collected while background
 * work is still running. Subscriptions added here are cancelled in onDestroy.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    /**
     * get() returns null after onDestroy clears it or once the view has been collected, so every
     * use must check it.
     */
    protected WeakReference<V> mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // clear, not unsubscribe, so subscriptions can still be added afterwards.
        mSubscriptions.clear();
        mView.clear();
    }

    @Override
    public void addRxSubscription(Subscription subscription) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }
}
