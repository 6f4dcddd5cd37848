/*
 * Fragment base whose presenter is built in onCreate and is forwarded onResume and onDestroy, with
 * the view set up in onViewCreated. A subclass may instead call initPresenter, initView and
 * initData from its own onCreateView; createdPresenter and initializedBySubclass detect that by
 * presenter identity and stop the base from initializing the view a second time. Every progress
 * dialog path checks that the fragment is added before it touches the child fragment manager.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP fragment base. initPresenter runs in onCreate; initView, bindEvent and initData (which hands
 * the arguments to the presenter where the screen needs them) each time a view is created, unless
 * the subclass runs them itself in onCreateView. The fragment is on the EventBus from onCreate to
 * onDestroy; events arrive on the main thread in onMessageEvent.
 */
public abstract class BaseMvpFragment<T extends IBasePresenter> extends BaseFragment implements IBaseView {
    private static final String TAG_PROGRESS = "progress_dialog_fragment";
    /**
     * Null until initPresenter sets it; onResume and onDestroy skip the presenter while it is
     * null.
     */
    public T mPresenter;
    /** The presenter initPresenter made in onCreate. */
    private T createdPresenter;
    /** Set once the subclass is seen to build its presenter and views itself in onCreateView. */
    private boolean initializedBySubclass;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Remembered so onViewCreated can tell whether onCreateView replaced the presenter.
        createdPresenter = mPresenter;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: onCreate makes presenter A; if onCreateView calls initPresenter again and makes
        // B, B differs from A, the flag is set and the init steps below are skipped. If
        // onCreateView keeps A, the steps run here as usual.
        if (mPresenter != createdPresenter) {
            // A new presenter means onCreateView ran initPresenter, initView and initData itself;
            // the unused one from onCreate is dropped and the views are not initialized twice.
            createdPresenter = mPresenter;
            // Never reset, so later view recreations also leave initialization to the subclass.
            initializedBySubclass = true;
        }
        if (!initializedBySubclass) {
            initView(view);
            bindEvent();
            initData();
        }
    }

    protected abstract void initPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    /** Hooks listeners up to the views found in initView; nothing by default. */
    protected void bindEvent() {
    }

    /**
     * Receives every BaseEvent posted on the EventBus; subclasses override to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the presenter is released so no event reaches a fragment whose
        // presenter is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogFragment(null, false);
    }

    @Override
    public void showProgressDialog(int msgId, boolean cancelable) {
        if (!isAdded()) {
            return;
        }
        // The added check comes before getString, which needs an attached fragment; msgId 0 means
        // no message.
        showProgressDialogFragment(msgId == 0 ? null : getString(msgId), cancelable);
    }

    @Override
    public void hideProgressDialog() {
        if (!isAdded()) {
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_PROGRESS);
        // dismissAllowingStateLoss so hiding still works after the state has been saved.
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Kept in the child fragment manager, so it goes away with this fragment. Only one is shown.
     */
    private void showProgressDialogFragment(String message, boolean cancelable) {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        // A commit after the state is saved would throw IllegalStateException, and an existing
        // tagged dialog means one is already showing, so both cases return without showing
        // another.
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG_PROGRESS) != null) {
            return;
        }
        ProgressDialogFragment.newInstance(message, cancelable).show(manager, TAG_PROGRESS);
    }

    @Override
    public void showToastInfo(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(int msgId) {
        toast(msgId, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToastInfo(String msg, int duration) {
        toast(msg, duration);
    }

    @Override
    public void showToastInfo(int msgId, int duration) {
        toast(msgId, duration);
    }

    @Override
    public Context getContextInfo() {
        return getContext();
    }

    @Override
    public boolean isViewActive() {
        // Also false once the host activity is finishing, which the dialog base does not check.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }
}
