/*
 * Swaps a plain colour background for a GradientDrawable holding that colour, whose corner radius
 * follows half the height on each size change. getDelegate hands out a wrapper around the same
 * drawable for later colour and border changes.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose solid background colour (android:background in XML) is drawn with fully rounded
 * ends, i.e. a corner radius of half the view's height.
 */
public class RoundTextView extends TextView {
    private final GradientDrawable roundBackground = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        // Only a ColorDrawable is converted here. Any other background stays until getDelegate
        // installs the round drawable.
        if (background instanceof ColorDrawable) {
            roundBackground.setColor(((ColorDrawable) background).getColor());
            setBackground(roundBackground);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 40-pixel-high view gets radius 20.
        roundBackground.setCornerRadius(h / 2f);
    }

    /** The rounded background, for changing its fill and border colours. */
    public RoundViewDelegate getDelegate() {
        // Reinstalls the round drawable if the background was replaced or never converted, so
        // colours set through the delegate show. This also drops whatever background was there.
        if (getBackground() != roundBackground) {
            setBackground(roundBackground);
        }
        // Each call returns a new delegate, but all of them share this one drawable.
        return new RoundViewDelegate(roundBackground);
    }
}
