/*
 * Base screen that builds its presenters by reflection and acts as their view. onCreate runs
 * initLayout first and only then creates and attaches every annotated presenter, so initBundle,
 * initView and initData can use the presenters while initLayout cannot. onDestroy detaches them
 * all, which ends their subscriptions, before the screen itself is torn down. The IBaseView
 * methods show a progress dialog or a toast, and toasts are dropped once the screen is finishing
 * or destroyed.
 */
package com.mm.android.mobilecommon.multiple.abs;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen with any number of presenters: each field marked @InjectPresenter is created when the
 * screen is and has the screen as its view until it is destroyed. The screen builds itself in the
 * order layout, bundle, views, data.
 */
public abstract class AbstractMultiPresenterActivity extends BaseActivity implements IBaseView {
    /**
     * Every presenter injected in onCreate, kept so that onDestroy can detach each one.
     */
    private final List<AbstractPresenter<IBaseView, ?>> presenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        injectPresenters();
        initBundle();
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    private void injectPresenters() {
        // getDeclaredFields covers only the concrete class, not fields inherited from a
        // superclass, and returns them in no set order, so presenters must not rely on being
        // attached in declaration order.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.getAnnotation(InjectPresenter.class) == null) {
                continue;
            }
            try {
                // The field's declared type must be a concrete AbstractPresenter subclass with a
                // no-argument constructor; otherwise the screen fails in onCreate.
                AbstractPresenter<IBaseView, ?> presenter = (AbstractPresenter<IBaseView, ?>) field.getType().getDeclaredConstructor().newInstance();
                presenter.attachView(this);
                field.setAccessible(true);
                field.set(this, presenter);
                presenters.add(presenter);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + field.getType().getName(), e);
            }
        }
    }

    protected abstract void initLayout();

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        for (AbstractPresenter<IBaseView, ?> presenter : presenters) {
            presenter.detachView();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogFragment(this, null);
    }

    @Override
    public void hideProgressDialog() {
        hideProgressDialogFragment();
    }

    @Override
    public void showToastInfo(String msg) {
        showToastInfo(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(int msgId) {
        showToastInfo(getString(msgId), Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(String msg, int duration) {
        if (isViewActive()) {
            // Any duration other than LENGTH_LONG, such as 5, is shown short.
            Toast.makeText(this, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToastInfo(int msgId, int duration) {
        showToastInfo(getString(msgId), duration);
    }

    @Override
    public Context getContextInfo() {
        return this;
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing() && !isDestroyed();
    }
}
