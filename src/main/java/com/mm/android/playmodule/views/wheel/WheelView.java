/*
 * Draws only two horizontal lines marking the middle row, with the paint whose colour
 * setValuePaintColor sets; no item text is drawn.
 */
package com.mm.android.playmodule.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wheel of values drawing visibleItems rows with the middle one (the value) highlighted by two
 * lines in the value colour.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int visibleItems = 3;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibleItems(int count) {
        // Clamped to at least 1, so onDraw never divides by zero.
        visibleItems = Math.max(1, count);
        invalidate();
    }

    public void setValuePaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) visibleItems;
        // Integer halving picks the middle row: with 3 rows over 300 px the lines fall at 100 and
        // 200, and with 4 rows they border the third row.
        float top = row * (visibleItems / 2);
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + row, getWidth(), top + row, paint);
    }
}
