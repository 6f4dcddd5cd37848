/*
 * Shows the loading state by disabling the view and halving its alpha. setLoading(false) restores
 * full opacity and taps.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.content.Context;
import android.util.AttributeSet;

/** A round-ended button that, while loading, is dimmed and takes no taps. */
public class RoundLoadingView extends RoundTextView {

    public RoundLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        setEnabled(!loading);
        setAlpha(loading ? 0.5f : 1f);
    }
}
