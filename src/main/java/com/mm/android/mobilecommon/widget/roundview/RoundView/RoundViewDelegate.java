/*
 * Wraps the round drawable it is given and writes the fill colour and border straight into it, so
 * changes show on every view drawing that drawable.
 */
package com.mm.android.mobilecommon.widget.roundview.RoundView;

import android.graphics.drawable.GradientDrawable;

/** Sets the fill and border colours of a round view's background. */
public class RoundViewDelegate {
    /**
     * Border width in pixels, the same for every stroke colour.
     */
    private static final int STROKE_WIDTH = 2;
    private final GradientDrawable background;

    RoundViewDelegate(GradientDrawable background) {
        this.background = background;
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setStrokeColor(int color) {
        background.setStroke(STROKE_WIDTH, color);
    }
}
