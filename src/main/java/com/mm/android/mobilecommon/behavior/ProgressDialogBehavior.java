/*
 * Waiting-dialog helper contract: call init with a context before showProgressDialog and
 * hindProgressDialog.
 */
package com.mm.android.mobilecommon.behavior;

import android.content.Context;

/** Shows and hides the app's waiting dialog over the current screen. */
public interface ProgressDialogBehavior {
    void init(Context context);

    void showProgressDialog();

    void hindProgressDialog();
}
