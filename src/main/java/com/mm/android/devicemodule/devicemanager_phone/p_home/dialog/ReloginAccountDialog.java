/*
 * Bottom dialog offering to log in again, with a loading button and a cancel icon. onCreateView
 * inflates the layout, looks up both views and then wires their clicks to an optional
 * ReloginListener. The loading state is driven from outside through setLoading and stopLoading.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mm.android.mobilecommon.base.dialog.BaseBottomDialog;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundLoadingView;

import app.common.module.resources.IdRes;
import app.common.module.resources.LayoutRes;

/**
 * 重新登陆对话框
 */

public class ReloginAccountDialog extends BaseBottomDialog<ReloginAccountDialog> {

    private RoundLoadingView loadingView;
    private View cancelView;
    /**
     * Kept only to inflate the layout in onCreateView.
     */
    private Context context;

    public ReloginAccountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface ReloginListener {
        void onCancel();
        void onRelogin();
    }

    /**
     * May stay null, and both click handlers check it before calling back.
     */
    private ReloginListener listener;

    /**
     * Does nothing before onCreateView has run, because loadingView is assigned only there.
     */
    public void stopLoading() {
        if (loadingView != null) {
           loadingView.setLoading(false);
        }
    }

    public void setLoading(boolean loading){
        if (loadingView != null) {
            loadingView.setLoading(loading);
        }
    }

    public void setListener(ReloginListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(context).inflate(LayoutRes.dialog_relogin_account, null, false);
        // Must come before bindEvent, which dereferences the two views that initView looks up.
        initView(view);
        bindEvent();
        return view;
    }

    private void bindEvent() {
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRelogin();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before notifying. A tap on the loading view leaves the
                // dialog open, so closing it then is up to the caller.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private void initView(View view) {
        loadingView = view.findViewById(IdRes.rlv_relogin);
        cancelView = view.findViewById(IdRes.iv_cancel_relogin);
    }
}
