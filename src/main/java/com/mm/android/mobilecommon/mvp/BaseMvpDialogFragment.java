/*
 * Dialog base whose IBaseView side shows at most one progress dialog, kept in the child fragment
 * manager under TAG_PROGRESS. Toasts are shown only while a context is available, and
 * getContextInfo returns null once the dialog is detached.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;

/**
 * MVP dialog base: initPresenter runs in onCreate, initView and initData once the view is made;
 * the presenter is released in onDestroy.
 */
public abstract class BaseMvpDialogFragment<T extends IBasePresenter> extends DialogFragment implements IBaseView {
    /**
     * Tag that identifies the single progress dialog in the child fragment manager.
     */
    private static final String TAG_PROGRESS = "progress_dialog_fragment";
    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per instance, while onViewCreated runs again whenever the view is recreated,
        // so initView and initData must cope with a presenter that already exists.
        initPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    protected abstract void initPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    public void toast(int resId) {
        showToastInfo(resId);
    }

    @Override
    public void showProgressDialog() {
        // No message and not cancelable.
        showProgressDialog(0, false);
    }

    @Override
    public void showProgressDialog(int msgId, boolean cancelable) {
        // Skipped when not added, when the state is already saved (a commit then would throw
        // IllegalStateException) or when a dialog with the tag already exists, so repeated calls
        // show one dialog.
        if (isAdded() && !getChildFragmentManager().isStateSaved() && getChildFragmentManager().findFragmentByTag(TAG_PROGRESS) == null) {
            // msgId 0 means no message text.
            ProgressDialogFragment.newInstance(msgId == 0 ? null : getString(msgId), cancelable).show(getChildFragmentManager(), TAG_PROGRESS);
        }
    }

    @Override
    public void hideProgressDialog() {
        Fragment fragment = isAdded() ? getChildFragmentManager().findFragmentByTag(TAG_PROGRESS) : null;
        // dismissAllowingStateLoss lets the dialog be hidden even after the state has been saved.
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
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
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToastInfo(int msgId, int duration) {
        // getString needs an attached fragment, hence the context check before it.
        if (getContext() != null) {
            showToastInfo(getString(msgId), duration);
        }
    }

    @Override
    public Context getContextInfo() {
        return getContext();
    }

    @Override
    public boolean isViewActive() {
        return isAdded() && !isDetached();
    }
}
