/*
 * A plain View used as a divider; it draws only its background, with its size and color set by
 * layout attributes.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin divider line between list rows; its color and height come from the layout.
 */
public class DHLine extends View {

    public DHLine(Context context) {
        super(context);
    }

    public DHLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
