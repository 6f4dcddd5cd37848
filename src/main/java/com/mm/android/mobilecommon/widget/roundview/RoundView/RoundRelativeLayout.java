/*
 * Replaces a plain colour background with a GradientDrawable of the same colour. It then keeps
 * that drawable's corner radius at half the height on each size change, so both ends form
 * semicircles.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose solid background colour (android:background in XML) is drawn with fully
 * rounded ends, like RoundTextView.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final GradientDrawable roundBackground = new GradientDrawable();

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any other background type, such as an image or a selector, is left as it is, and the
        // round drawable stays unused.
        if (getBackground() instanceof ColorDrawable) {
            roundBackground.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(roundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 96-pixel-high layout gets a radius of 48.
        roundBackground.setCornerRadius(h / 2f);
    }
}
