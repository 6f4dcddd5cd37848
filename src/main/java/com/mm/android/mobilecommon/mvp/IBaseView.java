/*
 * Implemented by the activity, fragment and dialog bases, so a presenter can drive any of them the
 * same way.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;

/**
 * View side of the MVP pair: what a presenter may ask of its screen.
 */
public interface IBaseView {
    void showProgressDialog();

    void showProgressDialog(int msgId, boolean cancelable);

    void hideProgressDialog();

    void showToastInfo(String msg);

    void showToastInfo(int msgId);

    void showToastInfo(String msg, int duration);

    /**
     * Every base here shows any duration other than Toast.LENGTH_LONG as short.
     */
    void showToastInfo(int msgId, int duration);

    Context getContextInfo();

    /**
     * False once the screen is finishing, destroyed or detached, so late callbacks can be dropped.
     */
    boolean isViewActive();
}
