/*
 * Implemented by BasePresenter; the activity and fragment bases call onResume and onDestroy on it.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Intent;
import android.os.Bundle;

import rx.Subscription;

/**
 * Presenter side of the MVP pair. The hosting screen forwards its start data and lifecycle here.
 */
public interface IBasePresenter {
    /**
     * The base screens do not call these; a screen passes its start data itself.
     */
    void dispatchIntentData(Intent intent);

    void dispatchBundleData(Bundle bundle);

    void onResume();

    /**
     * Releases everything the presenter holds, including the subscriptions added with
     * addRxSubscription.
     */
    void onDestroy();

    void addRxSubscription(Subscription subscription);
}
