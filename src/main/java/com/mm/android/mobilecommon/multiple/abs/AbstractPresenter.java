/*
 * The view is set by attachView and set to null by detachView, so getView returns null once the
 * screen is gone and callers must check it before use.
 */
package com.mm.android.mobilecommon.multiple.abs;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.lang.reflect.ParameterizedType;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter over a model M, created from the presenter's type argument, for a view V that its
 * screen attaches. Subscriptions added here end when the view detaches.
 */
public abstract class AbstractPresenter<V extends IBaseView, M> {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private V view;
    private M model;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // clear rather than unsubscribe, so the same composite accepts subscriptions again after a
        // later attachView.
        subscriptions.clear();
        view = null;
    }

    public V getView() {
        return view;
    }

    @SuppressWarnings("unchecked")
    public M getModel() {
        if (model == null) {
            try {
                // Example: class P extends AbstractPresenter<IFooView, FooModel> yields FooModel;
                // a presenter that extends P instead, or extends this class raw, has no
                // ParameterizedType here and throws ClassCastException.
                Class<M> type = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the model of " + getClass().getName(), e);
            }
        }
        return model;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
