/*
 * Dialog base whose onCreate installs the view returned by the subclass's onCreateView; the type
 * parameter T is bound to the subclass itself.
 */
package com.mm.android.mobilecommon.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog shown in the middle of the screen whose content the subclass builds in onCreateView.
 */
public abstract class BaseCenterDialog<T extends BaseCenterDialog<T>> extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context);
    }

    public abstract View onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, so onCreateView is called then and not at
        // construction.
        setContentView(onCreateView());
    }
}
