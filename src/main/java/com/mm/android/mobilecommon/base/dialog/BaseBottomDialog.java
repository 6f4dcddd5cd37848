/*
 * Dialog built on BaseCenterDialog for the bottom of the screen. The parent's onCreate sets the
 * subclass's view as content, then this onCreate moves the window to the bottom and stretches it
 * to full width.
 */
package com.mm.android.mobilecommon.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * A dialog shown along the bottom of the screen, as wide as it, whose content the subclass
 * builds in onCreateView.
 */
public abstract class BaseBottomDialog<T extends BaseBottomDialog<T>> extends BaseCenterDialog<T> {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content is already set; the height follows the
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
