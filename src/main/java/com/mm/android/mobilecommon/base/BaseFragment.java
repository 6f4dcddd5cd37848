/*
 * Common base for the app's fragments. onAttach caches the context and host activity for
 * subclasses, and the goToActivity overloads wrap startActivity. Every toast overload ends in one
 * method that first checks the fragment is still attached. A single waiting dialog lives in
 * mProgressDialog between showProgressDialog and dismissProgressDialog, and onDestroyView
 * dismisses it so it never outlives the fragment's view.
 */
package com.mm.android.mobilecommon.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment: keeps its context and host activity from onAttach, starts other screens
 * and shows toasts and a waiting dialog.
 */
public class BaseFragment extends Fragment {
    /**
     * Set in onAttach and not cleared by this class, so after detach it still holds the last
     * context.
     */
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Only one dialog is tracked at a time; it is null when none has been shown since the last
     * dismiss.
     */
    private Dialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /** Starts the screen with the bundle as its extras and under AppConstant.BUNDLE_KEY. */
    public void goToActivity(Class<?> cls, android.os.Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        // The same bundle goes in twice: its keys become top-level extras, and the whole bundle is
        // also stored under BUNDLE_KEY, so the target screen can read it either way.
        intent.putExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY, bundle);
        startActivity(intent);
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * LENGTH_LONG or any longer duration shows a long toast, anything else a short one. Nothing is
     * shown once the fragment is detached.
     */
    public void toast(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void toast(int resId, int duration) {
        if (getContext() != null) {
            toast(getContext().getString(resId), duration);
        }
    }

    public void toast(String msg, int duration) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, duration >= Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable dialog whose content is the given layout. A dialog already showing is
     * kept.
     */
    public void showProgressDialog(int layoutId) {
        // A Dialog needs a live activity window, so nothing is built when the host is gone or
        // finishing, and mProgressDialog is left as it was.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        // A new dialog is built on each call; back presses and outside touches cannot close it, so
        // it stays until dismissProgressDialog runs or the view is destroyed.
        mProgressDialog = new Dialog(getActivity());
        mProgressDialog.setContentView(layoutId);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so the next showProgressDialog
            // builds a new one.
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super so the dialog does not stay on the window after the view is gone.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
