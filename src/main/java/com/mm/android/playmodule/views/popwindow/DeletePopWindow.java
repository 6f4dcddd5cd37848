/*
 * Only turns off focus at construction and clears the content view's selected state each time
 * views are initialised; everything else comes from BasePopWindow.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;

/**
 * The bar a dragged window is dropped on to close it. The content view is selected while the
 * window is over it.
 */
public class DeletePopWindow extends BasePopWindow {

    protected DeletePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setFocusable(false);
    }

    @Override
    public void initViews(Activity activity) {
        getContentView().setSelected(false);
    }
}
