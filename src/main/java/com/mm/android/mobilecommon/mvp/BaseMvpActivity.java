/*
 * Base screen whose presenter the subclass creates in initPresenter and stores in mPresenter,
 * which may stay null. The start bundle is read before any init step, so each of them can use it.
 * The screen forwards onResume and onDestroy to the presenter and implements IBaseView with a
 * progress dialog and with toasts, which are dropped once the screen is finishing or destroyed.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP screen base. onCreate runs initLayout, initPresenter, initView, bindEvent and initData in
 * that order (a screen hands its start intent or bundle to the presenter itself, once its views are
 * found) and registers the screen on the EventBus; events arrive on the main thread in
 * onMessageEvent.
 */
public abstract class BaseMvpActivity<T extends IBasePresenter> extends BaseActivity implements IBaseView {
    protected T mPresenter;
    /** The bundle the starting screen handed over with goToActivity(cls, bundle), or null. */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        initLayout();
        initPresenter();
        initView();
        bindEvent();
        initData();
        // Registration comes last, after initData, and the guard keeps the same screen from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initLayout();

    protected abstract void initPresenter();

    protected abstract void initView();

    /**
     * Hooks listeners up to the views found in initView; nothing by default.
     */
    protected void bindEvent() {
    }

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is null unless the subclass set it in initPresenter, so the forward is
        // skipped for screens without a presenter.
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches the screen while its presenter is being released;
        // the presenter is destroyed before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideProgressDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogFragment(this, null);
    }

    @Override
    public void showProgressDialog(int msgId, boolean cancelable) {
        // msgId is resolved with getString here, so it must name a string resource.
        showProgressDialogFragment(this, getString(msgId), cancelable);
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
        showToastInfo(msgId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(String msg, int duration) {
        if (isViewActive()) {
            // Any duration other than LENGTH_LONG is shown short; for example 0 or 5 both give
            // LENGTH_SHORT.
            Toast.makeText(this, msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToastInfo(int msgId, int duration) {
        if (isViewActive()) {
            // The resource id is passed to Toast.makeText, which looks the text up itself.
            Toast.makeText(this, msgId, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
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
