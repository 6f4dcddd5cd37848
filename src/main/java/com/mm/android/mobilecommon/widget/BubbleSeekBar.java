/*
 * A SeekBar whose content description always follows its progress plus a percent sign, refreshed
 * after every setProgress call and after every touch event.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A seek bar (0 to 100) showing its value, a percentage, above the thumb while it moves (as its description). */
public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Reads getProgress rather than the argument, so the value the bar clamped to is what gets
        // described: setProgress(150) with max 100 gives "100%".
        setContentDescription(getProgress() + "%");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        setContentDescription(getProgress() + "%");
        return handled;
    }
}
