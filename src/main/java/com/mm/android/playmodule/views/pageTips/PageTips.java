/*
 * A centred TextView whose text and size are set together by setPage; both background helpers end
 * in setBackgroundResource.
 */
package com.mm.android.playmodule.views.pageTips;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "page / pages" tip shown over the play window when the windows span several pages.
 */
public class PageTips extends TextView {

    public PageTips(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PageTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows current/total, e.g. "2/3"; landscape uses the larger text.
     */
    public void setPage(int total, int current, boolean portrait) {
        // The arguments come total first, but the text puts current first. There is no range
        // check, so setPage(3, 0, true) shows "0/3".
        setText(current + "/" + total);
        // Sizes are in sp, so they follow the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, portrait ? 12 : 14);
    }

    public void setTextBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Same as setTextBackground.
     */
    public void setBackGroud(int resId) {
        setTextBackground(resId);
    }
}
