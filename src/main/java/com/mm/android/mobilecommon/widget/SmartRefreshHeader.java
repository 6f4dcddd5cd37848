/*
 * Builds a fixed layout in code: a ProgressBar centred, with 12 dp of padding above and below.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Header shown above a pull-to-refresh list while it is pulled or refreshing: a small spinner
 * centred in the header.
 */
public class SmartRefreshHeader extends LinearLayout {

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // The spinner is a square twice the padding, 24 dp.
        int size = padding * 2;
        // A ProgressBar in its default style is indeterminate, so it spins without any progress
        // being set.
        addView(new ProgressBar(context), new LayoutParams(size, size));
    }
}
